package app.experiments

/**
 * The input may be null, so a converter must give a variant for a value that is missing.
 */
interface VariantConverter<T> {
    fun fromVariant(variant: Any?): T
}
