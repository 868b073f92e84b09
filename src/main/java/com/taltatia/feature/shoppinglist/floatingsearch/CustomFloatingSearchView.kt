package com.taltatia.feature.shoppinglist.floatingsearch

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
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
        binding.searchInput.setOnFocusChangeListener { _, hasFocus ->
            binding.suggestionCard.visibility = if (hasFocus) View.VISIBLE else View.GONE
        }
        binding.searchButton.setOnClickListener { binding.searchInput.requestFocus() }
    }
}
