/*
 * Extends the drawable callbacks with access to the view being loaded into.
 */
package app.image.target

import android.view.View

interface ViewTarget<out V : View> : DrawableCallbacks {

    fun getView(): V

}
