/*
 * Bundles what one ad item needs: an id, a click target, an image, external tracking instructions
 * and an optional placement. Because the constructor is internal, it can be built only from within
 * this module.
 */
package app.brochure9

import app.tracking.model.ExternalTracking

data class NativeDorneTec internal constructor(

        /** Id of this super banner. */
        val id: DornetecId,

        val clickUrl: Deeplink,

        /** Image displayed for the super banner */
        val image: AdImage,

        /** Tracking instructions for external tracker */
        val externalTracking: ExternalTracking,

        /** The placement (if any) of this super banner */
        val placement: AdPlacement?
) {

    /**
     * Compares all five properties, the same ones hashCode uses.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NativeDorneTec) return false

        if (id != other.id) return false
        if (clickUrl != other.clickUrl) return false
        if (image != other.image) return false
        if (externalTracking != other.externalTracking) return false
        if (placement != other.placement) return false

        return true
    }

    /**
     * Folds the five properties in declaration order as result = 31 * result + hash, with a null
     * placement adding 0, so instances that are equal under equals always hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + clickUrl.hashCode()
        result = 31 * result + image.hashCode()
        result = 31 * result + externalTracking.hashCode()
        result = 31 * result + (placement?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NativeDorneTec(id=$id, " +
                "clickUrl=$clickUrl, image=$image, " +
                "externalTracking=$externalTracking, placement=$placement)"
    }

}
