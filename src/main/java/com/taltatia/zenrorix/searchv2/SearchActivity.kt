package com.taltatia.zenrorix.searchv2

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.taltatia.zenrorix.navigation.BaseFragmentActivity
import fr.taltatia.android.R

/**
 * Search results of the search intents (ACTION_SEARCH with the query in the SearchManager.QUERY
 * extra, or ACTION_VIEW with the query as data). Hosts [SearchFragment] and hands every new
 * search intent on to it, so a search started while the screen is open replaces the results.
 */
class SearchActivity : BaseFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_generic_toolbar)
        initToolBar()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        if (supportFragmentManager.findFragmentById(R.id.content) == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.content, SearchFragment())
                .commitNow()
        }
        // The intent that started the screen is the first search.
        if (savedInstanceState == null) {
            deliverIntent(intent)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        deliverIntent(intent)
    }

    private fun deliverIntent(intent: Intent) {
        (supportFragmentManager.findFragmentById(R.id.content) as? IntentReceiver)?.onNewIntent(intent)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
