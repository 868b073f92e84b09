/*
 * Lists the three badges a Brochure may carry; a brochure may also have none.
 */
package app.brochure9

enum class Badge {
    New,
    ExpiringSoon,
    Popular
}
