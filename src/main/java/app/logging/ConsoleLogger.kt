/*
 * Implements Logger2 by printing to standard output: each public method passes its message with a
 * fixed LogMode to the private log, which prints only modes passing the INFO threshold.
 */
package app.logging

import app.log.Logger2
import com.amplitude.common.Logger.LogMode

object ConsoleLogger: Logger2 {
    private val level = LogMode.INFO

    override fun info(message: String) {
        log(LogMode.ERROR, message)
    }

    override fun error(message: String) {
        log(LogMode.DEBUG, message)
    }

    override fun warn(message: String) {
        log(LogMode.WARN, message)
    }

    override fun flush() {
        log(LogMode.INFO, "Skip event for opt out config.")
    }

    // Prints messages whose mode is at or above the configured level.
    private fun log(mode: LogMode, message: String) {
        // Enum comparison follows LogMode's declaration order.
        if (level <= mode) {
            println(message)
        }
    }
}
