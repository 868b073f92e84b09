/*
 * Looks up values by requested class in one of three ways: reading them in order with a cursor,
 * scanning for the first instance, or trying the cursor before falling back to a scan.
 */
package parameters

import kotlin.reflect.KClass

open class ParametersHolder(
    val _values: MutableList<Any?> = mutableListOf(),
    private val useIndexedValues: Boolean? = null  // if null -> safe mode, first by index, secondly by filter
) {
    private var index = 0

    private fun <T> findMatching(clazz: KClass<*>): T? {
        return _values.firstNotNullOfOrNull {
            if (clazz.isInstance(it))
                it as T
            else
                null
        }
    }

    private fun <T> findAtIndex(clazz: KClass<*>): T? {
        val value = _values[index]
        val foundValue = if (clazz.isInstance(value)) value as T else null
        if (foundValue != null) advance()
        return foundValue
    }

    open fun <T> get(clazz: KClass<*>): T {
        // With no values, null is returned through an unchecked cast.
        return if (_values.isEmpty()) null as T
        else {
            when (useIndexedValues) {
                null -> findAtIndex<T>(clazz) ?: findMatching<T>(clazz)
                true -> findAtIndex<T>(clazz)
                else -> findMatching<T>(clazz)
            } as T
        }
    }

    @PublishedApi
    internal fun advance() {
        // The cursor stops at the last element, so later gets can read that final value again.
        if (index < _values.lastIndex) index++
    }

    override fun toString(): String = "DefinitionParameters${_values.toList()}"
}
