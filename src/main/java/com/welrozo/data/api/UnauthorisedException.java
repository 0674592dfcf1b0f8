/*
 * Marker exception with no members beyond its serial id; it subclasses NullPointerException.
 */
package com.welrozo.data.api;

public class UnauthorisedException extends NullPointerException{

    /** Serial id */
    private static final long serialVersionUID = 2164895722793425587L;
}
