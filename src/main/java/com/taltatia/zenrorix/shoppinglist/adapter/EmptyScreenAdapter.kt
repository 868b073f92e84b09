/*
 * Pager adapter for the empty-screen tutorial. It reports slidesLength pages and creates a fresh
 * ShoppingListEmptyScreenFragment per position, so any position past 0 shows the second slide.
 */
package com.taltatia.zenrorix.shoppinglist.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.taltatia.zenrorix.shoppinglist.ShoppingListEmptyScreenFragment

class EmptyScreenAdapter(val slidesLength: Int, fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager) {
    override fun getCount() = slidesLength

    override fun getItem(position: Int): Fragment = ShoppingListEmptyScreenFragment.newInstance(position)
}
