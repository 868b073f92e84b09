/*
 * Shows a debug screen with the app version, installation or session id, push token and running
 * A/B test enrollments, and lets the user share them as plain text. Injection in onCreate must
 * come before onCreateView, which reads installation data and experiments and wires the adapter's
 * checkbox listener. onStart fetches the push token asynchronously, passes it to the adapter and
 * stores it for the share text. onDestroyView disposes that subscription. Shared text is built
 * from the fields at the moment sharing is chosen.
 */
package com.taltatia.zenrorix.debug

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltatia.ab_test.AbTestManager
import com.taltatia.feature_ab_test.debug.feature_flag.ExperimentDebugActivity
import com.taltatia.common.app.ApplicationInfo
import com.taltatia.common.installation.InstallationManager
import com.taltatia.common.log.Hipster
import com.taltatia.zenrorix.abtest.domain.usecase.InitializeAbTestManagerUseCase
import com.taltatia.zenrorix.dependency_injection.AppDependencyInjection
import com.taltatia.zenrorix.gcm.GcmManager
import com.taltatia.zenrorix.rx.SchedulersProvider
import com.taltatia.settings.AppSettings
import fr.taltatia.android.R
import io.reactivex.disposables.Disposable
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DebugInfoFragment : Fragment(), KoinComponent {

    /**
     * These lateinit fields are filled by the component inject call in onCreate; reading any of
     * them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var debugInfoAdapter: DebugInfoAdapter

    lateinit var schedulersProvider: SchedulersProvider

    lateinit var tokenProvider: GcmManager

    lateinit var installationManager: InstallationManager

    lateinit var applicationInfo: ApplicationInfo

    lateinit var appSettings: AppSettings

    lateinit var abTestManager: AbTestManager

    /**
     * Resolved through Koin on first use, separately from the component injection that fills the
     * lateinit fields.
     */
    private val initializeAbTestManagerUseCase : InitializeAbTestManagerUseCase by inject()

    private var installationId: String? = null
    private var aBTests: String? = null

    private var gcmToken: String? = null
    private var gcmTokenDisposable: Disposable? = null

    /**
     * Null fields are concatenated as the text "null", so sharing before the token arrives shows
     * "null" under the messaging id title.
     */
    private fun createDebugInfo(): String {
        return StringBuilder()
            .append(getString(R.string.debug_info_versionNameTitle) + '\n' + applicationInfo.version + "\n\n")
            .append(getString(R.string.debug_info_versionCodeTitle) + '\n' + applicationInfo.versionCode + "\n\n")
            .append(getString(R.string.debug_info_installationIdTitle) + "\n" + installationId + "\n\n")
            .append(getString(R.string.debug_info_C2DMessagingIdTitle) + "\n" + gcmToken + "\n\n")
            .append(getString(R.string.debug_info_ABTestTitle) + "\n" + aBTests + "\n\n")
            .toString()
    }

    private fun createShareIntent(): Intent {
        return Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
            putExtra(Intent.EXTRA_TEXT, createDebugInfo())
            putExtra(Intent.EXTRA_SUBJECT, getString(R.string.debug_info_mailSubject))
        }
    }

    private fun printAllABTests() {
        // Each entry's second value becomes one line, so an experiment with testName "X" enrolled
        // in "v1" yields "X: v1", and lines are joined with newlines; no experiments gives an
        // empty string.
        aBTests = abTestManager.getRunningExperiments().toList().joinToString("\n") {
            "${it.second.testName}: ${it.second.enrolledVariantName}"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateView, which uses installationManager, appSettings, abTestManager
        // and debugInfoAdapter.
        AppDependencyInjection.getComponent(requireActivity()).inject(this)
        setHasOptionsMenu(true)

        requireActivity().actionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.debug_info_menu, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_debug_info, container, false)

        installationId = installationManager.installationOrSessionId
        // The opt-out warning is appended on its own line below the id, so it appears both on
        // screen and in the shared text.
        if (appSettings.tracking.isTrackingOptOut) {
            installationId += "\n" + getString(R.string.debug_info_optOutWarning)
        }

        // Experiments are read once per view creation and are not refreshed when the debug
        // checkbox is toggled.
        printAllABTests()

        // Both states are saved in the settings flag, but only switching it on reinitializes the
        // A/B test manager.
        debugInfoAdapter.debugOptionCheckboxListener = CompoundButton.OnCheckedChangeListener{ buttonView, isChecked ->
            appSettings.tracking.thirdParty.isApptimizeDebugMode = isChecked
            if (isChecked) {
                initializeAbTestManagerUseCase.run()
            }
        }

        val debugInfoRecyclerView = view.findViewById<RecyclerView>(R.id.debugInfoMainRecyclerView)
        debugInfoRecyclerView.adapter = debugInfoAdapter
        debugInfoRecyclerView.layoutManager = LinearLayoutManager(activity)
        return view
    }

    override fun onDestroyView() {
        // Ends the token subscription so its callbacks stop once the view is torn down.
        gcmTokenDisposable?.dispose()
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // With no activity attached, handling falls through to the superclass. Only the share item
        // returns true directly; home and the experiment screen still return the superclass
        // result.
        activity?.let { context ->
            val id: Int = item.itemId
            when (id) {
                android.R.id.home -> context.finish()
                R.id.menu_item_share_action_provider_action_bar -> {
                    // A null chooser title leaves the system default heading.
                    startActivity(Intent.createChooser(createShareIntent(), null))
                    return true
                }
                R.id.menu_item_apptimize -> startActivity(Intent(context, ExperimentDebugActivity::class.java))
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // doOnSuccess sits above observeOn, so adapter.onSuccess runs on the io scheduler's
        // thread, while doOnError and the final subscribe callbacks run on the ui scheduler.
        gcmTokenDisposable = tokenProvider.gcmTokenAsynchronous
            .doOnSuccess { debugInfoAdapter.onSuccess(it) }
            .subscribeOn(schedulersProvider.io)
            .observeOn(schedulersProvider.ui)
            .doOnError { debugInfoAdapter.onError(it) }
            .subscribe(
                { s -> gcmToken = s },
                { throwable -> Hipster.e(throwable) }
            )
    }
}
