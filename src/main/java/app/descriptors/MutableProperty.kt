/*
 * Extends a readable property with a setter that takes a value and yields UnitObject.
 */
package app.descriptors

import functions.UnaryFunction
import app.rx.UnitObject

interface MutableProperty<V> : Property<V>, Declaration<V> {
    interface PropertySetter<V> : SimpleFunctionDescriptor<V>, UnaryFunction<V, UnitObject>

    val setter: PropertySetter<V>
}
