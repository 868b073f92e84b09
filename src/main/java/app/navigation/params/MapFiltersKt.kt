/*
 * Drops entries whose value is null so the map can be typed as non-null.
 */
package app.navigation.params

internal fun <K, V> Map<K, V?>.filterNonNullValues(): Map<K, V> =
    this.filter { it.value != null } as Map<K, V>
