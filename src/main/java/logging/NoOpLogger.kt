package logging

/**
 * With level NONE only NONE is loggable, and log discards even that.
 */
internal class NoOpLogger : Logger(LogLevel2.NONE) {
    override fun log(level: LogLevel2, msg: String) = Unit
}
