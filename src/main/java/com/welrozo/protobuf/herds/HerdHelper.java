/*
 * Declares an empty final class with no fields, methods or state of its own.
 */
package com.welrozo.protobuf.herds;

public final class HerdHelper {}
