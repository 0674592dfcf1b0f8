/*
 * Narrows a function descriptor to one whose declared result type is UnitObject.
 */
package app.descriptors

import app.rx.UnitObject

interface SimpleFunctionDescriptor<V> : FunctionDescriptor<UnitObject>
