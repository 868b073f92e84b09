/*
 * Keeps string attribute values by key in memory, replacing any earlier value.
 */
package app.braze

class AttributeStore {
    private val values = mutableMapOf<String, String>()

    fun getValue(key: String): String? = values[key]
    fun putValue(key: String, value: String) {
        values[key] = value
    }
}
