package app.search.dto

import E4.j_2

/**
 * All three fields are non-null, including name and isTemplated.
 */
data class Link(
    @j_2("href")
    val href: String,
    @j_2("isTemplated")
    val isTemplated: Boolean,
    @j_2("name")
    val name: String,
)
