/*
 * Rejects a handler collection in which two items share a runtime class, so each handler class
 * appears at most once.
 */
package app.tracking4

internal fun <E : Any> Collection<E>.requireUniqueHandlerTypes(): Collection<E> {
    val types = ArrayList<Class<*>>()
    this.forEachIndexed { index, event ->
        if (types.contains(event.javaClass)) {
            throw IllegalArgumentException(
                "Duplicate event handler detected at position $index for ${event.javaClass.name}"
            )
        }
        types.add(event.javaClass)
    }
    return this
}
