/*
 * Wraps one Gson instance for string, tree and object-to-object conversion, and for a Retrofit
 * converter factory. Without an argument it uses a shared default with the project naming policy
 * and date format.
 */
package com.taltatia.data.serializer.json

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import retrofit2.Converter
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.Type

class JsonSerializer {
    companion object {
        val DEFAULT_GSON_INSTANCE: Gson = GsonBuilder().apply {
            setDateFormat(DEFAULT_DATE_FORMAT)
            setFieldNamingStrategy(GsonFieldNamingPolicy())
        }.create()
        /**
         * As a const it is inlined, so the initializer above sees it.
         */
        const val DEFAULT_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"
    }

    internal var gson: Gson = DEFAULT_GSON_INSTANCE

    /**
     * Captures gson on first access, so later changes to gson do not reach the factory.
     */
    val retrofitConverterFactory: Converter.Factory by lazy { GsonConverterFactory.create(gson) }

    /**
     * Uses [DEFAULT_GSON_INSTANCE] as the inner [Gson] instance.
     * */
    constructor()

    constructor(gson: Gson) {
        this.gson = gson
    }

    fun <T : Any> fromJson(jsonString: String, type: Class<T>): T =
            gson.fromJson(jsonString, type)

    /**
     * Any input that is not a JsonElement is first turned into a tree, then read back as type.
     */
    fun <T : Any> map(jsonObject: Any, type: Class<T>): T {
        return if (jsonObject is JsonElement) {
            gson.fromJson<T>(jsonObject, type)
        } else {
            val jsonTree = gson.toJsonTree(jsonObject)
            gson.fromJson<T>(jsonTree, type)
        }
    }

    fun toJson(jsonObject: Any) = gson.toJson(jsonObject)

    fun toJsonTree(jsonObject: Any): Any = gson.toJsonTree(jsonObject)

    fun <T : Any> fromJson(jsonString: String, type: Type): T =
            gson.fromJson(jsonString, type)

}
