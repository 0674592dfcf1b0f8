/*
 * Empty class: it has no fields or methods.
 */
package com.welrozo.ui.home.onemap.features.view.utils;

public class FeatureInfoPanelHandler {
}
