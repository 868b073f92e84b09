package stories5

/**
 * A screen that plays stories and can be paused and resumed from outside, for example when an
 * overlay covers it.
 */
interface PlaybackControl {
    fun pausePlayback()
    fun resumePlayback()
}
