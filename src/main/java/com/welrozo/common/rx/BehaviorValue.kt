package com.welrozo.common.rx

import rx.subjects.BehaviorSubject

/**
 * Holds a value and pushes each assignment to a BehaviorSubject seeded with the first value, so
 * new subscribers get the current one.
 */
class BehaviorValue<T> (private var _value :T) {
  val subject :BehaviorSubject<T> = BehaviorSubject.create(_value)

  var value :T
    get() = _value
    set (v) {
      _value = v
      subject.onNext(v)
    }
}
