/*
 * Hosts the unified search results. onCreate resolves UnifiedSearchParams and stores them. On a
 * fresh start it sends a search event when a deeplink path is present, then shows the results
 * fragment. Later deeplinks go through onDeepLink and swap in a new fragment without tracking.
 * Back always goes through closeOrGoHome.
 */
package com.taltatia.feature.search.view

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import app.language4.AppConfig
import app.base.BaseActivity
import com.taltatia.navigation.LaunchParams
import com.taltatia.navigation.ParsedURL
import databinding.UnifiedSearchActivityBinding
import de.zenrorix.android.R
import org.koin.core.component.inject
import app.navigation.params.UnifiedSearchParams
import app.search.InputMethod
import app.search.SearchEntryPoint
import app.search.SearchEvent
import app.session2.SessionTokens
import app.tracking2.TrackingEventProcessor

class UnifiedSearchActivity : BaseActivity() {
    companion object

    private val searchExecutor by inject<TrackingEventProcessor>()
    private val sessionProvider by inject<SessionTokens>()
    private val appConfig by inject<AppConfig>()
    private var launchParams: UnifiedSearchParams? = null

    /**
     * If this activity is alone in its task, finishing would leave the app, so the home deeplink
     * is opened first. Otherwise finishing just returns to the previous screen.
     */
    private fun closeOrGoHome() {
        if (isTaskRoot) {
            navHost.navigateToDeeplink("home")
        }
        finish()
    }

    private fun showSearchFragment(
        searchQuery: String,
        saveSearchToHistory: Boolean,
    ) {
        val fragmentManager = supportFragmentManager
        val containerId = R.id.unified_search_container
        val existingFragment = fragmentManager.findFragmentById(containerId)

        // An empty container means the first show, so add uses commitNow and the fragment exists
        // at once. Later shows replace it with commitAllowingStateLoss, which does not throw after
        // state is saved but may lose the change on restore.
        when {
            existingFragment == null -> {
                fragmentManager.beginTransaction()
                    .add(
                        containerId,
                        SearchResultsFragment.newInstance(searchQuery, saveSearchToHistory),
                    )
                    .commitNow()
            }

            else -> {
                fragmentManager.beginTransaction()
                    .replace(
                        containerId,
                        SearchResultsFragment.newInstance(searchQuery, saveSearchToHistory),
                    )
                    .commitAllowingStateLoss()
            }
        }
    }

    /**
     * Only UnifiedSearchParams change the screen. Null or any other params type is ignored.
     */
    override fun onDeepLink(
        parsedURL: ParsedURL,
        launchParams: LaunchParams?,
    ) {
        (launchParams as? UnifiedSearchParams)?.let {
            showSearchFragment(it.searchQuery, it.saveToHistory)
        }
    }

    /**
     * Every launch is accepted.
     */
    override fun onLaunch(launchParams: LaunchParams): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        launchParams = getNavigatorFacade().resolveArguments<UnifiedSearchParams>()

        val binding = UnifiedSearchActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Runs only on a fresh start. After recreation the fragment manager restores the existing
        // fragment, and repeating this would track the event a second time.
        if (savedInstanceState == null) {
            // Missing params give an empty query, no history saving and no deeplink.
            val searchQuery = launchParams?.searchQuery.orEmpty()
            val saveSearchToHistory = launchParams?.saveToHistory ?: false
            val deeplink = launchParams?.deeplinkPath.orEmpty()

            if (deeplink.isNotBlank()) {
                searchExecutor.track(
                    SearchEvent(
                        query = searchQuery,
                        searchId = sessionProvider.refreshToken(),
                        entryPoint = SearchEntryPoint.PREDEFINED,
                        inputMethod = InputMethod.DEEPLINK,
                        referer = "${appConfig.uriScheme}://$deeplink",
                    ),
                )
            }
            showSearchFragment(searchQuery, saveSearchToHistory)
        }

        // With this activity as owner, the callback is removed when its lifecycle is destroyed.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    closeOrGoHome()
                }
            },
        )
    }
}
