/*
 * Five states, listed from COMPLETE through PARTIAL, SOME and LITTLE to NONE.
 */
package com.welrozo.data.dorrivex;

public enum DorriVexStates {
    COMPLETE, PARTIAL, SOME, LITTLE, NONE
}
