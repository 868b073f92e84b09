/*
 * Collects Gson options over the default naming policy and date format, and each option returns
 * this for chaining.
 */
package com.taltatia.data.serializer.json

import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapterFactory

class JsonSerializerBuilder {
    private val gsonBuilder = GsonBuilder().apply {
        setFieldNamingStrategy(GsonFieldNamingPolicy())
        setDateFormat(JsonSerializer.DEFAULT_DATE_FORMAT)
    }

    /**
     * Each call builds a new Gson from the current settings, so later registrations leave earlier
     * serializers unchanged.
     */
    fun create() = JsonSerializer(gsonBuilder.create())

    fun serializeSpecialFloatingPointValues(): JsonSerializerBuilder {
        gsonBuilder.serializeSpecialFloatingPointValues()
        return this
    }

    /**
     * Gson rejects adapters that are not a serializer, deserializer, instance creator or
     * TypeAdapter.
     */
    fun <T> withTypeAdapter(type: Class<T>, jsonDeserializer: Any): JsonSerializerBuilder {
        gsonBuilder.registerTypeAdapter(type, jsonDeserializer)
        return this
    }

    fun withTypeAdapterFactory(typeAdapterFactory: TypeAdapterFactory): JsonSerializerBuilder {
        gsonBuilder.registerTypeAdapterFactory(typeAdapterFactory)
        return this
    }

}
