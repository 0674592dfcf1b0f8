package com.welrozo.data

import java.util.LinkedHashMap

class ErrorMap {
  companion object Codec {
    fun encode(errorMap :Map<String, String>) =
        errorMap.entries.joinToString(",", "[", "]")

    fun decode(errors :String) :LinkedHashMap<String, String> {
      // Input shorter than three characters, such as "[]", decodes to an empty map.
      if (errors.length < 3) return LinkedHashMap()
      val errorList = errors.trim('[', ']').split(",")
      // Sized for the 0.75 load factor, e.g. 20 entries give 27, never below 16.
      val capacity = Math.max((errorList.size / 0.75F + 1).toInt(), 16)

      return LinkedHashMap<String, String>(capacity).apply {
        errorList.forEach {
          it.split("=", ">").also {
            (it[0] to it[1]).also {
              put(it.first, it.second)
            }
          }
        }
      }
    }
  }
}
