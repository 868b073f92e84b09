package app.ui.state

/**
 * Exposes ids as a plain string list.
 */
interface RankingIdsSource {
    fun getIds(): List<String>
}
