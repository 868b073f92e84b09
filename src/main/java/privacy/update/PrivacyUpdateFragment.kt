/*
 * Shows a privacy-policy change screen whose title, description and buttons come from the view
 * model's state flow. onCreateView inflates the binding and sends the accept, deny and personalize
 * clicks to view-model calls. onViewCreated collects the state and rebuilds the description on
 * every emission. replaceUrlSpan turns each HTML link into a span that opens the link through
 * in-app deeplink navigation. The binding is cleared in onDestroyView, so every later state update
 * is skipped through the safe calls.
 */
package privacy.update

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.TypefaceSpan
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.ui.compose.KoinFragment
import databinding.PrivacyUpdateBinding
import app.text.bullet.HtmlBulletFormatter
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import privacy.ChangeCount
import app.screen2.ComposeScreen
import app.screen2.PreferenceKey
import app.ui.setDebouncedClickListener

class PrivacyUpdateFragment : KoinFragment(), ComposeScreen {

    /**
     * Non-null only between onCreateView and onDestroyView; the collector below depends on this
     * through its safe call.
     */
    private var binding: PrivacyUpdateBinding? = null
    private val viewModel: PrivacyUpdateViewModel by viewModel()

    override val component: PreferenceKey = createFullScreen("gdpr_update")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = PrivacyUpdateBinding.inflate(inflater, container, false)
        binding?.privacyPolicyChangeAccept?.setDebouncedClickListener { viewModel.acceptOptionalProcessors() }
        binding?.privacyPolicyChangeDeny?.setDebouncedClickListener { viewModel.denyOptionalProcessors() }
        binding?.privacyPolicyChangePersonalize?.setDebouncedClickListener {
            viewModel.openPersonalize()
        }
        // The binding was assigned just above, so the non-null assertion cannot fail here.
        return binding?.root!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the view tree be garbage-collected while the fragment
        // instance stays on the back stack.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val state = viewModel.state
        // The view lifecycle scope cancels this collection when the view is destroyed. Each
        // emission overwrites the title, description and button visibility.
        viewLifecycleOwner.lifecycleScope.launch {
            state.collect {
                binding?.apply {
                    privacyPolicyChangeTitle.text = it.title
                    privacyPolicyChangeDescription.apply {
                        val description = HtmlBulletFormatter.fromHtmlWithBullets(it.description, resources)
                        // The URL spans are read into an array before the loop, so adding and
                        // removing spans inside replaceUrlSpan does not change what is iterated.
                        description.getSpans(0, description.length, URLSpan::class.java).forEach { span ->
                            replaceUrlSpan(description, span)
                        }
                        text = description
                        // Without LinkMovementMethod, the TextView does not send taps to the
                        // ClickableSpans.
                        movementMethod = LinkMovementMethod.getInstance()
                    }
                    // NoAction hides both the one-change group and the personalize button,
                    // OneChange shows only the group, and MultipleChanges shows both.
                    when (it.changeCount) {
                        ChangeCount.NoAction -> {
                            privacyPolicyChangeOneChangeGroup.isVisible = false
                            privacyPolicyChangePersonalize.isVisible = false
                        }
                        ChangeCount.OneChange -> {
                            privacyPolicyChangeOneChangeGroup.isVisible = true
                            privacyPolicyChangePersonalize.isVisible = false
                        }
                        ChangeCount.MultipleChanges -> {
                            privacyPolicyChangeOneChangeGroup.isVisible = true
                            privacyPolicyChangePersonalize.isVisible = true
                        }
                    }
                }
            }
        }
    }

    /**
     * The start, end and flags are read before the URLSpan is removed, because a detached span no
     * longer reports its range. The replacements copy that range exactly, so a link over
     * characters 10 to 24 gets a ClickableSpan and a TypefaceSpan over 10 to 24.
     */
    private fun replaceUrlSpan(spannable: SpannableStringBuilder, urlSpan: URLSpan) {
        val spanStart = spannable.getSpanStart(urlSpan)
        val spanEnd = spannable.getSpanEnd(urlSpan)
        val spanFlag = spannable.getSpanFlags(urlSpan)
        spannable.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    navigatorController.navigateToDeeplink(urlSpan.url)
                }
            },
            spanStart,
            spanEnd,
            spanFlag
        )
        spannable.setSpan(TypefaceSpan("sans-serif-medium"), spanStart, spanEnd, spanFlag)
        // Removing the URLSpan means a tap fires only the deeplink ClickableSpan and not the
        // span's own URL opening as well.
        spannable.removeSpan(urlSpan)
    }
}
