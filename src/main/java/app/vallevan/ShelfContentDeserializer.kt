/*
 * A custom Gson deserializer for shelf responses. It first parses the whole JSON into
 * ContentResponseDto through a separate helper. It then picks a typed model for the "content" node
 * by contentType and returns a copy of the response with that model as dataContent. Unknown types
 * and any parse error are logged rather than thrown, which leaves dataContent null. Missing
 * tracking falls back to an empty value, and a present placement is wrapped in AdPlacement.
 */
package app.vallevan

import app.brochure4.ExternalTrackingDto
import app.brochure9.AdPlacement
import app.logging.Logger
import app.serialization.GsonHelper
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import java.lang.reflect.Type

class ShelfContentDeserializer: JsonDeserializer<ContentResponseDto> {
    companion object

    private val gsonHelper = GsonHelper()

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): ContentResponseDto {
        Logger.debug("Deserializing Shelf Content model")
        // The whole object is parsed first to read contentType, placement and tracking; the
        // content node itself is parsed again below, per type, through the context.
        val response = gsonHelper.fromJson(json.toString(), ContentResponseDto::class.java)

        // This fallback reaches only the brochure, premium carousel and topic shelf models; the
        // other branches ignore response-level tracking.
        val externalTracking = response.externalTracking ?: ExternalTrackingDto.empty
        // Stays null for unknown types, for a missing, null or empty story list, and whenever a
        // branch throws, because each branch assigns only after its parsing completes.
        var dataContent: ShelfContentModel<*>? = null

        try {
            // contentType is matched exactly; a null or unlisted value falls to the else branch,
            // which only logs a warning.
            when(response.contentType) {
                "brochure" -> {
                    // For brochures the content node is a single object rather than an array.
                    dataContent = json.asJsonObject.get("content").let { contentJsonArray ->
                                val content = context.deserialize<ContentBrochureDto>(contentJsonArray, ContentBrochureDto::class.java)
                                ShelfContentModel.BrochureContentModel(content, externalTracking, response.placement?.let { AdPlacement(it) })
                            }
                }
                "referral" -> {
                            val content = context.deserialize<ContentReferralDto>(json.asJsonObject.get("content"), ContentReferralDto::class.java)
                            // Referral content is wrapped without tracking or placement.
                            dataContent = ShelfContentModel.ZendeRioContentModel(content)
                        }
                "brochurePremium" -> dataContent = json.asJsonObject.get("content").let { contentJsonArray ->
                                val content = context.deserialize<ContentBrochureDto>(contentJsonArray, ContentBrochureDto::class.java)
                                // This is the same parsing as the brochure branch, but the result
                                // goes into the premium carousel model.
                                ShelfContentModel.PremiumCarouselContentModel(content, externalTracking, response.placement?.let { AdPlacement(it) })
                            }
                "cashbackOffersV2" -> dataContent = json.asJsonObject.get("content").let { contentJsonArray ->
                                val content = buildList<ContentCashbackOfferDto>(10) {
                                    // The content node must be an array of non-null objects; a
                                    // missing or non-array node, or an element that parses to
                                    // null, fails a cast and lands in the catch below. The 10
                                    // passed to buildList is only an initial capacity.
                                    for (item in contentJsonArray as JsonArray) {
                                        plusAssign(
                                            context.deserialize<ContentCashbackOfferDto?>(
                                                item.asJsonObject,
                                                ContentCashbackOfferDto::class.java
                                            ) as ContentCashbackOfferDto
                                        )
                                    }
                                }
                                // An empty array still yields a model holding an empty list.
                                ShelfContentModel.CashbackListContentModel(CashbackListDto(content))
                            }
                "topicShelf" -> dataContent = json.asJsonObject.get("content").let { contentJsonArray ->
                                val content = context.deserialize<TopicShelfDto>(contentJsonArray, TopicShelfDto::class.java)
                                ShelfContentModel.TopicShelfContentModel(content, externalTracking)
                            }
                "storyCarousel" -> {
                    // A missing, null or empty story list yields no content
                    dataContent = json.asJsonObject.get("content")?.let { contentJsonArray ->
                        if (contentJsonArray is JsonNull)
                            // An explicit JSON null is treated the same as an absent content key.
                            null
                        else {
                            val stories = buildList<ContentStoriesDto>(10) {
                                for (item in contentJsonArray as JsonArray) {
                                    plusAssign(context.deserialize<ContentStoriesDto?>(item.asJsonObject, ContentStoriesDto::class.java) as ContentStoriesDto)
                                }
                            }
                            // Unlike the blog, cashback and banner lists, an empty story list
                            // yields no model at all.
                            if (stories.isNotEmpty()) ShelfContentModel.StoriesListContentModel(StoriesListDto(stories)) else null
                        }
                    }
                }
                "blogCarousel" -> dataContent = json.asJsonObject.get("content").let { contentJsonArray ->
                    val blogs = buildList<ContentBlogDto>(10) {
                        for (item in contentJsonArray as JsonArray) {
                            plusAssign(context.deserialize<ContentBlogDto?>(item.asJsonObject, ContentBlogDto::class.java) as ContentBlogDto)
                        }
                    }
                    // An empty blog array still yields a model with an empty list.
                    ShelfContentModel.BlogListContentModel(BlogListDto(blogs))
                }
                "rateUs" -> dataContent = ShelfContentModel.EmptyContentModel
                "dorneTecCarousel" -> {
                    dataContent = json.asJsonObject.get("content").let { contentJsonArray ->
                        val superbanners = buildList<ContentDornetecDto>(10) {
                            for (item in contentJsonArray as JsonArray) {
                                plusAssign(
                                    context.deserialize<ContentDornetecDto?>(
                                        item.asJsonObject,
                                        ContentDornetecDto::class.java
                                    ) as ContentDornetecDto
                                )
                            }
                        }
                        // Each banner carries its own tracking inside the item, so response-level
                        // tracking is not passed here.
                        ShelfContentModel.NativeDorneTecListContentModel(
                            NativeDorneTecListDto(superbanners)
                        )
                    }
                }
                else -> Logger.warn("Unknown shelf Type -> ${response.contentType}").log()
            }

        } catch (e: Throwable) {
            // Catching Throwable means a malformed shelf is logged and returned with null
            // dataContent instead of propagating out of deserialize.
            Logger.debug("Object with error: $response")
            Logger.error(e, "Malformed shelf content error (deserializer)!!! -> ${response.contentType}").log()
        }

        // copy keeps every field parsed at the top and replaces only dataContent.
        return response.copy(dataContent = dataContent)
    }

}
