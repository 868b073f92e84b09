/*
 * Feeds a home screen collection widget with brochure rows. onDataSetChanged loads brochures for
 * the widget config into an in-memory list, and the host then asks for the count, ids and one
 * RemoteViews per position built from that list. Each row gets a title, validity text, a thumbnail
 * loaded and scaled through the image loader, and a fill-in intent for the row button carrying the
 * brochure's id, dynamic flag and placement. Destroying the factory completes the job passed in by
 * its creator.
 */
package widget

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import app.brochure9.BrochureId
import app.widget.brochures.BrochureListSource
import com.taltatia.zenrorix.R
import image.loader.ImageLoader
import app.imageurl.ImageSize
import app.image2.buildImageUrl
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.runBlocking
import app.logging.Logger
import brochure.model.WidgetBrochureState
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class WidgetRemoteViewsFactory(
    context: Context,
    private val widgetConfig: Int,
    private val parentJob: CompletableJob,
) : RemoteViewsService.RemoteViewsFactory, KoinComponent {
    /**
     * Item dimensions in pixels, used both for the thumbnail URL width and for the scale and crop
     * size of the loaded bitmap.
     */
    private val itemWidth = context.resources.getDimension(R.dimen.widget_brochure_list_item_width)
    private val itemHeight = context.resources.getDimension(R.dimen.widget_brochure_list_item_height)
    private val packageName = context.applicationContext.packageName
    private val repository: BrochureListSource by inject()
    private val imageLoader: ImageLoader by inject()
    private val items = mutableListOf<WidgetBrochureState>()

    override fun onCreate() {
        // no-op for initializing the data source
    }

    override fun onDestroy() {
        parentJob.complete()
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        // give the item at the position a stable id
        return items.getOrNull(position)
            ?.id
            ?.let { it.stringId.hashCode().toLong() }
            ?: 0L
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    override fun getViewAt(position: Int): RemoteViews? {
        val view = RemoteViews(packageName, R.layout.widget_brochure_list_item)
        // A position outside the loaded list returns the bare layout without text, image or click
        // intent.
        val brochure = items.getOrNull(position) ?: return view
        view.setTextViewText(R.id.widget_brochure_list_item_title, brochure.title)
        view.setTextViewText(R.id.widget_brochure_list_item_subtitle, brochure.validity)

        val bitmap: Bitmap? = try {
            val url = brochure.previewImage.buildImageUrl(
                width = itemWidth.toInt(),
                imagePolicy = ImageSize.THUMBNAIL,
            ) ?: ""

            imageLoader.loadTransformed(
                url = url,
                transformation = WidgetItemTransformation(itemWidth, itemHeight),
                hardware = false,
            )
        } catch (e: Exception) {
            Logger.error(e, "Failed to load and transform RemoteView.")
            null
        }

        if (bitmap != null) {
            view.setImageViewBitmap(
                R.id.widget_brochure_list_item_image,
                bitmap,
            )
        } else {
            // Without a bitmap, whether from a failed load or a caught exception, the row returns
            // null instead of a view with text only.
            return null
        }
        val fillInIntent = Bundle().apply {
            putString("new_id", brochure.id.stringId)
            putBoolean("isDynamic", brochure.isDynamic)
            putString("source_placement", brochure.placement.simpleString)
        }.let {
            Intent().putExtras(it)
        }
        view.setOnClickFillInIntent(R.id.widget_brochure_list_item_button, fillInIntent)

        return view
    }

    override fun getLoadingView(): RemoteViews? {
        return null // use default loading view
    }

    override fun getViewTypeCount(): Int {
        return 1
    }

    override fun onDataSetChanged() {
        // loads the items necessary for the data source
        runBlocking {
            items.clear()
            items.addAll(repository.loadBrochures(widgetConfig))
        }
    }
}
