/*
 * A subclass of UpgradeSummaryActivity that adds no members and inherits all of its behaviour.
 */
package com.welrozo.ui.home.pro.summary

class UpgradeSummaryWithPromptActivity : UpgradeSummaryActivity()
