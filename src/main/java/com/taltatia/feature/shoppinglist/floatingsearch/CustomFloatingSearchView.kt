package com.taltatia.feature.shoppinglist.floatingsearch

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ShoppingListSearchBinding

/**
 * The search bar that floats above the shopping list: a text field with a search button, and a
 * card below it with the suggestions for the text typed. The card shows only while the field has
 * the focus.
 */
class CustomFloatingSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ShoppingListSearchBinding =
        ShoppingListSearchBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.suggestionCard.visibility = View.GONE
        binding.suggestionList.layoutManager = LinearLayoutManager(context)
        binding.searchInput.setOnFocusChangeListener { _, hasFocus ->
            binding.suggestionCard.visibility = if (hasFocus) View.VISIBLE else View.GONE
        }
        binding.searchButton.setOnClickListener { binding.searchInput.requestFocus() }
    }

    /**
     * Called with the text after every change.
     */
    fun setOnQueryChangedListener(listener: (String) -> Unit) {
        binding.searchInput.doAfterTextChanged { listener(it?.toString().orEmpty()) }
    }

    /**
     * Called with the text when the keyboard's action is pressed on a non-blank text.
     */
    fun setOnSubmitListener(listener: (String) -> Unit) {
        binding.searchInput.setOnEditorActionListener { view, actionId, event ->
            val query = view.text?.toString().orEmpty()
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH ||
                actionId == EditorInfo.IME_NULL
            ) {
                if (query.isNotBlank() && (event == null || event.action == KeyEvent.ACTION_DOWN)) listener(query.trim())
                true
            } else {
                false
            }
        }
    }

    fun setSuggestionAdapter(adapter: RecyclerView.Adapter<*>) {
        binding.suggestionList.adapter = adapter
    }

    /**
     * Empties the field and closes the suggestions.
     */
    fun clearQuery() {
        binding.searchInput.setText("")
        binding.searchInput.clearFocus()
    }
}
