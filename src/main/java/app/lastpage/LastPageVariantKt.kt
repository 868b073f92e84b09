/*
 * Classifies each last-page variant using exhaustive when expressions with no else branch. Because
 * of that, adding a constant to the enum fails compilation until every predicate here handles it.
 */
package app.lastpage

/**
 * Returns true for all four constants other than Control.
 */
fun LastPageVariant.isNotControl(): Boolean =
    when (this) {
        LastPageVariant.Control -> false
        LastPageVariant.FullLastPageDisplay,
        LastPageVariant.VariantBNoLastPageDisplay,
        LastPageVariant.VariantCNoLastPageDisplay,
        LastPageVariant.VariantDNoLastPageDisplay,
        -> true
    }

/**
 * Returns true only for FullLastPageDisplay; Control also shows the last page but returns false
 * here.
 */
fun LastPageVariant.isFullLastPageDisplay() =
    when (this) {
        LastPageVariant.FullLastPageDisplay -> true
        LastPageVariant.Control,
        LastPageVariant.VariantBNoLastPageDisplay,
        LastPageVariant.VariantCNoLastPageDisplay,
        LastPageVariant.VariantDNoLastPageDisplay,
        -> false
    }

/**
 * Control and FullLastPageDisplay show the last page, while B, C and D don't, so this is always
 * the negation of hasNoLastPageDisplay.
 */
fun LastPageVariant.showsLastPage() =
    when (this) {
        LastPageVariant.Control,
        LastPageVariant.FullLastPageDisplay,
        -> true
        LastPageVariant.VariantBNoLastPageDisplay,
        LastPageVariant.VariantCNoLastPageDisplay,
        LastPageVariant.VariantDNoLastPageDisplay,
        -> false
    }

/**
 * Returns true only for C and D; B also hides the last page but returns false here.
 */
fun LastPageVariant.isNoLastPageVariantCOrD() =
    when (this) {
        LastPageVariant.Control,
        LastPageVariant.FullLastPageDisplay,
        LastPageVariant.VariantBNoLastPageDisplay,
        -> false
        LastPageVariant.VariantCNoLastPageDisplay,
        LastPageVariant.VariantDNoLastPageDisplay,
        -> true
    }

fun LastPageVariant.hasNoLastPageDisplay() =
    when (this) {
        LastPageVariant.Control,
        LastPageVariant.FullLastPageDisplay,
        -> false
        LastPageVariant.VariantBNoLastPageDisplay,
        LastPageVariant.VariantCNoLastPageDisplay,
        LastPageVariant.VariantDNoLastPageDisplay,
        -> true
    }
