/*
 * Declares an empty final class with no fields or methods.
 */
package com.welrozo.protobuf;

public final class PesticideInputsView {}
