/*
 * Builds the value once, from the argument given to the first get, using double-checked locking.
 * Later arguments are ignored and the creator is released.
 */
package com.welrozo.common.kotlin

open class SynchronizedLazy<out T, in A> (creator :(A) -> T) {
  @Volatile private var value :T? = null
  private var creator :((A) -> T)? = creator

  fun get(arg :A) :T {
    return value ?: synchronized(this) {
      value ?:
        creator!!.invoke(arg).also {
            value = it
            creator = null
          }
    }
  }
}
