/*
 * Final class with no fields or methods, so it carries no state and no behaviour.
 */
package com.welrozo.data.model.response.sensors;

public final class SensorResponseHolder {
}
