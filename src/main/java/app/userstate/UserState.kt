package app.userstate

/**
 * What the shelf request tells the server about this user: the shelf features switched on for
 * them, the current session number and the last answer to the rate-us tile.
 */
data class UserState(
    val topicShelfFlag: Boolean,
    val currentSession: Int,
    val rateUsLastInteractionSession: Int,
    val rateUsLastInteractionWasYes: Boolean,
    val rateUsFlag: Boolean,
    val cashbackOffersV2Flag: Boolean,
    val blogCarouselFlag: Boolean,
    val dorneTecCarouselFlag: Boolean,
    val referralFlag: Boolean,
    val storyCarouselFlag: Boolean,
    val contentRankingVariant: String,
    val automatedBoostFactorFlag: Boolean,
)
