/*
 * Lists a control group and four variants for showing the last page.
 */
package app.lastpage

enum class LastPageVariant {
    Control,
    VariantBNoLastPageDisplay,
    VariantCNoLastPageDisplay,
    VariantDNoLastPageDisplay,
    FullLastPageDisplay,
}
