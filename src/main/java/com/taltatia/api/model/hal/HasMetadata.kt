package com.taltatia.api.model.hal

import app.serialization.SerializedName

/**
 * Base for HAL resources. Both blocks stay null when the response leaves them out.
 */
open class HasMetadata {
    @SerializedName("_links")
    internal var links: Links? = null

    @SerializedName("_metadata")
    var metadata: Metadata? = null
}
