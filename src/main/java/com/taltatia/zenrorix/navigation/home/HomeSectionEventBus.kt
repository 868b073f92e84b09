package com.taltatia.zenrorix.navigation.home

import android.content.Intent
import android.os.Bundle

import androidx.viewpager.widget.ViewPager

import io.reactivex.Observable

/**
 * Translates user interaction in the home sections into Rx observables
 * so our UI components can react to these events in the right way.
 */
interface HomeSectionEventBus : ViewPager.OnPageChangeListener {
    /**
     * Handles a new intent that may point to a specific [HomeSection] to open.
     */
    fun onNewIntent(intent: Intent)

    fun getHomeSectionNavigationObservable(): Observable<Event>

    fun getHomeExtrasUpdatedObservable(): Observable<Bundle>

    /**
     * Mirrors BottomNavigationEventBus.Event, but carries a HomeSection.
     */
    data class Event(val type: Type, val section: HomeSection)

    enum class Type {
        LEAVE, VISIT, FOCUS_CHANGE
    }

    val lastSectionVisited: HomeSection

    /**
     * Notify the last section has received focus via clicking on the tabs of the parent View
     */
    fun onChangeFocus()

    companion object {
        // Shared key, so every writer and reader of these extras must use this exact string.
        const val EXTRA_TABBED_FRAGMENTS_EXTRAS = "extraTabbedFragmentsExtras"
    }
}
