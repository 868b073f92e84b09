/*
 * Asks the Maps SDK to start with the latest renderer and logs the renderer it reports back. Any
 * throwable is logged and sent rather than passed to the caller.
 */
package maps

import android.content.Context
import app.logging.Logger
import com.google.android.gms.maps.MapsInitializer

class MapsRenderer(private val context: Context) {

    fun initMaps() {
        try {
            Logger.info("Maps renderer init")
            val renderType = MapsInitializer.Renderer.LATEST
            val legacyRequest =
                MapsInitializer.initialize(
                    context,
                    renderType,
                ) { renderer ->
                    when (renderer) {
                        // The callback reports the renderer actually in use, which can be legacy
                        // even though latest was requested.
                        MapsInitializer.Renderer.LEGACY -> Logger.info("Maps renderer: Legacy")
                        MapsInitializer.Renderer.LATEST -> Logger.info("Maps renderer: Latest")
                    }
                }
            Logger.info("Maps renderer result: $legacyRequest")
        } catch (throwable: Throwable) {
            Logger.error(throwable, "Maps renderer switch failure").send()
        }
    }
}
