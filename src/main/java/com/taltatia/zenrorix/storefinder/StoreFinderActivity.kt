package com.taltatia.zenrorix.storefinder

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.lifecycleScope
import app.navigation.params.StoreFinderParams
import com.taltatia.api.portal.domain.model.StoreFilterType
import com.taltatia.zenrorix.architecture.BaseMVPActivity
import com.taltatia.zenrorix.search.SearchSuggestionsAdapter
import fr.taltatia.android.R
import javax.inject.Inject

/**
 * Hosts the store finder map. The extras choose what the map shows (all stores near the user, one
 * mall, one store, the stores of a retailer or of a brochure); the search field narrows the map to
 * the retailers that match the query.
 */
class StoreFinderActivity : BaseMVPActivity<StoreFinderContainerContract.Presenter>(),
    StoreFinderContainerContract.View {

    @Inject
    lateinit var searchSuggestionsAdapter: SearchSuggestionsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_store_finder)

        initToolBar()
        supportActionBar?.apply {
            title = intent.getStringExtra(EXTRA_TITLE) ?: getString(R.string.store_finder)
            setDisplayHomeAsUpEnabled(true)
        }
        initSearchView(findViewById(R.id.storeFinderSearchView))

        // A recreated activity keeps the fragment the system restores.
        if (savedInstanceState == null) {
            presenter.onNewInstanceCreated()
            // The store finder's links (StoreFinderDeeplinks) hand their ids over as
            // StoreFinderParams: a store shows itself (the fragment puts it first), else the
            // stores of a brochure, else of the publishers.
            val params = intent.getParcelableExtra<StoreFinderParams>(NAVIGATION_PARAMS)
            val brochureId = params?.brochureId?.stringId
            val publisherIds = params?.publisherIds?.joinToString(",") { it.stringId }
            val mode = when {
                brochureId != null -> StoreFilterType.BROCHURE
                publisherIds != null -> StoreFilterType.PUBLISHER
                else -> StoreFilterType.NONE
            }
            showStoreFinder(
                intent.getStringExtra(EXTRA_MODE) ?: mode.name,
                intent.getStringExtra(EXTRA_FILTER_ID) ?: brochureId ?: publisherIds,
                intent.getStringExtra(EXTRA_STORE_ID) ?: params?.storeId?.stringId.orEmpty()
            )
        }
    }

    private fun initSearchView(searchView: SearchView) {
        searchView.suggestionsAdapter = searchSuggestionsAdapter
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                presenter.startSearch(lifecycleScope, query)
                searchView.clearFocus()
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean = false
        })
        searchView.setOnSuggestionListener(object : SearchView.OnSuggestionListener {
            override fun onSuggestionSelect(position: Int): Boolean = false

            // The chosen suggestion is searched at once, as if it had been typed and submitted.
            override fun onSuggestionClick(position: Int): Boolean {
                val query = searchSuggestionsAdapter.getItemText(position)
                searchView.setQuery(query, false)
                presenter.startSearch(lifecycleScope, query)
                searchView.clearFocus()
                return true
            }
        })
    }

    private fun showStoreFinder(mode: String, filterId: String?, storeId: String) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.storeFinderFragmentContainer, StoreFinderFragment.newInstance(mode, filterId, storeId))
            .commit()
    }

    /**
     * An empty list of ids (nothing matched, or no query) brings back the unfiltered map.
     */
    override fun setPublisherIds(publisherIds: String) {
        if (publisherIds.isEmpty()) {
            showStoreFinder(StoreFilterType.NONE.name, null, "")
        } else {
            showStoreFinder(StoreFilterType.PUBLISHER.name, publisherIds, "")
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val EXTRA_MODE = "extraMode"
        const val EXTRA_FILTER_ID = "extraFilterId"
        const val EXTRA_STORE_ID = "storeId"
        const val EXTRA_TITLE = "extraTitle"
        const val EXTRA_SOURCE = "extraSource"
        private const val NAVIGATION_PARAMS = "navController_typedArguments"

        @JvmStatic
        fun openStoreFinderShowingMall(activity: Activity, mallId: Int) {
            activity.startActivity(
                Intent(activity, StoreFinderActivity::class.java)
                    .putExtra(EXTRA_MODE, StoreFilterType.MALL.name)
                    .putExtra(EXTRA_FILTER_ID, mallId.toString())
            )
        }

        /**
         * Shows the stores that carry the brochure, titled with the retailer's name; the source
         * names the screen the user came from.
         */
        @JvmStatic
        @JvmOverloads
        fun openStoreFinderShowingStoresWithBrochure(
            activity: Activity,
            brochureId: Long,
            publisherName: String?,
            source: String? = null
        ) {
            activity.startActivity(
                Intent(activity, StoreFinderActivity::class.java)
                    .putExtra(EXTRA_MODE, StoreFilterType.BROCHURE.name)
                    .putExtra(EXTRA_FILTER_ID, brochureId.toString())
                    .putExtra(EXTRA_TITLE, publisherName)
                    .putExtra(EXTRA_SOURCE, source)
            )
        }
    }
}
