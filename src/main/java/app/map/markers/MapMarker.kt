package app.map.markers

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.logging.Logger
import app.map.state.MapItem
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import image.loader.ImageCallback

/**
 * A marker on the map together with the item it shows. The image loader delivers the item's icon
 * here, and it becomes the marker's icon.
 */
class MapMarker(
    val marker: Marker,
    val mapItem: MapItem,
) : ImageCallback {

    override fun onBitmapLoaded(bitmap: Bitmap) {
        try {
            marker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap))
        } catch (e: IllegalArgumentException) {
            // The marker was removed from the map while its icon was loading.
            Logger.error(e, "Icon for a removed marker ${mapItem.id}")
        }
    }

    override fun onBitmapFailed(e: Exception, errorDrawable: Drawable?) {
        Logger.error(e, "Failed to load the marker icon of ${mapItem.id}")
    }
}
