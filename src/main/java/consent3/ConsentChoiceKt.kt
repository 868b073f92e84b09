/*
 * Turns each consent choice into a fixed lowercase string.
 */
package consent3

/**
 * The expression-bodied when has no else branch, so a new ConsentChoice value will not compile
 * until it gets a string here.
 */
fun ConsentChoice.simpleString() = when (this) {
    ConsentChoice.ACCEPT_ALL -> "accept_all"
    ConsentChoice.CUSTOM_SELECTION -> "confirm_settings"
    ConsentChoice.CORRECTION -> "correction"
    ConsentChoice.DENY_ALL -> "reject_all"
    ConsentChoice.ACCEPT_UPDATE -> "accept_gdpr_update"
    ConsentChoice.DECLINE_UPDATE -> "decline_gdpr_update"
}
