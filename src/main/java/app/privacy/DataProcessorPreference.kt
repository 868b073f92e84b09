/*
 * Pairs one data processor with whether the user has enabled it.
 */
package app.privacy

data class DataProcessorPreference(
    val dataProcessor: DataProcessor,
    val enabled: Boolean
)
