/*
 * Declares an empty final class with no members that cannot be subclassed.
 */
package com.welrozo.data.model;

public final class ModelMarker {
}
