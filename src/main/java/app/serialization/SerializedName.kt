package app.serialization

/**
 * Gives the name under which a field or method is serialized.
 */
@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class SerializedName(val value: String)
