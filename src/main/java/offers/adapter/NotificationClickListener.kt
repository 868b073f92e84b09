/*
 * Callback fired when a model's notification control is tapped.
 */
package offers.adapter

interface NotificationClickListener<in T> {

    fun onNotificationClick(model: T)
}
