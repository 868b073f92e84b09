/*
 * Builds a Configuration by applying a builder lambda to a new Configuration.Builder and then
 * calling build.
 */
package di.dsl

object ModuleDsl {
    @JvmStatic
    inline fun module(builder: Configuration.Builder.() -> Unit): Configuration =
        Configuration.Builder()
            .apply(builder)
            .build()
}
