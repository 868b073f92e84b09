/*
 * Holds the stories view binding together with its pager adapter, its fragment manager and a
 * callback that closes the view.
 */
package stories2

import androidx.fragment.app.FragmentManager
import app.databinding.StoriesBinding
import app.mvi.ViewBindingHolder
import stories5.StoriesPagerAdapter

class StoriesBindingHolder(
    override val viewBinding: StoriesBinding,
    val adapter: StoriesPagerAdapter,
    val fragmentManager: FragmentManager,
    val closeView: () -> Unit
) : ViewBindingHolder<StoriesBinding>
