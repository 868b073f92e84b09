package app.shelf.item

import android.os.Parcelable
import common.Identifiable

/**
 * Every shelf item must expose an id and a version and be writable to a Parcel.
 */
interface ShelfItem : Identifiable, Parcelable {
    /** Items whose content never changes keep version 0. */
    val version: Int
        get() = 0
}
