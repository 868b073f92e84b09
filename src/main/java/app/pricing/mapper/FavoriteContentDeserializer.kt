/*
 * Turns one favorite-content JSON object into a FavoriteContentResponseDto whose content is either
 * an offer model or a brochure model. deserialize reads the envelope fields first, then uses
 * isOffer to look at content.type and sends the same JSON to parseOffer or parseBrochure. Both
 * parse paths take the envelope's external tracking, which is replaced by
 * ExternalTrackingDto.empty when absent. The json argument must be a JSON object, since every step
 * calls asJsonObject on it.
 */
package app.pricing.mapper

import app.brochure4.ExternalTrackingDto
import app.logging.Logger
import app.serialization.GsonHelper
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class FavoriteContentDeserializer : JsonDeserializer<FavoriteContentResponseDto> {

    /**
     * Separate from the context, so the envelope parse does not hand FavoriteContentResponseDto
     * back to a context where this deserializer may be registered.
     */
    private val gson = GsonHelper()

    /**
     * Reads only the "content" child as a FavoriteContentBrochureDto and wraps it with the given
     * tracking.
     */
    private fun parseBrochure(
        json: JsonElement,
        context: JsonDeserializationContext,
        externalTracking: ExternalTrackingDto
    ): FavoriteContentModel.FavoriteContentBrochureModel {
        val content =
            context.deserialize<FavoriteContentBrochureDto>(
                json.asJsonObject["content"],
                FavoriteContentBrochureDto::class.java
            )
        return FavoriteContentModel.FavoriteContentBrochureModel(
            content = content,
            externalTracking = externalTracking
        )
    }

    /**
     * Same as parseBrochure, but reads the "content" child as a FavoriteContentOfferDto.
     */
    private fun parseOffer(
        json: JsonElement,
        context: JsonDeserializationContext,
        externalTracking: ExternalTrackingDto
    ): FavoriteContentModel.FavoriteContentOfferModel {
        val content =
            context.deserialize<FavoriteContentOfferDto>(
                json.asJsonObject["content"],
                FavoriteContentOfferDto::class.java
            )
        return FavoriteContentModel.FavoriteContentOfferModel(
            content = content,
            externalTracking = externalTracking
        )
    }

    // The brochure DTO is only used here to read the content's type
    private fun isOffer(json: JsonElement, context: JsonDeserializationContext): Boolean {
        // For an offer the content is parsed twice: once here for the type and once more in
        // parseOffer.
        return context.deserialize<FavoriteContentBrochureDto>(
            json.asJsonObject["content"],
            FavoriteContentBrochureDto::class.java
        ).type == "offer"
    }

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): FavoriteContentResponseDto {
        Logger.debug("Deserializing favorite shelf content model")
        // The envelope's content field is read from the "ghostField" key, so it is not built from
        // "content" here and is replaced below.
        val favoriteContentResponse = gson.fromJson(json.toString(), FavoriteContentResponseDto::class.java)

        val externalTracking = favoriteContentResponse.externalTracking ?: ExternalTrackingDto.empty

        // Only the exact type "offer" picks the offer path. For example "offer" leads to
        // parseOffer, while "brochure", "dynamic_brochure" or any other value leads to
        // parseBrochure.
        val content =
            if (isOffer(json, context)) {
                parseOffer(json, context, externalTracking)
            } else {
                parseBrochure(json, context, externalTracking)
            }

        // copy keeps placement, adFormat, contentFormatSource and the original nullable
        // externalTracking, and swaps in only the parsed content.
        return favoriteContentResponse.copy(content = content)
    }

    companion object
}
