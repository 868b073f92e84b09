package softupdate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import app.brochure9.AppUpdateInfo
import app.update.AppUpdateViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import de.zenrorix.android.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Asks the user, in a bottom sheet over the home screen, to update the app. Unlike the hard
 * update, the sheet can be closed and the app used on: "later" dismisses it, "update" opens the
 * store or the update link.
 */
class AppUpdateSoftBottomSheetDialogFragment : BottomSheetDialogFragment() {

    private val appUpdate: AppUpdateInfo by lazy {
        @Suppress("DEPRECATION")
        requireArguments().getParcelable<AppUpdateInfo>(ARG_APP_UPDATE)!!
    }

    private val viewModel: AppUpdateViewModel by viewModel { parametersOf(appUpdate) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_app_update_soft, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val softUpdate = appUpdate as? AppUpdateInfo.Soft
        view.findViewById<TextView>(R.id.appUpdateSoftTitle).text = softUpdate?.title
        view.findViewById<TextView>(R.id.appUpdateSoftDescription).text = softUpdate?.message
        view.findViewById<Button>(R.id.appUpdateSoftUpdateButton).apply {
            softUpdate?.actionButtonText?.let { text = it }
            setOnClickListener { viewModel.update() }
        }
        view.findViewById<Button>(R.id.appUpdateSoftLaterButton).setOnClickListener { viewModel.dismiss() }
        // Either answer closes the sheet.
        viewModel.actions.observe(viewLifecycleOwner) { dismissAllowingStateLoss() }
    }

    companion object {
        private const val ARG_APP_UPDATE = "appUpdate"

        fun newInstance(appUpdate: AppUpdateInfo.Soft) = AppUpdateSoftBottomSheetDialogFragment().apply {
            arguments = bundleOf(ARG_APP_UPDATE to appUpdate)
        }
    }
}
