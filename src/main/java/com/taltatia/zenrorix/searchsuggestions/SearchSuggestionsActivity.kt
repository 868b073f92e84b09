/*
 * Hosts the search suggestions screen. It reads the query from the navigation arguments, using an
 * empty string when there are none, and hands it to a single SearchSuggestionsFragment.
 */
package com.taltatia.zenrorix.searchsuggestions

import android.os.Bundle
import com.taltatia.zenrorix.R
import com.taltatia.zenrorix.navigation.BaseNavigationActivity
import app.navigation.params.SearchSuggestionsParams

class SearchSuggestionsActivity : BaseNavigationActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_suggestions)

        val params: SearchSuggestionsParams? = getNavigatorFacade().resolveArguments<SearchSuggestionsParams>()
        val query = params?.query.orEmpty()

        // After recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.contentView, SearchSuggestionsFragment.newInstance(query))
                .commit()
        }
    }
}
