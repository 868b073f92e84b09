/*
 * Sealed privacy-change model: every variant has a title and description and carries either a list
 * of actions, a single action or none, while ChangeAction wraps a data processor to add.
 */
package app.privacy

sealed class PrivacyChange(private val title: String, private val description: String) {
    data class MultipleChanges(val title: String, val description: String, val actions: List<ChangeAction>) : PrivacyChange(title, description)
    data class OneChange(val title: String, val description: String, val action: ChangeAction) : PrivacyChange(title, description)
    data class NoAction(val title: String, val description: String) : PrivacyChange(title, description)

    sealed class ChangeAction {
        data class AddOptional(val dataProcessor: DataProcessor) : ChangeAction()
    }
}
