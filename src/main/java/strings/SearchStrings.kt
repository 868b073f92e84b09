package strings

import de.zenrorix.android.R

/**
 * The texts of the search suggestions: the group titles and the trending searches shown under
 * them.
 */
object SearchStrings {
    val retailerTitle: Int = R.string.grouped_search_retailers
    val productTitle: Int = R.string.grouped_search_products
    val historyTitle: Int = R.string.grouped_search_history
    val trendsTitle: Int = R.string.grouped_search_trends
    val trendLabel1: Int = R.string.fake_trend_1
    val trendLabel2: Int = R.string.fake_trend_2
    val trendLabel3: Int = R.string.fake_trend_3
}
