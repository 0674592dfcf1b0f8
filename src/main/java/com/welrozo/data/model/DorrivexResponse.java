package com.welrozo.data.model;

/**
 * The boundary service's answer for the field at one point.
 */
public class DorrivexResponse {
}
