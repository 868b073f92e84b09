/*
 * Keeps one granted flag that starts false, is set by grant and cleared by revoke.
 */
package consent3

import app.logging.Logger

abstract class ConsentManager {
    private var granted = false

    open fun init(){
        Logger.log("initSDK")
    }

    protected val isGranted get() = granted

    /**
     * The flag is private, so an override that skips super leaves isGranted unchanged.
     */
    open fun grant(changeSource: ChangeSource) {
        granted = true
    }

    open fun revoke(changeSource: ChangeSource) {
        granted = false
    }
}
