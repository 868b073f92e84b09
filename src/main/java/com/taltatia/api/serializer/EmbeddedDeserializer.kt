package com.taltatia.api.serializer

import com.taltatia.api.model.hal.Embedded
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class EmbeddedDeserializer<T>(
    private val embeddableTypes: Map<String, Type>
) : JsonDeserializer<Embedded<T>> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Embedded<T> {
        // Only the first entry is read and any further keys are ignored; with no entry, next()
        // throws.
        val embedded = json.asJsonObject.entrySet().iterator().next()
        // The element type the call declares (Page<X>) wins, as the destinations API's "contents" are
        // offers or wrapped offers by call; else the key selects it, and an unmapped key fails with the key in the message.
        val deserializationType = (typeOfT as? ParameterizedType)?.actualTypeArguments?.single()?.takeIf { it is Class<*> || it is ParameterizedType }
            ?: embeddableTypes[embedded.key] ?: throw JsonParseException("Unsupported embedded type: ${embedded.key}")

        val embeddedJsonArray = embedded.value.asJsonArray
        // Elements keep their array order.
        val embeddedList = embeddedJsonArray.mapTo(ArrayList<T>()) { context.deserialize<T>(it, deserializationType) }

        return Embedded(embeddedList)
    }
}
