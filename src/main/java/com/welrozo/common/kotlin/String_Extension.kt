/*
 * Null-safe checks for harvest and silage text, where null gives false, plus a join with a
 * separator.
 */
package com.welrozo.common.kotlin

fun isHarvest(str: String?) = str?.startsWith("harvest", ignoreCase = true) ?: false
fun isSilage(str: String?) = str?.contains("silage", ignoreCase = true) ?: false
fun stringFrom(list: List<String>, joined: String) =
  list.joinToString(joined) { it }
