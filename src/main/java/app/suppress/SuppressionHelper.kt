/*
 * Puts Throwable suppression and Random creation behind open methods that subclasses can replace.
 * The reflective lookup runs once, when the private holder object is first used; addSuppressed
 * then calls the method it found, or does nothing if none was found.
 */
package app.suppress

import java.lang.reflect.Method
import kotlin.random.Random
import random.PerThreadRandom

open class SuppressionHelper {

    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        ThrowableMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    open fun createRandom(): Random = PerThreadRandom()

    // Suppression methods of Throwable, looked up by reflection; null when not present
    private object ThrowableMethods {
        @JvmField
        val addSuppressedMethod: Method?

        @JvmField
        val getSuppressedMethod: Method?

        init {
            // Class.methods lists only public methods, including inherited ones.
            val throwableMethods = Throwable::class.java.methods
            addSuppressedMethod = throwableMethods.firstOrNull {
                it.name == "addSuppressed" && it.parameterTypes.lastOrNull() == Throwable::class.java
            }
            getSuppressedMethod = throwableMethods.firstOrNull { it.name == "getSuppressed" }
        }
    }
}
