package com.welrozo.data

import java.util.LinkedHashMap

/**
 * Converts error maps to and from text like [a=x,b=y], the form joinToString gives map entries.
 */
class ErrorMap {
  companion object Codec {
    fun encode(errorMap :Map<String, String>) =
        errorMap.entries.joinToString(",", "[", "]")

    fun decode(errors :String) :LinkedHashMap<String, String> {
      if (errors.length < 3) return LinkedHashMap()
      val errorList = errors.removeSurrounding("[", "]").split(",")
      // Sizes for the 0.75 load factor, e.g. 30 parts give 41.
      val capacity = Math.max((errorList.size / 0.75F + 1).toInt(), 16)

      return LinkedHashMap<String, String>(capacity).apply {
        var key = ""
        errorList.forEach {
          // Splits at the first '=' or '>', so later ones stay in the value.
          it.split("=", ">", limit = 2).also {
            // A part with no separator is the rest of the last value, which held a comma.
            if (it.size < 2) put(key, getValue(key) + "," + it[0])
            else (it[0] to it[1]).also {
              key = it.first
              put(it.first, it.second)
            }
          }
        }
      }
    }
  }
}
