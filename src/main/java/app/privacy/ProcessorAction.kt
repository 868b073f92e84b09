/*
 * Sealed action type with a single case, AddOptional, which carries the data processor it applies
 * to.
 */
package app.privacy

sealed class ProcessorAction {
    data class AddOptional(val dataProcessor: DataProcessor) : ProcessorAction()
}
