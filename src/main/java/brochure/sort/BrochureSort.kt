package brochure.sort

/**
 * Sorting conditions for brochures
 */
enum class BrochureSort {
    /**
     * The wire keys are these names lowercased, so renaming a constant changes its wire value.
     */
    NEW,
    NEARBY,
    POPULAR;
}
