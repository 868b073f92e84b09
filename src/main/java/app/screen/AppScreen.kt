/*
 * Groups a screen's id, name and injection parameters, with data-class equality over all three.
 */
package app.screen

import app.screen2.ComposeScreen

data class AppScreen(val id:   String,
                     val name: String,
                     val type: ComposeScreen.InjectionParameters) {

}
