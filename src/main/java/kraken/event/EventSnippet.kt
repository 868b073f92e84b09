/*
 * Base for named data fragments attached to an event. toMap reflects over the subclass's own
 * annotated fields, skipping unannotated ones and snippetName.
 */
package kraken.event

import app.serialization.SerializedName

abstract class EventSnippet(@SerializedName("snippetName") val snippetName: String) {
    fun toMap(): Map<String, Any?> {
        return this.javaClass.declaredFields.mapNotNull {
            it.isAccessible = true
            val key: String? = it.getAnnotation(SerializedName::class.java)?.value
            if (key == null || key == "snippetName") null else key to it.get(this)
        }.toMap(mutableMapOf())
    }
}
