/*
 * Passes a message to the subclass's log only when its level is at least the logger's level.
 */
package logging

internal abstract class Logger constructor(private var level: LogLevel) {
    fun debug(msg: String) = print(LogLevel.DEBUG, msg)
    abstract fun log(level: LogLevel, msg: String)
    fun error(msg: String) = print(LogLevel.ERROR, msg)
    fun info(msg: String) = print(LogLevel.INFO, msg)

    fun isLoggable(lvl: LogLevel): Boolean {
        // Enum comparison follows declaration order: a WARNING logger passes WARNING and ERROR,
        // but not DEBUG or INFO.
        return level <= lvl
    }

    fun print(lvl: LogLevel, msg: String) {
        if (isLoggable(lvl)) log(lvl, msg)
    }

    /**
     * If you need to do some heavy work before logging.
     */
    inline fun lazyLog(lvl: LogLevel, msg: () -> String) {
        if (isLoggable(lvl)) log(lvl, msg.invoke())
    }

    fun warn(msg: String) = print(LogLevel.WARNING, msg)

}
