/*
 * Converts ZonedDateTime to and from JSON for Gson. Reading accepts either a local date-time
 * string or epoch milliseconds and places both in the device's default zone. Writing emits the
 * local date-time string, so the zone is dropped. Input that fails to parse is logged and yields
 * null rather than an exception.
 */
package app.serialization

import app.logging.Logger
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

class ZonedDateTimeAdapter : JsonDeserializer<ZonedDateTime?>, JsonSerializer<ZonedDateTime> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ZonedDateTime? {
        // Stays null for primitives that are neither strings nor numbers, such as booleans.
        var result: ZonedDateTime? = null
        if (json == null || !json.isJsonPrimitive) {
            return null
        }
        val jsonPrimitive = json.asJsonPrimitive
        try {
            if (jsonPrimitive.isString) {
                // A trailing offset, a zone or fractional seconds makes parsing fail, and the
                // catch below handles that.
                result = LocalDateTime.parse(jsonPrimitive.asString, formatter)
                    .atZone(ZoneId.systemDefault())
            } else if (jsonPrimitive.isNumber) {
                // For example, 0 becomes the start of the Unix epoch, shown in the system zone.
                val milliseconds = jsonPrimitive.asLong
                result = ZonedDateTime.ofInstant(
                    Instant.ofEpochMilli(milliseconds),
                    ZoneId.systemDefault()
                )
            }
        } catch (e: Exception) {
            Logger.error("Unable to parse ZonedDateTime", e)
        }
        return result
    }

    override fun serialize(
        src: ZonedDateTime?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        return JsonPrimitive(formatter.format(src))
    }

    companion object {
        private val formatter: DateTimeFormatter =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
    }
}
