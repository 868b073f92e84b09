package com.taltatia.common.log

/**
 * Format and arguments stay unformatted here; logToCrashlytics formats them only when it records.
 */
class HipsterToken(val throwable: Throwable?, val format: String?, vararg val formatArguments: Any?) {
    fun send() {
        Hipster.sendToPolice(this)
    }

    /** Another name of [send]. */
    fun log() = send()

    /** Another name of [send]. */
    fun report() = send()
}
