package app.serialization

import Df.c_2
import Ef.b_2
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.lang.reflect.Type
import java.time.ZonedDateTime

class GsonHelper(private val gson: Gson = DEFAULT_GSON_INSTANCE) {

    /**
     * Built on first access from the same gson that fromJson and toJson use.
     */
    val serializer: c_2 by lazy { b_2(gson) }
    val adapterFactory: wh.h_2.a_2 by lazy { xh.a_2.f(gson) }

    fun <T> fromJson(jsonString: String, type: Class<T>): T =
        gson.fromJson(jsonString, type)

    fun <T> fromJsonType(jsonString: String, type: Type): T =
        gson.fromJson(jsonString, type)

    fun toJson(jsonObject: Any): String =
        gson.toJson(jsonObject)


    companion object {
        // Only this default instance registers ZonedDateTimeAdapter; helpers from
        // GsonHelperBuilder lack it unless registered there.
        private val DEFAULT_GSON_INSTANCE: Gson =
            GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                .setFieldNamingStrategy(SerializedNameFieldNamingStrategy())
                .registerTypeAdapter(ZonedDateTime::class.java, ZonedDateTimeAdapter())
                .create()
    }
}
