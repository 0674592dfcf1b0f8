/*
 * Declares EmptyObject, a stateless singleton with no members.
 */
package app.rx

object EmptyObject
