package app.brochure9

/**
 * Plain data holder; equals, hashCode and copy cover all seven string fields.
 */
data class AdvertisementInfo(

        /** The ID of the content. */
        val contentId: String,
        /** The content type of the content ID. */
        val contentType: String,

        /** The title of the advertisement */
        val title: String,
        /** The description of the advertisement */
        val description: String,

        /** The advertiser */
        val advertiser: String,
        /** The orderer */
        val orderer: String,

        /** The location */
        val location: String

)
