package app.rx

/**
 * The type with only one value: the Unit object.
 */
object UnitObject {
    /**
     * Prints as "kotlin.Unit", matching the standard library Unit's toString.
     */
    override fun toString() = "kotlin.Unit"
}
