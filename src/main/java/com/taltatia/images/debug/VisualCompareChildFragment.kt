/*
 * Shows one page of a side-by-side comparison in which a single image-loading test case is run
 * through three ImageLoader implementations, each drawing into its own ImageView. The page index
 * is stored in the arguments by newInstance and used in onCreateView to pick one lambda from
 * listCalls. onCreateView builds Picasso, Glide and Coil loaders that share the injected tracker,
 * then invokes that lambda once per loader. Each lambda overwrites the shared description text,
 * may set the view's scale type, and calls one ImageLoader method. ARG_PAGES gives the number of
 * cases, so valid page indexes run from 0 to ARG_PAGES - 1.
 */
package com.taltatia.images.debug

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.taltatia.images.ImageLoader
import com.taltatia.images.ImageLoaderTarget
import com.taltatia.images.ImageLoaderTracker
import com.taltatia.images.R
import com.taltatia.images.impls.ImageLoaderCoilImpl
import com.taltatia.images.impls.ImageLoaderGlideImpl
import com.taltatia.images.impls.ImageLoaderPicassoImpl
import org.koin.android.ext.android.inject

class VisualCompareChildFragment : Fragment() {

    /**
     * All three invocations write to this one TextView, so it ends up showing the last description
     * set; because the three texts on a page are identical, this looks the same as one write.
     */
    private lateinit var textViewDesc: TextView
    private lateinit var imageViewPicasso: ImageView
    private lateinit var imageViewGlide: ImageView
    private lateinit var imageViewCoil: ImageView
    /**
     * The loaders are created again on each onCreateView, so they are bound to the context of the
     * current view hierarchy; these fields must not be read before onCreateView has run.
     */
    private lateinit var imageLoaderPicasso: ImageLoader
    private lateinit var imageLoaderGlide: ImageLoader
    private lateinit var imageLoaderCoil: ImageLoader

