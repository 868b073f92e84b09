/*
 * Runs a function only when at least 500 ms have passed since the previous call, and drops calls
 * that arrive sooner.
 */
package app.common

class ClickThrottle() {
    private var lastRunTime = System.currentTimeMillis()

    fun runThrottled(function: () -> Unit) {
        val runAt = System.currentTimeMillis()
        // don't run if called less than 500ms ago
        val isAllowedToRun = (runAt - lastRunTime < 500).not()
        if (isAllowedToRun) {
            lastRunTime = System.currentTimeMillis()
            function()
        } else {
            // A dropped call still restarts the 500 ms window, so taps every 300 ms all stay
            // blocked; the first window starts at construction.
            lastRunTime = System.currentTimeMillis()
        }
    }


}
