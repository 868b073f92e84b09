/*
 * Base for typed extras looked up by ExtrasKey: each instance owns a mutable map exposed by
 * getExtras, and each subclass decides how get reads it.
 */
package app.viewmodel2

public abstract class CreationExtras {


    public interface ExtrasKey<T>


    private val extrasMap:MutableMap<ExtrasKey<*>,Any?> = mutableMapOf()
    public fun getExtras(): MutableMap<ExtrasKey<*>, Any?> {
        return extrasMap
    }

    public abstract operator fun <T> get(key: ExtrasKey<T>): T?


    public object EmptyExtras : CreationExtras() {
        // Returns null for every key, whatever this object's map holds.
        override fun <T> get(key: ExtrasKey<T>): T? {
            return null
        }
    }
}
