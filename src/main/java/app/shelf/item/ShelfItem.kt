package app.shelf.item

import android.os.Parcelable
import common.Identifiable

/**
 * Every shelf item must expose an id and a version and be writable to a Parcel.
 */
interface ShelfItem : Identifiable, Parcelable
