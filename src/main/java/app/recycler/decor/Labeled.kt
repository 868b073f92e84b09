package app.recycler.decor

import android.os.Parcelable

/**
 * A parcelable object with a [label].
 */
interface Labeled : Parcelable {
    /**
     * Display text for the object; implementers must also be Parcelable.
     */
    val label: String
}
