/*
 * Turns a JSON string or number into a ZonedDateTime. It returns null for null, non-primitive or
 * boolean input, and for any value that fails to parse. Strings are tried with an offset and
 * milliseconds first, then without both. Every failure is logged and swallowed.
 */
package api.json

import app.logging.Logger
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

class ZonedDateTimeDeserializer : JsonDeserializer<ZonedDateTime?> {
    private fun parseDateTime(dateTimeString: String): ZonedDateTime {
        return try {
            // The pattern letter Z reads an offset without a colon, such as +0100, and the pattern
            // needs exactly three fraction digits.
            ZonedDateTime.parse(dateTimeString, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ"))
        } catch (e: Exception) {
            // Values without an offset are read as UTC
            LocalDateTime.parse(dateTimeString, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")).atZone(ZoneId.of("UTC"))
        }
    }

    companion object {
    }

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ZonedDateTime? {
        return if (json != null && json.isJsonPrimitive) {
            val primitive = json.asJsonPrimitive
            try {
                // Numbers use the system default zone while offset-free strings use UTC, so the
                // two paths can give different zones for one instant.
                if (primitive.isString) {
                    val dateTimeString = primitive.asString
                    parseDateTime(dateTimeString)
                } else if (primitive.isNumber) {
                    // Numbers are epoch milliseconds
                    ZonedDateTime.ofInstant(Instant.ofEpochMilli(primitive.asLong), ZoneId.systemDefault())
                } else {

                    null
                }
            } catch (e: Exception) {
                // This also catches the second parse's exception, which escapes the catch inside
                // parseDateTime.
                Logger.error("Unable to parse ZonedDateTime", e)
                null
            }
        } else {
            null
        }
    }
}
