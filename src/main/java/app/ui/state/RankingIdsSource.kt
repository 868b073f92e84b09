package app.ui.state

/**
 * Exposes ids as a plain string list through a read-only property.
 */
internal interface RankingIdsSource {
    val ids: List<String>
}
