/*
 * Wraps one Gson instance to parse and write JSON, and builds Ktor and Retrofit converters from
 * that same instance so all three share one configuration. With no argument it uses a shared
 * default that names fields through SerializedName and handles ZonedDateTime.
 */
package app.serialization

import io.ktor.serialization.ContentConverter
import io.ktor.serialization.gson.GsonConverter
import retrofit2.Converter
import retrofit2.converter.gson.GsonConverterFactory
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.lang.reflect.Type
import java.time.ZonedDateTime

class GsonHelper(private val gson: Gson = DEFAULT_GSON_INSTANCE) {

    val serializer: ContentConverter by lazy { GsonConverter(gson) }
    val adapterFactory: Converter.Factory by lazy { GsonConverterFactory.create(gson) }

    fun <T> fromJson(jsonString: String, type: Class<T>): T =
        gson.fromJson(jsonString, type)

    /**
     * Takes a full reflective Type, such as TypeToken's type, so generic targets like lists keep
     * their element type.
     */
    fun <T> fromJsonType(jsonString: String, type: Type): T =
        gson.fromJson(jsonString, type)

    fun toJson(jsonObject: Any): String =
        gson.toJson(jsonObject)


    companion object {
        private val DEFAULT_GSON_INSTANCE: Gson =
            GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                .setFieldNamingStrategy(SerializedNameFieldNamingStrategy())
                .registerTypeAdapter(ZonedDateTime::class.java, ZonedDateTimeAdapter())
                .create()
    }
}
