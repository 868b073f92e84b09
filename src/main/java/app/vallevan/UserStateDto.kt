package app.vallevan

import app.serialization.SerializedName

/**
 * dorneTecFlag defaults to true when not passed. storyCarouselFlag and contentRankingVariant
 * are var, so they can change after the dto is built.
 */
data class UserStateDto(
    @SerializedName("topicShelfFlag") val topicShelfFlag: Boolean,
    @SerializedName("dorneTecFlag") val dorneTecFlag: Boolean = true,
    @SerializedName("currentSession") val currentSession: Int,
    @SerializedName("rateUsLastInteractionSession") val rateUsLastInteractionSession: Int,
    @SerializedName("rateUsLastInteractionWasYes") val rateUsLastInteractionWasYes: Boolean,
    @SerializedName("rateUsFlag") val rateUsFlag: Boolean,
    @SerializedName("cashbackOffersV2Flag") val cashbackOffersV2Flag: Boolean,
    @SerializedName("blogCarouselFlag") val blogCarouselFlag: Boolean,
    @SerializedName("dorneTecCarouselFlag") val dorneTecCarouselFlag: Boolean,
    @SerializedName("referralFlag") val referralFlag: Boolean,
    @SerializedName("storyCarouselFlag") var storyCarouselFlag: Boolean,
    @SerializedName("contentRankingVariant") var contentRankingVariant: String,
    @SerializedName("automatedBoostFactorFlag") val automatedBoostFactorFlag: Boolean,
)
