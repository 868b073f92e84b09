/*
 * Round-trips screen types as lowercase names. Unknown strings, including other casings such as
 * "Full", deserialize to null.
 */
package app.screen2

fun ComposeScreen.InjectionParameters.serialize() = name.lowercase()

fun String.deserialize() = when (this) {
    "full" -> ComposeScreen.InjectionParameters.Full
    "popup" -> ComposeScreen.InjectionParameters.Popup
    else -> null
}
