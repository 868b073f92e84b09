package offers.adapter

/**
 * Receives the model of the clicked item.
 */
interface ClickListener<in T> {

    fun onClick(model: T)
}
