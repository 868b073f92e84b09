package shoppinglist.state

import variant.VariantModel

/**
 * Represents the possible view states.
 *
 * @property experiments The list with all experiments to be displayed.
 * @property error a [String] representing the current error to be displayed, or null if there is none.
 */
internal data class ViewState private constructor(
    private val experiments: List<VariantModel>,
    val error: String?
) {
    /**
     * The constructor is private, so states are made only here. The of factory always needs a
     * non-null error.
     */
    companion object {

        private val EMPTY = ViewState(emptyList(), null)
        /**
         * Returns one shared instance with no experiments and no error.
         */
        val empty get() = EMPTY

        /**
         * Returns a ViewState that represents the specified [experiments] and [error] to be displayed.
         */
        fun of(experiments: List<VariantModel>, error: String): ViewState =
            ViewState(experiments, error)

        /**
         * Returns a ViewState that represents the specified [experiments] with no error to be displayed.
         */
        fun ofExperiments(experiments: List<VariantModel>) = ViewState(experiments, null)
    }
}
