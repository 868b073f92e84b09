/*
 * Lists the consent outcomes a user can pick; simpleString maps each to a label.
 */
package consent3

enum class ConsentChoice {
    ACCEPT_ALL,
    CUSTOM_SELECTION,
    DENY_ALL,
    CORRECTION,
    ACCEPT_UPDATE,
    DECLINE_UPDATE,
}
