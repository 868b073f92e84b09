package text.links

object LinkSegmentNormalizer {
    // Restores umlauts and ß from their link spelling and turns hyphens into spaces
    fun normalizeLinkSegment(linkSegment: String): String {
        // Lowercasing first lets capitalized pairs match; "gruesse-aus" becomes "Grüße Aus".
        return linkSegment.lowercase()
            .replace("oe", "ö")
            .replace("ae", "ä")
            .replace("ue", "ü")
            .replace("ss", "ß")
            .replace("-", " ")
            .capitalizeWords()
    }

    fun hyphensToSpaces(linkSegment: String): String {
        return linkSegment.replace("-", " ").capitalizeWords()
    }
}
