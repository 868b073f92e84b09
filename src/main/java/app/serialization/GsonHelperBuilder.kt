/*
 * Collects Gson settings and builds GsonHelper instances from them. Unlike GsonHelper's default,
 * it registers no ZonedDateTime adapter unless the caller adds one. The register methods return
 * the builder so calls can be chained, and build may be called repeatedly.
 */
package app.serialization

import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapterFactory

class GsonHelperBuilder {
    private val gsonBuilder = GsonBuilder()
        .setFieldNamingStrategy(SerializedNameFieldNamingStrategy())
        .setDateFormat("yyyy-MM-dd'T'HH:mm:ss")

    fun build(): GsonHelper {
        return GsonHelper(gsonBuilder.create())
    }

    fun <T> registerTypeAdapter(type: Class<T>, jsonDeserializer: Any) =
        apply { gsonBuilder.registerTypeAdapter(type, jsonDeserializer) }

    fun registerTypeAdapterFactory(typeAdapterFactory: TypeAdapterFactory) =
        apply { gsonBuilder.registerTypeAdapterFactory(typeAdapterFactory) }
}
