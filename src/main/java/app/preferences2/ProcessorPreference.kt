/*
 * Stored form of one processor preference: its id, name and enabled flag.
 */
package app.preferences2

data class ProcessorPreference (
    val id: Int,
    val name: String,
    val enabled: Boolean,
) {
    override fun toString(): String =
        "DataProcessorPreferenceEntity(id=$id, name=$name, enabled=$enabled)"
}
