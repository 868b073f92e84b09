package app.brochure9

/**
 * The advertisement entries of the information centre, in the order the backend or the requested
 * content ids give.
 */
data class ResultPage(
    val items: List<AdvertisementInfo>,
)
