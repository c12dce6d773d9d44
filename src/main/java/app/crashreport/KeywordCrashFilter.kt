/*
 * Holds a keyword list and passes it, with each throwable or each downloaded file, to static
 * helpers of the crash filter and the model manager.
 */
package app.crashreport

import com.facebook.appevents.internal.FileDownloadTask
import com.facebook.appevents.ml.ModelManager
import com.rudderstack.android.ruddermetricsreporterandroid.error.CrashFilter
import java.io.File

class KeywordCrashFilter(private val keyWords: List<String>) : CrashFilter, FileDownloadTask.Callback {

    override fun a(e: Throwable): Boolean {
        return CrashFilter.a(e, keyWords)
    }

    override fun onComplete(file: File) {
        ModelManager.TaskHandler.b(keyWords, file)
    }

}
