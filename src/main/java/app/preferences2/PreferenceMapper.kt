/*
 * Converts between the stored ProcessorPreference and the DataProcessorPreference model, and
 * writes a preference as a JSON string.
 */
package app.preferences2

import app.privacy.DataProcessor
import app.privacy.DataProcessorPreference

object PreferenceMapper {
    fun ProcessorPreference.toJson() : String =
        """{"id":${this.id},"name":"${this.name}","enabled":${this.enabled}}"""

    fun ProcessorPreference.toModel(): DataProcessorPreference? {
        // An id that matches no DataProcessor entry yields null, and the stored name is not
        // consulted.
        val processor = DataProcessor.entries.firstOrNull { it.id == this.id } ?: return null
        return DataProcessorPreference(
            processor,
            enabled = this.enabled
        )
    }

    fun DataProcessorPreference.fromModel() : ProcessorPreference {
        return ProcessorPreference(
            dataProcessor.id,
            dataProcessor.name,
            enabled
        )
    }
}
