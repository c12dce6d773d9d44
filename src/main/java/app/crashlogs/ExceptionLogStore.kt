package app.crashlogs

import java.io.File

/**
 * The logged exceptions in the crash reporter's folder, newest first.
 */
object ExceptionLogStore {

    internal const val SUFFIX = "_exception.txt"

    @JvmStatic
    fun loadAll(): List<File> = CrashLogStore.logFiles().filter { it.name.endsWith(SUFFIX) }
}
