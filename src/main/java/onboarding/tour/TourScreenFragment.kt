/*
 * Shows one tour page. The factory stores the position, the image-fallback flag and the serialized
 * screen type in the arguments bundle, and the lazy readers decode them when bindScreen first runs
 * from onViewCreated. bindScreen looks the page up in TourPages and fills the binding with either
 * a static drawable or an animation, plus the title and subtitle. The binding exists only between
 * onCreateView and onDestroyView.
 */
package onboarding.tour

import databinding.TourScreenBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import tour.pages.TourPages
import app.screen2.ComposeScreen
import app.screen2.deserialize
import app.screen2.serialize
import app.ui.compose.KoinFragment

class TourScreenFragment : KoinFragment() {
    private val position by lazy { readPositionArgument() }
    private val fallbackToImage by lazy { readFallbackArgument() }
    private val screenType by lazy { readScreenTypeArgument() }

    private var binding: TourScreenBinding? = null

    /**
     * Use create rather than the constructor: the argument keys written here must match the ones
     * read below, or the page falls back to the defaults.
     */
    companion object Factory {
        fun create(
            position: Int,
            fallbackImage: Boolean,
            screenType: ComposeScreen.InjectionParameters,
        ) = TourScreenFragment().apply {
            arguments = bundleOf(
                "object" to position,
                "fallback" to fallbackImage,
                "screenType" to screenType.serialize(),
            )
        }
    }

    /**
     * Without arguments the readers default to position 0, animation rather than image, and the
     * Full screen type.
     */
    private fun readPositionArgument() = arguments?.getInt("object") ?: 0

    private fun readFallbackArgument() = arguments?.getBoolean("fallback") ?: false

    private fun readScreenTypeArgument(): ComposeScreen.InjectionParameters {
        val screenTypeName = arguments?.getString("screenType")
        return screenTypeName?.let {
            it.deserialize()
        } ?: ComposeScreen.InjectionParameters.Full
    }

    private fun bindScreen() {
        val screen = TourPages.pagesFor(position, screenType).screenModel

        // binding?.run does nothing once the view is gone.
        binding?.run {
            if (fallbackToImage) {
                animation.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        screen.imageResourceId,
                    ),
                )
            } else {
                animation.setAnimation(screen.animationResourceId)
            }

            title.setText(getString(screen.titleResourceId))
            subtitle.setText(getString(screen.subTitleResourceId))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = TourScreenBinding.inflate(inflater, container, false).also { bnd ->
        this.binding = bnd
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindScreen()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment instance does not keep the destroyed view tree alive after its
        // view is gone.
        binding = null
    }
}
