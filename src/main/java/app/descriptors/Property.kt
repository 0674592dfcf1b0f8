/*
 * Models a readable declaration that supplies V, exposing its getter accessor and an untyped
 * delegate.
 */
package app.descriptors

import functions.ValueSupplier

interface Property<V> : Declaration<V>, ValueSupplier<V> {
    interface PropertyGetter<V> : Declaration.Accessor<V>, ValueSupplier<V>

    val getter: PropertyGetter<V>
    val delegate: Any?
}
