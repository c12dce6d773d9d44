package logging

import timber.log.Timber

/**
 * The app's log: each call goes to Timber, at the level its name gives. [logger] offers the same
 * log under level names (info, notice, warn, error).
 */
object AppLogger {
    @JvmStatic
    fun d(message: String) = Timber.d(message)

    @JvmStatic
    fun debug(message: String) = Timber.d(message)

    @JvmStatic
    fun e(throwable: Throwable, message: String) = Timber.e(throwable, message)

    @JvmStatic
    fun logError(message: String) = Timber.e(message)

    @JvmStatic
    fun error(throwable: Throwable, message: String) = Timber.e(throwable, message)

    @JvmField
    val logger = Logger()

    class Logger {
        fun log(message: String) = Timber.d(message)

        fun info(message: String) = Timber.i(message)

        fun notice(message: String) = Timber.i(message)

        fun warn(message: String) = Timber.w(message)

        fun error(throwable: Throwable, message: String) = Timber.e(throwable, message)
    }
}
