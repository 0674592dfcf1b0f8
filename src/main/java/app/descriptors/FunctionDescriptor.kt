/*
 * Describes a callable function returning R, with flags for the inline, external, operator, infix
 * and suspend modifiers.
 */
package app.descriptors

import app.rx.Callable2

interface FunctionDescriptor<R> : Descriptor<R>, Callable2<R> {
    val isInline: Boolean
    val isExternal: Boolean
    val isOperator: Boolean
    val isInfix: Boolean
    override val isSuspend: Boolean
}
