/*
 * Builds the stories screen. It creates a pager adapter from the view context and the view model,
 * then sets that adapter and a cube page transformer on the gallery. It returns a holder whose
 * close callback removes the fragment tagged StoriesFragment. storiesViewModel must be assigned
 * before create runs.
 */
package stories2

import app.databinding.StoriesBinding
import app.mvi.ViewContext
import app.mvi.ViewKitFactory
import stories5.CubePageTransformer
import stories5.StoriesPagerAdapter
import stories5.StoriesViewModel

internal class StoriesViewFactory : ViewKitFactory<StoriesBinding, StoriesBindingHolder> {

    lateinit var storiesViewModel: StoriesViewModel

    private fun removeStoriesFragment(viewContext: ViewContext) {
        val storiesFragment = viewContext.activity.supportFragmentManager.findFragmentByTag(
            "StoriesFragment"
        )
        // When no fragment has that tag, closing does nothing.
        if (storiesFragment != null) {
            viewContext.activity.supportFragmentManager
                .beginTransaction()
                .remove(storiesFragment)
                .commitAllowingStateLoss()
        }
    }

    override fun create(viewContext: ViewContext, binding: StoriesBinding): StoriesBindingHolder {
        val adapter = StoriesPagerAdapter(
            viewContext.fragmentManager,
            viewContext.lifecycle,
            storiesViewModel
        )

        binding.storiesGallery.apply {
            this.adapter = adapter
            this.layoutAnimation = null
            this.setPageTransformer(CubePageTransformer())
        }

        return StoriesBindingHolder(
            viewBinding = binding,
            adapter = adapter,
            fragmentManager = viewContext.fragmentManager,
            closeView = { removeStoriesFragment(viewContext) })
    }
}
