/*
 * A NullPointerException subtype with no state of its own, so callers can tell it apart only by
 * its class.
 */
package com.welrozo.data.remote;

public class UnauthorisedException extends NullPointerException {

    private static final long serialVersionUID = 2164895722793425587L;

}
