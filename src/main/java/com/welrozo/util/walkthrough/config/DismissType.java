package com.welrozo.util.walkthrough.config;

/**
 * Ways a walkthrough popup can be dismissed.
 */
public enum DismissType {
	outside,

	anywhere,

	targetView,

	selfView,

	outsideTargetAndMessage
}
