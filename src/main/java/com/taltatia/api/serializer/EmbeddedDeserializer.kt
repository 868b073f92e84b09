package com.taltatia.api.serializer

import com.taltatia.api.model.hal.Embedded
import com.google.gson.i_2
import com.google.gson.j_2
import com.google.gson.k_2
import com.google.gson.o_2
import java.lang.reflect.Type

class EmbeddedDeserializer<T>(
    private val embeddableTypes: Map<String, Type>
) : j_2<Embedded<T>> {

    override fun deserialize(json: k_2, typeOfT: Type, context: i_2): Embedded<T> {
        // Only the first entry is read and any further keys are ignored; with no entry, next()
        // throws.
        val embedded = json.d().q().iterator().next()
        // The key selects the element type, and an unmapped key fails with the key in the message.
        val deserializationType = embeddableTypes[embedded.key] ?: throw o_2("Unsupported embedded type: ${embedded.key}")

        val embeddedJsonArray = embedded.value.b()
        // Elements keep their array order.
        val embeddedList = embeddedJsonArray.mapTo(ArrayList<T>()) { context.a<T>(it, deserializationType) }

        return Embedded(embeddedList)
    }
}