    /**
     * Resolved lazily through Koin, so the lookup happens on first access in onCreateView. The
     * same instance is passed to all three loaders, so calls with enableTracking = true from every
     * implementation report to one tracker.
     */
    private val tracker: ImageLoaderTracker by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_visual_compare_child, container, false)

        textViewDesc = view.findViewById(R.id.textViewDesc)
        imageViewPicasso = view.findViewById(R.id.imageViewPicasso)
        imageViewGlide = view.findViewById(R.id.imageViewGlide)
        imageViewCoil = view.findViewById(R.id.imageViewCoil)


        // requireContext throws if the fragment is not attached; during onCreateView it is
        // attached.
        imageLoaderPicasso = ImageLoaderPicassoImpl(requireContext(), tracker)
        imageLoaderGlide = ImageLoaderGlideImpl(requireContext(), tracker)
        imageLoaderCoil = ImageLoaderCoilImpl(requireContext(), tracker)

        // requireArguments throws if no bundle was set, and getInt returns 0 for a missing key. A
        // fragment created without newInstance therefore fails or shows the first case.
        val pageNumber = requireArguments().getInt(
            ARG_PAGE_NUMBER
        )
        // An index outside 0 until ARG_PAGES throws IndexOutOfBoundsException. The order Picasso,
        // Glide, Coil also sets the order in which each case's text writes and loader calls
        // happen.
        listCalls[pageNumber].invoke(textViewDesc, imageLoaderPicasso, imageViewPicasso)
        listCalls[pageNumber].invoke(textViewDesc, imageLoaderGlide, imageViewGlide)
        listCalls[pageNumber].invoke(textViewDesc, imageLoaderCoil, imageViewCoil)

        return view
    }

    companion object {

        private const val ARG_PAGE_NUMBER = "pageNumber"

        // One test case per page; each case is run once for every loader implementation.
        @SuppressLint("SetTextI18n")
        private val listCalls =
            listOf<(desc: TextView, loader: ImageLoader, view: ImageView) -> Unit>(
                { desc, loader, view ->
                    desc.text = "loadUrl (fitAndCenterInside = null)"
                    // No scale type is set here, so the view keeps the one it was inflated with.
                    // This gives a baseline for the next case, which differs only in forcing
                    // CENTER_INSIDE.
                    loader.loadUrl(
                        url = "https://images.example/wp-content/uploads/2018/09/brand-media-1.png",
                        imageView = view,
                        enableTracking = true
                    )
                },
                { desc, loader, view ->
                    desc.text =
                        "loadUrl (fitAndCenterInside = null) into CENTER_INSIDE"
                    // The scale type is set before the load starts. Each page is its own fragment
                    // with a freshly inflated view, so this setting does not carry over to other
                    // pages.
                    view.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    loader.loadUrl(
                        url = "https://images.example/wp-content/uploads/2018/09/brand-connect-1.png",
                        imageView = view,
                        enableTracking = true
                    )
                },
                { desc, loader, view ->
                    desc.text =
                        "loadUrl (fitAndCenterInside = true) into CENTER_INSIDE"
                    view.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    // Same as the previous case but with fitAndCenterInside = true, so the pair
                    // isolates the effect of that flag under CENTER_INSIDE.
                    loader.loadUrl(
                        url = "https://images.example/wp-content/uploads/2018/09/brand-reach-3.png",
                        imageView = view,
                        fitAndCenterInside = true,
                        enableTracking = true
                    )
                },
                { desc, loader, view ->
                    desc.text = "loadUrl (fitAndCenterInside = null) - small"
                    // This and the next two cases repeat the three variants above with small
                    // images, so scaling behaviour can be compared at both sizes.
                    loader.loadUrl(
                        url = "https://images.example/wp-content/uploads/2018/08/retailer-a.png",
                        imageView = view,
                        enableTracking = true
                    )
                },
                { desc, loader, view ->
                    desc.text =
                        "loadUrl (fitAndCenterInside = null) into CENTER_INSIDE - small"
                    view.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    loader.loadUrl(
                        url = "https://images.example/wp-content/uploads/2018/08/retailer-b.png",
                        imageView = view,
                        enableTracking = true
                    )
                },
                { desc, loader, view ->
                    desc.text =
                        "loadUrl (fitAndCenterInside = true) into CENTER_INSIDE - small"
                    view.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    loader.loadUrl(
                        url = "https://images.example/wp-content/uploads/2018/08/retailer-c.png",
                        imageView = view,
                        fitAndCenterInside = true,
                        enableTracking = true
                    )
                },
                { desc, loader, view ->
                    desc.text = "loadUrl callbacks (success) - "
                    // The description is reset three times to the same prefix, then each loader's
                    // onFinish appends its own name whenever it completes. After all three
                    // succeed, the text reads the prefix followed by the three names run together,
                    // in completion order rather than call order.
                    loader.loadUrl(
                        url = "https://images.example/wp-content/uploads/2018/09/3.-Full-service-angebot.png",
                        imageView = view,
                        onFinish = { desc.text = desc.text.toString() + loader.getLoaderName() },
                        enableTracking = true
                    )
                },
                { desc, loader, view ->
                    desc.text = "loadUrl callbacks (error) - "
                    // Only onError appends a name, so the text lists only the loaders that
                    // reported a failure, in the order they reported it.
                    loader.loadUrl(
                        url = "https://images.example/wp-content/uploads/2018/09/3.-Full-service-angebot-nothere.png",
                        imageView = view,
                        onError = { desc.text = desc.text.toString() + loader.getLoaderName() },
                        enableTracking = true
                    )
                },
                { desc, loader, view ->
                    desc.text = "loadUrl placeholder"
                    // No onError callback is passed here; the comparison rests on whether each
                    // loader shows the errorDrawable in the view when the load does not succeed.
                    loader.loadUrl(
                        url = "https://images.example/wp-content/uploads/2018/09/brand-media-notexist.png",
                        imageView = view,
                        errorDrawable = view.context.getDrawable(R.drawable.loader_test),
                        enableTracking = true
                    )
                },
                { desc, loader, view ->
                    desc.text = "loadUrl (Target)"
                    // With a Target, the loader does not write into the view itself; only
                    // onBitmapLoaded sets the bitmap, so a failure or the prepare step leaves the
                    // view unchanged.
                    loader.loadUrl(
                        url = "https://images.example/wp-content/uploads/2018/09/brand-connect2-1-1.png",
                        target = object : ImageLoaderTarget {
                            override fun onBitmapLoaded(bitmap: Bitmap) {
                                view.setImageBitmap(bitmap)
                            }

                            override fun onBitmapFailed(e: Exception, errorDrawable: Drawable?) {
                            }

                            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                            }
                        },
                        enableTracking = true
                    )
                },
                { desc, loader, view ->
                    desc.text = "loadResource (ImageView)"
                    // loadResource is called without enableTracking, unlike the URL cases.
                    loader.loadResource(
                        resourceId = R.drawable.loader_test,
                        imageView = view
                    )
                },
                { desc, loader, view ->
                    desc.text = "loadResource (Target)"
                    // Same resource as the previous case, but delivered through a Target whose
                    // onBitmapLoaded sets the bitmap by hand.
                    loader.loadResource(
                        resourceId = R.drawable.loader_test,
                        target = object : ImageLoaderTarget {
                            override fun onBitmapLoaded(bitmap: Bitmap) {
                                view.setImageBitmap(bitmap)
                            }

                            override fun onBitmapFailed(e: Exception, errorDrawable: Drawable?) {
                            }

                            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                            }
                        }
                    )
                },
                { desc, loader, view ->
                    desc.text = "loadUrlResize"
                    // Requests a 50 by 50 result, so the displayed image shows how each loader
                    // applies the requested size.
                    loader.loadUrlResize(
                        url = "https://images.example/wp-content/uploads/2018/08/2-perso-icon-reach.png",
                        imageView = view,
                        imageWidth = 50,
                        imageHeight = 50,
                        enableTracking = true
                    )
                },
                { desc, loader, view ->
                    desc.text = "loadUrlResize (Target)"
                    // Combines the 50 by 50 resize with Target delivery; as with the other Target
                    // cases, only a loaded bitmap reaches the view.
                    loader.loadUrlResize(
                        url = "https://images.example/wp-content/uploads/2018/08/1-shopper-icon-reach.png",
                        target = object : ImageLoaderTarget {
                            override fun onBitmapLoaded(bitmap: Bitmap) {
                                view.setImageBitmap(bitmap)
                            }

                            override fun onBitmapFailed(e: Exception, errorDrawable: Drawable?) {
                            }

                            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                            }
                        },
                        imageWidth = 50,
                        imageHeight = 50,
                        enableTracking = true
                    )
                }
            )

        /**
         * Derived from listCalls, so adding a lambda adds a page. listCalls must stay declared
         * above this line, because companion properties are initialized in order and would
         * otherwise be read before they are set.
         */
        val ARG_PAGES = listCalls.size

        /**
         * Stores the index in the arguments bundle rather than in a field, so it is restored along
         * with the fragment when the system recreates it.
         */
        fun newInstance(pageNumber: Int): VisualCompareChildFragment {
            val fragment = VisualCompareChildFragment()
            val args = Bundle()
            args.putInt(ARG_PAGE_NUMBER, pageNumber)
            fragment.arguments = args
            return fragment
        }
    }
}
