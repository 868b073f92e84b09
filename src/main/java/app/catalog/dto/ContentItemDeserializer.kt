/*
 * Gson deserializer that picks a ContentDto subtype from the object's "type" string, then
 * deserializes the same JSON as that concrete class through the context.
 */
package app.catalog.dto

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import app.logging.Logger

class ContentItemDeserializer : JsonDeserializer<ContentDto> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ContentDto {
        val type = json.asJsonObject["type"].asString

        return when (type) {
            "static_brochure" -> context.deserialize(json, ContentDto.StaticBrochureDto::class.java)
            "offer" -> context.deserialize(json, ContentDto.OfferDto::class.java)
            "dynamic_brochure" -> context.deserialize(json, ContentDto.DynamicBrochureDto::class.java)
            else -> {
                // Any other value, including a differently cased one, is logged and becomes
                // BrokenDto instead of throwing, and toUnifiedSearchResult later drops it.
                Logger.error("Broken type: $type instead of offer, static_brochure or dynamic_brochure")
                ContentDto.BrokenDto
            }
        }
    }
}
