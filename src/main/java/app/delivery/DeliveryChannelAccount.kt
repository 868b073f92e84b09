package app.delivery

/**
 * The account that the delivery channel service holds for an installation of the app.
 */
data class DeliveryChannelAccount(
    val accountId: String,
)
