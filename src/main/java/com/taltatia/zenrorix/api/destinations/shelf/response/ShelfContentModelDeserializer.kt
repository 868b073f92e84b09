/*
 * Turns one shelf content JSON object into a ContentResponseModel whose dataContent matches its
 * contentType. deserialize first maps the whole object with a private Gson, then reads contentType
 * and dispatches to one helper per known type. The brochure, premium brochure and blog helpers
 * parse the nested content object, while the dorneTec and seasonal shelf helpers build empty
 * models. Rate and unknown types leave dataContent null. The result is a copy, so every other
 * parsed field is kept.
 */
package com.taltatia.zenrorix.api.destinations.shelf.response

import com.taltatia.common.log.Hipster
import com.taltatia.zenrorix.api.destinations.shelf.model.ContentBlog
import com.taltatia.zenrorix.api.destinations.shelf.model.ContentBrochure
import com.taltatia.zenrorix.api.destinations.shelf.model.ContentModel
import com.taltatia.zenrorix.api.destinations.shelf.model.ContentResponseModel

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

/**
 * Deserialized Content type field, returns correct Instance of @see[ContentModel]
 */
class ShelfContentModelDeserializer : JsonDeserializer<ContentResponseModel> {

    /**
     * A separate default Gson instance, not the supplied context, does all parsing here, and it
     * has no type adapters registered.
     */
    private val gson = Gson()


    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ContentResponseModel {
        Hipster.d("Deserializing Shelf Content model")

        val responseModel = gson.fromJson(json.asJsonObject, ContentResponseModel::class.java)

        // get the type
        val type = responseModel.contentType

        // Matching is exact and case-sensitive, so for example "Brochure" falls to else and gives
        // null content.
        val content = when (type) {
            CONTENT_TYPE_BROCHURE -> getBrochureContent(json)
            CONTENT_TYPE_PREMIUM_BROCHURE -> getPremiumCarousel(json)
            CONTENT_TYPE_SUPER_BANNER -> getDorneTec()
            CONTENT_TYPE_BLOG -> getShelfBlog(json)
            CONTENT_TYPE_SEASONAL_SHELF -> getSeasonalShelf()
            // Rate entries carry no content model, the same as unknown types.
            CONTENT_TYPE_RATE -> null
            else -> null
        }

        // copy replaces only dataContent, so for "dorneTec" it becomes an empty
        // DorneTecContentModel whatever the JSON held.
        return responseModel.copy(dataContent = content)
    }

    private fun getPremiumCarousel(json: JsonElement): ContentModel.OfferCarouselContentModel {
        // Parses only the object under the "content" key, not the outer JSON.
        val contentBrochure = gson.fromJson(
                json.asJsonObject.get(CONTENT_JSON_KEY), ContentBrochure::class.java)

        return ContentModel.OfferCarouselContentModel(contentBrochure)
    }

    private fun getDorneTec(): ContentModel.DorneTecContentModel {
        return ContentModel.DorneTecContentModel()
    }

    private fun getSeasonalShelf(): ContentModel.SeasonalShelfContentModel {
        return ContentModel.SeasonalShelfContentModel()
    }

    private fun getShelfBlog(json: JsonElement): ContentModel.ShelfBlogContentModel {
        val contentBlog = gson.fromJson(
                json.asJsonObject.get(CONTENT_JSON_KEY), ContentBlog::class.java)

        return ContentModel.ShelfBlogContentModel(contentBlog)
    }

    private fun getBrochureContent(json: JsonElement): ContentModel.BrochureContentModel {
        val contentBrochure = gson.fromJson(
                json.asJsonObject.get(CONTENT_JSON_KEY), ContentBrochure::class.java)

        return ContentModel.BrochureContentModel(contentBrochure)
    }

    companion object {
        const val CONTENT_TYPE_BROCHURE = "brochure"
        const val CONTENT_TYPE_PREMIUM_BROCHURE = "brochurePremium"
        const val CONTENT_TYPE_BLOG = "blogArticle"
        const val CONTENT_TYPE_RATE = "rateUs"
        const val CONTENT_TYPE_SUPER_BANNER = "dorneTec"
        const val CONTENT_TYPE_SEASONAL_SHELF = "seasonalShelf"

        private const val CONTENT_JSON_KEY = "content"
    }
}
