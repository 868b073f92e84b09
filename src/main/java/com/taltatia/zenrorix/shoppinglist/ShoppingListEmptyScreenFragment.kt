/*
 * Shows one page of the empty shopping-list tutorial. newInstance stores the page position in the
 * fragment arguments, and onCreateView reads it back. getShoppingListEmptyModelFromPosition then
 * maps it to an image, title and text resource, which are applied to the inflated binding.
 */
package com.taltatia.zenrorix.shoppinglist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.taltatia.zenrorix.shoppinglist.domain.model.ShoppingListEmptyScreenModel

import de.zenrorix.android.b.t1

import fr.taltatia.android.R

class ShoppingListEmptyScreenFragment : Fragment() {

    companion object {
        const val ARG_POSITION = "position"

        /**
         * Only position 0 gets the first slide; every other value, including negatives or 5, falls
         * through to the second slide.
         */
        fun getShoppingListEmptyModelFromPosition(position: Int): ShoppingListEmptyScreenModel {
            return when(position) {
                0 ->
                    ShoppingListEmptyScreenModel(
                            R.drawable.shopping_list_empty_tutorial_1,
                            R.string.shopping_list_empty_title_slide_1,
                            R.string.shopping_list_empty_text_slide_1
                    )
                else ->
                    ShoppingListEmptyScreenModel(
                            R.drawable.shopping_list_empty_tutorial_2,
                            R.string.shopping_list_empty_title_slide_2,
                            R.string.shopping_list_empty_text_slide_2
                    )
            }
        }

        /**
         * Passing the position through arguments rather than a constructor lets the framework
         * recreate the fragment on the same page.
         */
        fun newInstance(position: Int) = ShoppingListEmptyScreenFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_POSITION, position)
            }
        }

    }

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: t1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = t1.L(inflater, container, false)

        // Missing arguments or a missing key both yield position 0, the first slide.
        val shoppingListEmptyScreenModel: ShoppingListEmptyScreenModel =
                getShoppingListEmptyModelFromPosition(arguments?.getInt(ARG_POSITION) ?: 0)

        binding.x.setImageResource(shoppingListEmptyScreenModel.drawableResourceId)
        binding.z.setText(shoppingListEmptyScreenModel.titleResourceId)
        binding.y.setText(shoppingListEmptyScreenModel.subTitleResourceId)

        return binding.r()
    }
}
