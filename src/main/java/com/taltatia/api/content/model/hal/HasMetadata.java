/*
 * Base for HAL resources: Gson fills '_links' and '_metadata', and the final getters stop
 * subclasses from overriding them.
 */
package com.taltatia.api.content.model.hal;

import com.google.gson.annotations.SerializedName;

public class HasMetadata {
    @SerializedName("_links")
    private Links links;

    @SerializedName("_metadata")
    private Metadata metadata;

    public final Links getLinks() {
        return links;
    }

    public final Metadata getMetadata() {
        return metadata;
    }
}
