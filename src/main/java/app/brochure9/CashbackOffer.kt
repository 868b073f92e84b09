/*
 * Describes a cashback offer by id, link, image, teaser text and saving amount, with value
 * equality over all five fields. equals and hashCode walk the fields in the same order, and the
 * image's own equality decides whether two offers with equal text match.
 */
package app.brochure9

class CashbackOffer(
    val id: CashbackOfferId,
    val link: String,
    val image: AdImage,
    val teaserText: String,
    val savingAmount: String,
) {
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is CashbackOffer -> false
            this.id != other.id -> false
            this.link != other.link -> false
            this.image != other.image -> false
            this.teaserText != other.teaserText -> false
            this.savingAmount != other.savingAmount -> false
            else -> true
        }
    }

    /**
     * Uses the usual 31-multiplier fold, so equal offers always give equal hashes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + link.hashCode()
        result = 31 * result + image.hashCode()
        result = 31 * result + teaserText.hashCode()
        result = 31 * result + savingAmount.hashCode()
        return result
    }

    override fun toString(): String {
        return "CashbackOffer(id=$id, link=$link, image=$image, teaserText=$teaserText, " +
                "savingAmount=$savingAmount)"
    }
}
