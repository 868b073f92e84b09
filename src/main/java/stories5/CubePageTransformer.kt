package stories5

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * Turns the pages like the faces of a cube: the leaving page rotates away around its inner edge
 * while the next one rotates in.
 */
class CubePageTransformer : ViewPager2.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        page.cameraDistance = page.width * CAMERA_DISTANCE_FACTOR
        page.pivotX = if (position < 0f) page.width.toFloat() else 0f
        page.pivotY = page.height * 0.5f
        page.rotationY = MAX_ROTATION * position
    }

    private companion object {
        const val MAX_ROTATION = 90f
        const val CAMERA_DISTANCE_FACTOR = 20f
    }
}
