/*
 * Keeps the view kit's menu adapter in sync with the state's items and turns item taps into
 * MenuItemClicked events carrying the item id.
 */
package com.taltatia.zenrorix.navigation.more.view.module

import menu.MenuModel
import menu.NavigationEvent
import menu.NavigationState
import com.taltatia.arch.mvi.ViewModule
import menuview.NavigationEffect

class ShowMenuViewModule : ViewModule<NavigationEvent, NavigationState, NavigationEffect>() {

    private fun onMenuItemClick(model: MenuModel.Item) {
        dispatch(NavigationEvent.MenuItemClicked(model.id()))
    }

    override suspend fun handleState(state: NavigationState) {
        requireViewKit().menuAdapter().submitList(state.menuItems())
    }

    override fun onInit() {
        // The listener is set once here, so handleState only needs to submit each new list.
        requireViewKit().menuAdapter().setOnItemClickListener(::onMenuItemClick)
    }

}
