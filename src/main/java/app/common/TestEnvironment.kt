/*
 * Detects whether the code runs under JUnit by scanning the current thread's call stack for any
 * class in the org.junit package.
 */
package app.common

object TestEnvironment {

    /**
     * Computed on first access only, so the answer reflects the stack of whichever thread reads
     * isUnitTest first.
     */
    private val unitTestDetected by lazy { detectUnitTest() }

    private fun detectUnitTest(): Boolean {
        var found = false
        val stack = Thread.currentThread().stackTrace
        for (stackFrame in stack) {
            val className = stackFrame.className
            if (className.contains("org.junit.")) {
                found = true
                break
            }
        }
        return found
    }

    val isUnitTest: Boolean get() = unitTestDetected
}
