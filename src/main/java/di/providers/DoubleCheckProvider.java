/*
 * Wraps a provider so that, once its first result is stored, every later get() returns that cached
 * result. It uses double-checked locking over volatile fields. of() does not wrap a provider that
 * is already a DoubleCheckProvider. get() reads the cache without a lock and only synchronizes
 * while the sentinel is still present.
 */
package di.providers;

import inject.Provider;

public final class DoubleCheckProvider<T> implements Provider<T> {
    /**
     * This private sentinel separates "not yet computed" from a real result, including null.
     */
    private static final Object UNINITIALIZED = new Object();
    private volatile Provider<T> delegate;
    private volatile Object instance = UNINITIALIZED;

    private DoubleCheckProvider(Provider<T> delegate) {
        this.delegate = delegate;
    }

    public static <P extends Provider<T>, T> Provider<T> of(P delegate) {
        NullChecks.checkNotNull(delegate);
        return delegate instanceof DoubleCheckProvider ? delegate : new DoubleCheckProvider(delegate);
    }

    @Override
    public T get() {
        // Reading the volatile field into a local once lets the fast path return without taking
        // the lock.
        Object result = this.instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = this.instance;
                if (result == UNINITIALIZED) {
                    result = this.delegate.get();
                    // This rechecks the field, not the local. If delegate.get() re-entered this
                    // get() on the same thread, the inner call has already stored a value, and a
                    // different outer result makes reentrantCheck throw.
                    this.instance = reentrantCheck(this.instance, result);
                    // The delegate is never read again, because instance no longer holds the
                    // sentinel.
                    this.delegate = null;
                }
            }
        }

        return (T) result;
    }

    public static Object reentrantCheck(Object currentInstance, Object newInstance) {
        boolean isInitialized = currentInstance != UNINITIALIZED;
        if (isInitialized && currentInstance != newInstance) {
            throw new IllegalStateException(
                    "Scoped provider was invoked recursively returning different results: " + currentInstance + " & " + newInstance
                            + ". This is likely due to a circular dependency.");
        } else {
            return newInstance;
        }
    }
}
