/*
 * Gson deserializer that picks the FilterDto subclass from the object's "name" field and builds it
 * from the "value" field. Content types are read by hand from the "value" string of each entry in
 * value.values. Price and publisher payloads are re-serialized to a string and parsed by the
 * GsonHelper.
 */
package app.catalog.dto

import app.serialization.GsonHelper
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import app.logging.Logger

class FilterDtoDeserializer(
    private val jsonSerializer: GsonHelper
) : JsonDeserializer<FilterDto> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext?
    ): FilterDto? {

        // If "name" is missing or is not a primitive, this line throws.
        val type = json.asJsonObject.get("name").asString

        val value = json.asJsonObject.get("value")

        // Any other name is logged and returns null instead of throwing.
        return when (type) {
            "contentType" -> {
                val values = value.asJsonObject.get("values").asJsonArray

                FilterDto.ContentTypeDto(
                    ContentTypeValues(
                        values.map {
                            ContentTypeValue(
                                it.asJsonObject.get("value").asString
                            )
                        }
                    )
                )
            }
            "price" -> FilterDto.PriceDto(
                jsonSerializer.fromJson(value.toString(), PriceRangeDto::class.java)
            )
            "publisher" -> FilterDto.PublisherDto(
                jsonSerializer.fromJson(value.toString(), PublisherValuesDto::class.java)
            )
            else -> {
                Logger.error("Unknown contentType from server")
                null
            }
        }
    }
}
