/*
 * Turns one shelf JSON object into a ContentResponseModel whose dataContent is chosen by the
 * shelf's content type. deserialize first parses the whole object into a ContentResponseModel to
 * read contentType. It then passes the same JSON and the Gson context to one private builder,
 * which reads the "content" key and wraps the result in a ContentModel subtype. If a builder
 * throws on malformed content, deserialize logs the error and leaves dataContent null, so a bad
 * shelf still keeps its other fields. The only instance state is the JsonSerializer.
 */
package com.taltatia.api.destinations.data.model.shelf

import com.taltatia.common.log.Hipster
import com.taltatia.data.serializer.json.JsonSerializer
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException

import java.lang.reflect.Type

/**
 * Deserializes shelf content, choosing the content model
 * by the content type of the shelf.
 */
class ShelfContentModelDeserializer : JsonDeserializer<ContentResponseModel> {

    companion object {
        /**
         * Key under which each builder finds the shelf payload; the topic and brochure builders
         * read it as one object, the carousel builders as an array.
         */
        private const val CONTENT_JSON_KEY = "content"

        /**
         * Values compared with contentType in deserialize; matching is exact and case-sensitive,
         * so "Brochure" falls to the else branch and gives null content.
         */
        const val CONTENT_TYPE_BLOGS = "blogCarousel"
        const val CONTENT_TYPE_BROCHURE = "brochure"
        const val CONTENT_TYPE_PREMIUM_BROCHURE = "brochurePremium"
        const val CONTENT_TYPE_CASHBACK_OFFERS = "cashbackOffersV2"
        const val CONTENT_TYPE_RATE = "rateUs"
        const val CONTENT_TYPE_SUPER_BANNER = "dorneTec"
        const val CONTENT_TYPE_SUPERBANNERS = "dorneTecCarousel"
        const val CONTENT_TYPE_TOPIC_SHELF = "topicShelf"
    }

    private val jsonSerializer = JsonSerializer()

    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): ContentResponseModel {
        Hipster.d("Deserializing Shelf Content model")
        // Parsed first to learn contentType; this call is outside the try, so a failure here
        // reaches the caller instead of yielding null content.
        val shelfContentModel = jsonSerializer.fromJson(json.toString(), ContentResponseModel::class.java)
        val content: ContentModel<*>? = try {
            when (shelfContentModel.contentType) {
                CONTENT_TYPE_TOPIC_SHELF -> getTopicShelf(json, context)
                CONTENT_TYPE_PREMIUM_BROCHURE -> getPremiumCarousel(json, context)
                CONTENT_TYPE_SUPERBANNERS -> getShelfSuperbanners(json, context)
                CONTENT_TYPE_BROCHURE -> getBrochureContent(json, context)
                CONTENT_TYPE_CASHBACK_OFFERS -> getCashbackOffers(json, context)
                CONTENT_TYPE_BLOGS -> getShelfBlogs(json, context)
                // The dorneTec type builds an empty model and never reads the content key.
                CONTENT_TYPE_SUPER_BANNER -> getDorneTec()
                // Rate shelves and any unknown type get no content model; both end with
                // dataContent null.
                CONTENT_TYPE_RATE -> null
                else -> null
            }
        } catch (e: Exception) {
            // Catches any Exception a builder throws, including a failed cast when content is
            // missing or not an array, and logs it together with the content type.
            Hipster.e(e, "Malformed shelf content error!!! -> ${shelfContentModel.contentType}").send()
            // Do not break content parsing if any of sub contents is corrupted
            null
        }

        // copy keeps every parsed field and replaces only dataContent; for example, a brochure
        // shelf gets a BrochureContentModel and a rateUs shelf gets null.
        return shelfContentModel.copy(dataContent = content)
    }

    private fun getTopicShelf(json: JsonElement, context: JsonDeserializationContext): ContentModel.TopicShelfContentModel {
        // Deserializing through the Gson context means any adapters registered on that Gson
        // instance also apply to ContentTopicNetworkModel.
        val topicShelf = context.deserialize<ContentTopicNetworkModel>(json.asJsonObject.get(CONTENT_JSON_KEY), ContentTopicNetworkModel::class.java)
        return ContentModel.TopicShelfContentModel(topicShelf)
    }

    private fun getPremiumCarousel(json: JsonElement, context: JsonDeserializationContext): ContentModel.OfferCarouselContentModel {
        // Premium brochures share ContentBrochureNetworkModel with plain brochures; only the
        // wrapper differs, OfferCarouselContentModel here versus BrochureContentModel below.
        val content: ContentBrochureNetworkModel = context.deserialize(json.asJsonObject.get(CONTENT_JSON_KEY), ContentBrochureNetworkModel::class.java)
        return ContentModel.OfferCarouselContentModel(content)
    }

    private fun getBrochureContent(json: JsonElement, context: JsonDeserializationContext): ContentModel.BrochureContentModel {
        val content = context.deserialize<ContentBrochureNetworkModel>(json.asJsonObject.get(CONTENT_JSON_KEY), ContentBrochureNetworkModel::class.java)
        return ContentModel.BrochureContentModel(content)
    }

    private fun getDorneTec(): ContentModel.DorneTecContentModel {
        return ContentModel.DorneTecContentModel()
    }

    private fun getShelfSuperbanners(
        json: JsonElement,
        context: JsonDeserializationContext
    ): ContentModel.SuperBannersContentModel {
        // The cast fails when content is an object, and also when the key is absent because get
        // then returns null; deserialize catches both cases. An empty array gives an empty list.
        val jsonElementContentArray = json.asJsonObject.get(CONTENT_JSON_KEY) as JsonArray
        // Each element must be an object, since asJsonObject on a string or number throws, which
        // drops the whole carousel rather than just that item.
        val content = ContentSuperBannersNetworkModel(
            jsonElementContentArray.map { dornetecJson ->
                context.deserialize<ContentDornetecNetworkModel>(dornetecJson.asJsonObject, ContentDornetecNetworkModel::class.java)
            }
        )
        return ContentModel.SuperBannersContentModel(content)
    }

    private fun getCashbackOffers(
        json: JsonElement,
        context: JsonDeserializationContext
    ): ContentModel.CashbackOffersContentModel {
        val jsonElementContentArray = json.asJsonObject.get(CONTENT_JSON_KEY) as JsonArray
        // map keeps element order, so three offer objects become a list of three models in the
        // same order.
        val content = ContentCashbackOffersNetworkModel(
            jsonElementContentArray.map { cashbackOfferJson ->
                context.deserialize<ContentCashbackOfferNetworkModel>(cashbackOfferJson.asJsonObject, ContentCashbackOfferNetworkModel::class.java)
            }
        )
        return ContentModel.CashbackOffersContentModel(content)
    }

    private fun getShelfBlogs(
        json: JsonElement,
        context: JsonDeserializationContext
    ): ContentModel.ShelfBlogsContentModel {
        // A single malformed blog element fails the whole blog shelf's content, not only that
        // element.
        val jsonElementContentArray = json.asJsonObject.get(CONTENT_JSON_KEY) as JsonArray

        val content = ContentBlogsNetworkModel(
            jsonElementContentArray.map { blogJson ->
                context.deserialize<ContentBlogNetworkModel>(blogJson.asJsonObject, ContentBlogNetworkModel::class.java)
            }
        )
        return ContentModel.ShelfBlogsContentModel(content)
    }
}
