package app.experiments

/**
 * Both the input and the result may be null, so callers must handle a variant that gives no value.
 */
interface VariantConverter<T> {
    fun fromVariant(variant: Any?): T?
}
