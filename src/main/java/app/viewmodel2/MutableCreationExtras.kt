/*
 * Writable extras seeded from another CreationExtras and read back by key.
 */
package app.viewmodel2

import app.viewmodel2.CreationExtras.ExtrasKey

public class MutableCreationExtras constructor(initialExtras: CreationExtras) : CreationExtras() {


     constructor():this(EmptyExtras)
     /**
      * Copies the source map's entries into this instance's own map, so later set calls leave the
      * source unchanged.
      */
     init {
        getExtras().putAll(initialExtras.getExtras())
    }


    override fun <T> get(key: ExtrasKey<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return getExtras()[key] as? T
    }


    /**
     * Writing a key that is already present replaces its value.
     */
    public operator fun <T> set(key: ExtrasKey<T>, t: T) {
        getExtras()[key] = t
    }
}
