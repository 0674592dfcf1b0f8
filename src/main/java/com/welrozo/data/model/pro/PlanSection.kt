/*
 * Pairs a section title with feature labels, each flagged true or false.
 */
package com.welrozo.data.model.pro

data class PlanSection(
    val title: String,
    val features: List<kotlin.Pair<String, Boolean>>
)
