package app.search.dto

import E4.j_2

/**
 * number is the index of the current page; totalPages counts all pages.
 */
internal data class PageContainer(
    @j_2("size")
    val size: Int,
    @j_2("totalElements")
    val totalElements: Int,
    @j_2("totalPages")
    val totalPages: Int,
    @j_2("number")
    val number: Int,
)
