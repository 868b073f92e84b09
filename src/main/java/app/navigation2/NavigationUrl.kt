/*
 * Pairs a URL with the post data sent along with it.
 */
package app.navigation2

data class NavigationUrl(
    val url: String,
    val postData: String,
)
