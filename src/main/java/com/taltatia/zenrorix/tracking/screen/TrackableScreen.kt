package com.taltatia.zenrorix.tracking.screen

/**
 * Android-specific interface - to be used on the topmost fragment of a given screen. In case
 * of android complex screens constructed through view pager there should be only one [TrackableScreen]
 * implementor - the view pager's host
 */
interface TrackableScreen {
    /**
     * The only member without a default: every other method passes this to a top-level function of
     * the same name. With a view pager only the host implements this interface, so this single
     * value stands for every page. A getter that builds new data with the default id would give a
     * fresh screenId on each read.
     */
    val screenData: TrackableScreenData

    /**
     * Conventionally matches the current fragment (or activity) canonical class name
     *
     * Always override this for Activities, where class names do not provide enough context
     */
    fun getScreenName(): String = screenName(this)

    /**
     * Generates a new screen id with a unique screen name
     *
     * Use this for a ViewPager, the fragment in a ViewPager or when the screen contains inner screens like bottom sheet, dialog, alert, popup,...
     *
     * @param screenName the screen name of this screen - usually it is the same as the fragment or activity class name
     */
    fun screen(screenName: String): TrackableScreenData = screen(this, screenName)

    /**
     * Generates a new screen id with a unique screen name - keeping stable screen ids
     *
     * Use this when the screen contains inner screens like bottom sheet, dialog, alert, popup,...
     *
     * @param screenName the screen name of this screen - usually it is the same as the fragment or activity class name
     */
    fun stableIds(screenName: String): TrackableScreenData = stableIds(this, screenName)

    /**
     * Generates a new screen id with a unique screen name
     *
     * Fragments of dialogs (not just DialogFragment!) or when the screen contains inner screens like bottom sheet, dialog, alert, popup,...
     *
     * @param screenName the screen name of this screen - usually it is the same as the fragment or activity class name
     */
    fun dialog(screenName: String): TrackableScreenData = dialog(this, screenName)
}
