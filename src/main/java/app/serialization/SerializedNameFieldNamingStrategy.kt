/*
 * Names each serialized field after the value of this package's SerializedName annotation when
 * present, and otherwise after the field's declared name.
 */
package app.serialization

import com.google.gson.FieldNamingStrategy
import java.lang.reflect.Field

class SerializedNameFieldNamingStrategy : FieldNamingStrategy {
    override fun translateName(f: Field): String {
        val annotation = f.getAnnotation(SerializedName::class.java)
        if (annotation != null) {
            return annotation.value
        }
        return f.name
    }
}
