/*
 * Base for responses with optional "_links" and "_metadata" sections; both stay null when absent.
 */
package app.search.dto

import app.serialization.SerializedName

open class HalResource {
    @SerializedName("_links")
    var links: Links? = null

    @SerializedName("_metadata")
    var metadata: Metadata? = null
}
