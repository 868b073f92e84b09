/*
 * Gives Gson each field's JSON name: its SerializedName annotation value if present, otherwise the
 * field's own name.
 */
package com.taltatia.data.serializer.json

import com.google.gson.FieldNamingStrategy
import app.serialization.SerializedName
import java.lang.reflect.Field

internal class GsonFieldNamingPolicy : FieldNamingStrategy {
    override fun translateName(f: Field) =
        f.getAnnotation(SerializedName::class.java)?.value ?: f.name

}
