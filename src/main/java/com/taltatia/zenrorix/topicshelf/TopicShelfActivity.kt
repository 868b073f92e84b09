package com.taltatia.zenrorix.topicshelf

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.taltatia.common.ui_common.LoadingState
import com.taltatia.zenrorix.R
import com.taltatia.zenrorix.architecture.BaseMvvmActivity
import kotlinx.coroutines.launch

/**
 * Shows one topic shelf, opened from the home shelf's "all deals" button or a topic shelf
 * deeplink. The shelf is loaded by its id for the user's location, then shown by
 * [TopicShelfFragment].
 */
class TopicShelfActivity : BaseMvvmActivity<TopicShelfActivityViewModel>() {

    private val topicShelfId: String
        get() = intent.getStringExtra(EXTRA_TOPIC_SHELF_ID).orEmpty()

    override fun getViewModelType(): Class<TopicShelfActivityViewModel> = TopicShelfActivityViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_topic_shelf)
        initToolBar()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        lifecycle.addObserver(viewModel)

        val progress = findViewById<ProgressBar>(R.id.topicShelfProgress)
        val message = findViewById<TextView>(R.id.topicShelfMessage)
        viewModel.loadingState.observe(this) { state ->
            progress.visibility = if (state == LoadingState.Loading) View.VISIBLE else View.GONE
            message.visibility = if (state == LoadingState.ERROR || state == LoadingState.EMPTY) View.VISIBLE else View.GONE
            message.setText(if (state == LoadingState.ERROR) R.string.topic_shelf_error else R.string.topic_shelf_empty)
        }

        // A restored activity finds its fragment in the fragment manager and loads nothing again.
        if (savedInstanceState == null) {
            lifecycleScope.launch {
                viewModel.loadTopicShelfFromDeeplink(topicShelfId).collect { topicShelf ->
                    title = topicShelf.details.displayTitle
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.topicShelfContainer, TopicShelfFragment.newInstance(topicShelf))
                        .commitAllowingStateLoss()
                }
            }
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
        const val EXTRA_TOPIC_SHELF_ID = "extraTopicShelfId"

        /**
         * Starts the topic shelf screen for the shelf with the given id.
         */
        @JvmStatic
        fun launch(context: Context, topicShelfId: String) {
            context.startActivity(
                Intent(context, TopicShelfActivity::class.java)
                    .putExtra(EXTRA_TOPIC_SHELF_ID, topicShelfId)
            )
        }
    }
}
