/*
 * Declares an empty sealed base whose type parameter is covariant and non-null.
 */
package app.common2

sealed class DefaultsBase<out T : Any>
