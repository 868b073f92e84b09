package shoppinglist.state

/**
 * Represents the feedback that can be displayed.
 */
internal sealed class Feedback {
    /**
     * This represents the: no feedback state. Meaning there is no feedback to be displayed.
     */
    object Empty : Feedback()

    /**
     * This represents the: feedback to show an error.
     *
     * @property text a [String] that can be presented as a detailed description of the error.
     */
    data class ShowError(val text: String) : Feedback()
}
