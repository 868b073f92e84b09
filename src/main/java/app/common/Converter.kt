/*
 * Declares a one-way mapping from a From value to a To value.
 */
package app.common

interface Converter<From, To> {
    fun convert(from: From): To
}
