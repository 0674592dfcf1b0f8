/*
 * Marker subtype of Provider that adds no methods of its own.
 */
package di.providers;

import inject.Provider;

public interface ScopedProvider<T> extends Provider<T> {
}
