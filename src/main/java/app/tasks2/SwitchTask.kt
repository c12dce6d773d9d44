/*
 * Runs one of several small jobs chosen by an integer kind, casting target to the type that kind
 * expects. A wrong pairing of kind and target throws ClassCastException when run. Kind 22 deletes
 * log files, then posts a kind 21 task that wraps itself to the UI thread, and that task reloads
 * both crash pages.
 */
package app.tasks2

import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.credentials.n_2

import com.ralvolia.core.crash.reports.ui.CrashReporterActivity
import com.ralvolia.news.launcher.custom.CustomContentViewImpl

import app.crashlogs.CrashLogStore
import app.crashlogs.ExceptionLogStore
import app.launcher.content.CustomContentView

import java.io.StringWriter
import java.util.concurrent.ConcurrentLinkedDeque

import kotlin.Result


/**
 * Runs one of several small tasks on [target], selected by [kind]. The kinds not listed were
 * runnables of library classes (WorkManager, Compose, AppCompat, Glide, ViewPager, data binding,
 * ad SDKs, Cronet) merged in here by the shrinker; those libraries keep their own, so nothing in
 * the app creates them.
 */
class SwitchTask(val target:Any,val kind:Int) : Runnable{

	/**
	 * The no-argument form makes a kind 25 worker that drains its own new, empty deque.
	 */
	constructor() : this(ConcurrentLinkedDeque<Runnable>(),25)

	override fun run() {
		when(kind){
			1->{
				try {
					// The result is discarded, and any Throwable is swallowed.
					android.webkit.WebSettings.getDefaultUserAgent(target as android.content.Context);
				} catch (ignore: Throwable) {}
			}
			11->{
				val b = target as TextView
				b.setSelected(true)
			}
			12->{
				// The file name is the current local time in that pattern followed by
				// "_exception.txt".
				val time = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.getDefault()).format(java.util.Date()) + "_exception.txt"
				val e = target as Throwable
				val sw = StringWriter()
				val pw = java.io.PrintWriter(sw)
				e.printStackTrace(pw)
				val exc = sw.toString()
				pw.close()
				android.support.v4.media.session.b_2.h0(time,exc)
			}
			13->{
				val b = target as kotlinx.coroutines.CancellableContinuation<kotlin.Unit>
				b.resumeWith(Result.success(kotlin.Unit))
			}
			14->{
				val b: CustomContentView = target as CustomContentViewImpl
				val launcher = b.launcher
				val workspace = launcher.workspace
				// Only moves to the default screen when the workspace is on or moving to custom
				// content.
				if (workspace.isOnOrMovingToCustomContent) {
					workspace.moveToDefaultScreen()
				}
			}
			16->{
				val b = target as ImageView
				b.setVisibility(View.INVISIBLE);
			}
			17->{
				val b = target as Function0<*>
				b.invoke()
			}
			21->{
				// Here target is the kind 22 task, so the activity is found one level down.
				val b = (target as SwitchTask).target as CrashReporterActivity
				val adapter1 = b.pagerAdapter
				// A page whose adapter is still null is skipped.
				if (adapter1.exceptionsPage.adapter != null) {
					adapter1.exceptionsPage.adapter!!.items = ExceptionLogStore.loadAll()
					adapter1.exceptionsPage.adapter!!.notifyDataSetChanged()
				}

				if (adapter1.crashesPage.adapter != null) {
					adapter1.crashesPage.adapter!!.items = CrashLogStore.loadAll()
					adapter1.crashesPage.adapter!!.notifyDataSetChanged()
				}
			}
			22->{
				val b = target as CrashReporterActivity
				val crash: String? = null
				val folder = if (TextUtils.isEmpty( crash)) android.support.v4.media.session.b_2.Q() else crash
				val folderFile = java.io.File(folder)
				val logFiles = folderFile.listFiles()
				// listFiles returns null if the folder is missing or unreadable, and then nothing
				// is deleted.
				if (logFiles != null) {
					for (f in logFiles) {
						n_2.x(f)
					}
				}
				// Passing this lets kind 21 reach the activity through its target.
				b.runOnUiThread(SwitchTask(this,21))
			}
			25->{
				val b = target as ConcurrentLinkedDeque<Runnable>
				while (true){
					val r = b.pollFirst()
					if(r != null){
						// Each task's Throwable is swallowed, so one failure does not end the
						// loop.
						try {
							r.run()
						} catch (ignored: Throwable) {
						}
					}else{
						try {
							// An empty deque is polled again only after five seconds, so a new
							// task can wait up to that long.
							Thread.sleep(5000)
						} catch (e: InterruptedException) {
							// Restores the interrupt flag before the worker exits.
							Thread.currentThread().interrupt()
							return
						}
					}
				}
			}
		}
	}

}
