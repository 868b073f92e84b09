/*
 * Lets a screen describe itself through a PreferenceKey, and screenName defaults to that key's
 * name. The helpers build keys for dialogs, which default to Popup and track the previous screen
 * on exit, and for full screens, optionally with stable ids.
 */
package app.screen2

interface ComposeScreen {
    val screenName: String
        get() = component.screenName

    val component: PreferenceKey

    fun dialog(
        screenName: String,
        screenType: InjectionParameters? = null
    ): PreferenceKey {
        return PreferenceKey(screenName, screenType ?: InjectionParameters.Popup, false, true)
    }

    enum class InjectionParameters {
        Full, Popup
    }

    fun createFullScreen(screenName: String): PreferenceKey {
        return PreferenceKey(screenName, InjectionParameters.Full, false, false)
    }

    fun createStableFullScreen(screenName: String): PreferenceKey {
        return PreferenceKey(screenName, InjectionParameters.Full, true, false)
    }
}
