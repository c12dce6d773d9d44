package app.crashlogs

import com.ralvolia.core.crash.reports.utils.CrashExceptionHandler
import com.ralvolia.core.ui.recyclerview.loop.helpers.ViewUtils2
import java.io.File

/**
 * The crash logs in the crash reporter's folder, newest first. Exception logs, whose names end in
 * "_exception.txt", are left to [ExceptionLogStore].
 */
object CrashLogStore {

    @JvmStatic
    fun loadAll(): List<File> =
        logFiles().filterNot { it.name.endsWith(ExceptionLogStore.SUFFIX) }

    internal fun logFiles(): List<File> {
        val folder = File(ViewUtils2.appContext?.filesDir, CrashExceptionHandler.CRASH_REPORTS_DIR)
        // listFiles() is null when the folder is missing or unreadable: then there are no logs.
        return folder.listFiles()
            ?.filter { it.isFile && it.name.endsWith(".txt") }
            ?.sortedByDescending { it.lastModified() }
            .orEmpty()
    }
}
