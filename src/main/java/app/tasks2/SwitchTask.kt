package app.tasks2

import android.graphics.Paint
import android.media.AudioManager
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.Menu
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.x0_2
import androidx.compose.ui.platform.AndroidComposeView
import androidx.credentials.n_2
import androidx.customview.widget.i_2
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.J_2
import androidx.viewpager.widget.ViewPager
import androidx.work.impl.model.m_2
import androidx.work.impl.model.o_2

import com.bumptech.glide.j_2
import com.bytedance.sdk.openadsdk.core.whk.vv.phb
import com.ralvolia.core.crash.reports.ui.CrashReporterActivity
import com.ralvolia.news.launcher.custom.CustomContentViewImpl
import com.faltenreich.skeletonlayout.mask.SkeletonShimmerDirection
import com.google.crypto.tink.internal.Q_2

import app.adapters.ToolbarMenuBar
import app.crashlogs.CrashLogStore
import app.crashlogs.ExceptionLogStore
import app.launcher.content.CustomContentView
import app.serialqueue.SerialEnqueuer
import app.serialtasks.SerialStepTask
import app.serialtasks.SerialTask
import app.stream.CropView
import app.tiles.Tile
import app.tiles.TiledImageRenderer
import app.video.PlayerStateAccess
import app.volume.VolumeChangedTask
import app.volume.VolumeMonitor
import app.worktasks.WorkStepTask
import app.worktasks.WorkTask

import java.io.StringWriter
import java.lang.ref.ReferenceQueue
import java.util.ArrayDeque
import java.util.concurrent.ConcurrentLinkedDeque

import kotlin.Result
import kotlin.math.floor

import org.chromium.net.impl.H_2
import org.chromium.net.impl.I_2
import org.chromium.net.impl.U_2

/** Runs one of several small tasks on [target], selected by [kind]. */
class SwitchTask(val target:Any,val kind:Int) : Runnable{

	/**
	 * The no-arg form makes a kind-25 worker over its own empty deque.
	 */
	constructor() : this(ConcurrentLinkedDeque<Runnable>(),25)

	override fun run() {
		when(kind){
			0->{
				val e: m_2 = (target as WorkEnqueuer).work
				val plugin = e.b_4 as io.ktor.client.plugins.api.c_2
				val task: WorkTask = WorkStepTask(e)
				task.executor = plugin
				(plugin.c as ArrayDeque<Any?>).add(task)
				// g() is called only while d is null; otherwise the task waits in the deque.
				if (plugin.d == null) {
					plugin.g();
				}
			}
			1->{
				try {
					// The result is discarded and any Throwable is ignored.
					android.webkit.WebSettings.getDefaultUserAgent(target as android.content.Context);
				} catch (ignore: Throwable) {}
			}
			2-> {
				val b = target as VolumeMonitor
				val am = b.audioManager
				val cur = am.getStreamVolume(AudioManager.STREAM_MUSIC)
				val max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
				var vol = 0f
				b.callback.javaClass
				if (max > 0 && cur > 0) {
					// Zero max or zero current volume leaves vol at 0. Otherwise, for example, 7
					// of 15 gives about 0.467, clamped to at most 1.
					vol = cur / max.toFloat()
					if (vol > 1) vol = 1f
				}
				b.checkPending.set(false)
				val prv: Float = b.lastVolume.getAndSet(vol)
				// getAndSet swaps atomically, so a change is posted only when it differs from the
				// value stored last.
				if (vol != prv) b.handler.post(VolumeChangedTask(this,vol))
			}
			3->{
				val b = target as AndroidComposeView
				// Drops any still-queued posting of this same runnable, so it does not run twice.
				b.removeCallbacks(this)
				val lastMoveEvent = b.o0
				if (lastMoveEvent != null) {
					val isMouseEvent = lastMoveEvent.getToolType(0) == MotionEvent.TOOL_TYPE_MOUSE
					val actionMasked = lastMoveEvent.actionMasked
					val shouldResend =
						if (isMouseEvent) {
							actionMasked != MotionEvent.ACTION_HOVER_EXIT && actionMasked != MotionEvent.ACTION_UP
						} else {
							actionMasked != MotionEvent.ACTION_UP
						}
					if (shouldResend) {
						// Hover enter and hover move are replayed as hover move; every other
						// action is replayed as a move.
						val action =
							if (actionMasked != MotionEvent.ACTION_HOVER_MOVE && actionMasked != MotionEvent.ACTION_HOVER_ENTER) {
								MotionEvent.ACTION_MOVE
							} else {
								MotionEvent.ACTION_HOVER_MOVE
							}
						ads.bridge.N(lastMoveEvent, action, b.p0, false)
					}
				}
			}
			4->{
				val b = target as androidx.core.widget.d_2
				val layout: x0_2 = b.c
				val scroller: androidx.core.widget.a_2 = b.a
				if (b.o) {
					if (b.m) {
						b.m = false
						scroller.e = AnimationUtils.currentAnimationTimeMillis()
						scroller.g = -1
						scroller.f = scroller.e
						scroller.h = 0.5f
					}
					// Stops once g is positive and the time passes g + i, or when e() returns
					// false.
					if (scroller.g > 0 && AnimationUtils.currentAnimationTimeMillis() > scroller.g + scroller.i || !b.e()) {
						b.o = false
					} else {
						if (b.n) {
							// n is cleared first, so the cancel event reaches the layout at most
							// once per run.
							b.n = false
							val now = SystemClock.uptimeMillis()
							val e: MotionEvent = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0)
							layout.onTouchEvent(e)
							e.recycle()
						}
						// An f of 0 means the start step above never ran.
						if (scroller.f == 0L) {
							throw RuntimeException("Cannot compute scroll delta before calling start()")
						}
						val time: Long = AnimationUtils.currentAnimationTimeMillis()
						val cin = scroller.a(time)
						val pollIntervalMs = time - scroller.f
						// Storing the time makes the next delta cover only the time since this
						// frame.
						scroller.f = time
						val rv = b.q
						// The factor 4c - 4c² is 0 at c = 0 and c = 1 and peaks at 1 when c = 0.5.
						// With a 16 ms poll and c = 0.5, dx is 16 × 1 × d, truncated toward zero.
						val dx = (pollIntervalMs * (cin * 4.0f + -4.0f * cin * cin) * scroller.d).toInt()
						rv!!.scrollListBy(dx)
						// Reposts itself each animation frame until o is cleared.
						layout.postOnAnimation(this)
					}
				}
			}
			5->{
				val b = target as i_2
				b.n(0)
			}
			6->{
				val b = target as ViewDataBinding
				synchronized(this) {
					b.mPendingRebind = false
				}
				ViewDataBinding.`_access$300`()
				if (!b.mRoot.isAttachedToWindow) {
					// Removing before adding keeps the listener from being registered twice.
					b.mRoot.removeOnAttachStateChangeListener(ViewDataBinding.ROOT_REATTACHED_LISTENER)
					b.mRoot.addOnAttachStateChangeListener(ViewDataBinding.ROOT_REATTACHED_LISTENER)
				} else b.executePendingBindings()
			}
			7->{
				val b = target as J_2
				val prev: Any?
				synchronized(b.a) {
					// The value is swapped under the lock of a, and l runs after the lock is
					// released.
					prev = b.f
					b.f = J_2.k
				}
				b.l(prev);
			}
			8->{
				val b = target as ViewPager
				b.setScrollState(ViewPager.SCROLL_STATE_IDLE)
				b.populate()
			}
			9->{
				val b = target as j_2
				b.c.b(b);
			}
			10->{
				val b = target as o_2
				// Runs for the life of the thread, blocking in remove() until a reference is
				// enqueued.
				while (true) {
					try {
						b.m((b.c as ReferenceQueue<*>).remove() as com.bumptech.glide.load.engine.c_2)
					} catch (e: InterruptedException) {
						Thread.currentThread().interrupt()
					}
				}
			}
			11->{
				val b = target as TextView
				b.setSelected(true)
			}
			12->{
				// Names have one-second resolution, so two exceptions in the same second share a
				// name.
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
				if (workspace.isOnOrMovingToCustomContent) {
					workspace.moveToDefaultScreen()
				}
			}
			15->{
				val b = target as com.faltenreich.skeletonlayout.mask.c_2
				val progress = b.m
				val shimmerProgress = when (b.n) {
				SkeletonShimmerDirection.LEFT_TO_RIGHT -> {
					val localTime = System.currentTimeMillis().toDouble()
					val duration = progress.toDouble()
					// This is the start of the current period, so the progress is the fraction of
					// it elapsed. With time 2500 and duration 1000 it gives 2000 and progress 0.5.
					val repeatStart = floor(localTime / duration) * duration
					((localTime - repeatStart) / (duration + repeatStart - repeatStart)).toFloat()
				}
				SkeletonShimmerDirection.RIGHT_TO_LEFT -> {
					val localTime = System.currentTimeMillis().toDouble()
					val duration = progress.toDouble()
					val repeatStart = floor(localTime / duration) * duration
					1f - ((localTime - repeatStart) / (duration + repeatStart - repeatStart)).toFloat()
				}
				}
				val width = b.g
				val offset = 2 * width
				val min = -offset
				// The offset runs from -2·width to 3·width. With width 100 it goes from -200 at
				// progress 0 to 300 at progress 1.
				b.h.setTranslate((width + offset - min) * shimmerProgress + min, 0f)
				(b.d.value as Paint).shader.setLocalMatrix(b.h)
				b.e.invalidate()
				val handler = b.j
				if (handler != null){handler.postDelayed(this, (b.f.value as Number).toLong())}
			}
			16->{
				val b = target as ImageView
				b.setVisibility(View.INVISIBLE);
			}
			17->{
				val b = target as Function0<*>
				b.invoke()
			}
			18->{
				val b = target as curtains.internal.c_2
				val viewTreeObserver: ViewTreeObserver = b.b.viewTreeObserver
				if (viewTreeObserver.isAlive) {
					// A ViewTreeObserver that is no longer alive throws on removal.
					viewTreeObserver.removeOnDrawListener(b)
				}
			}
			19->{
				val e: Q_2 = (target as SerialEnqueuer).entry
				val plugin = e.c as io.ktor.client.plugins.api.c_2
				val task: SerialTask = SerialStepTask(e)
				task.executor = plugin
				(plugin.c as ArrayDeque<Any?>).add(task)
				// g() is called only while d is null; otherwise the task waits in the deque.
				if (plugin.d == null) {
					plugin.g()
				}
			}
			20->{
				val b = target as CropView
				// The decoder is stopped and joined before the queues are cleared, so it cannot
				// touch tiles being recycled here.
				val renderer = b.renderState.tileRenderer
				renderer.stopDecoding = true
				val decodeThread = renderer.decoderThread
				decodeThread.interrupt()
				try {
					decodeThread.join()
				} catch (e: InterruptedException) {
					Log.w("TiledImageRenderer", "Interrupted while waiting for TileDecoder thread to finish!")
				}
				synchronized(renderer.queueLock) {
					renderer.decodeQueue.head = null
					renderer.uploadQueue.head = null
					var tile: Tile? = renderer.recycledQueue.head as Tile?
					if (tile != null) {
						// Each tile is unlinked from the queue head before it is recycled.
						renderer.recycledQueue.head = tile.next
					}
					while (tile != null) {
						tile!!.recycle()
						if (tile!!.content != null) {
							tile!!.releaseContent()
						}
						tile = renderer.recycledQueue.head as Tile?
						if (tile != null) {
							renderer.recycledQueue.head = tile!!.next
						}
					}
				}
				val n = renderer.activeTiles.size()
				for (i in 0 until n) {
					val tile: Tile = renderer.activeTiles.valueAt(i) as Tile
					tile.recycle()
					if (tile.content != null) {
						tile.releaseContent()
					}
				}
				renderer.activeTiles.clear()
				renderer.tileRange.set(0, 0, 0, 0)
				// Drain the shared tile pool.
				while (TiledImageRenderer.TILE_POOL.acquire() != null) {
				}
			}
			21->{
				// The target here is the SwitchTask built in case 22, whose own target is the
				// activity.
				val b = (target as SwitchTask).target as CrashReporterActivity
				val adapter1 = b.pagerAdapter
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
				// crash is always null, so the folder always comes from Q().
				val folder = if (TextUtils.isEmpty( crash)) android.support.v4.media.session.b_2.Q() else crash
				val folderFile = java.io.File(folder)
				// listFiles() returns null when the folder is missing or unreadable; nothing is
				// passed on then.
				val logFiles = folderFile.listFiles()
				if (logFiles != null) {
					for (f in logFiles) {
						n_2.x(f)
					}
				}
				// The page refresh runs on the UI thread only after every file has gone through
				// n_2.x.
				b.runOnUiThread(SwitchTask(this,21))
			}
			23->{
				val b = target as ToolbarMenuBar
				val cb = b.windowCallback
				val wrappedMenu = b.obtainMenu()
				// Item-change dispatch is paused during the rebuild and resumed in finally, even
				// if a callback throws.
				val actionMenuPresenter = if (wrappedMenu is MenuBuilder) wrappedMenu else null
				if (actionMenuPresenter != null) {
					actionMenuPresenter.stopDispatchingItemsChanged()
				}
				try {
					wrappedMenu.clear()
					if (!(cb.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, wrappedMenu as Menu?) &&
									cb.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, wrappedMenu as Menu?))
					) {
						// If either callback returns false, the menu is left empty.
						wrappedMenu.clear()
					}
				} finally {
					if (actionMenuPresenter != null) {
						actionMenuPresenter.startDispatchingItemsChanged()
					}
				}
			}
			24->{
				val b = target as phb
				if (PlayerStateAccess.uc(b) != null) {
					val cur = b.bn()
					if (cur > 0 && b.dd() && PlayerStateAccess.qtm(b) != Long.MIN_VALUE) {
						try {
							if (PlayerStateAccess.qtm(b) == cur) {
								if (!PlayerStateAccess.phb(b) && PlayerStateAccess.vv(b) >= 400) {
									PlayerStateAccess.uc(b, 701, 800)
									PlayerStateAccess.uc(b, true)
								}
								PlayerStateAccess.uc(b, PlayerStateAccess.vv(b) + PlayerStateAccess.rw(b))
							} else {
								if (PlayerStateAccess.phb(b)) {
									PlayerStateAccess.qtm(b, PlayerStateAccess.dd(b) + PlayerStateAccess.vv(b))
									PlayerStateAccess.uc(b, 702, 800)
									PlayerStateAccess.dd(b)
									PlayerStateAccess.cxq(b)
								}
								PlayerStateAccess.uc(b, 0L)
								PlayerStateAccess.uc(b, false)
							}
						} catch (t: Throwable) {
							t.message
						}
					}
					if (b.vt() > 0) {
						if (PlayerStateAccess.qtm(b) != cur) {
							PlayerStateAccess.uc(b, cur, b.vt())
						}
						PlayerStateAccess.phb(b, cur)
					}
					// Reposts itself every rw(b) ms until qtm() returns true.
					if (!b.qtm()) {
						PlayerStateAccess.ac(b)?.postDelayed(this, PlayerStateAccess.rw(b))
					} else {
						PlayerStateAccess.uc(b, b.vt(), b.vt())
					}
				}
			}
			25->{
				val b = target as ConcurrentLinkedDeque<Runnable>
				while (true){
					val r = b.pollFirst()
					if(r != null){
						try {
							// A failing task is swallowed, so the loop keeps going.
							r.run()
						} catch (ignored: Throwable) {
						}
					}else{
						try {
							// A task added during the sleep waits up to 5 s.
							Thread.sleep(5000)
						} catch (e: InterruptedException) {
							Thread.currentThread().interrupt()
						}
					}
				}
			}
			else->{
				val b = target as U_2
				// p is moved to m and cleared before the connection is opened.
				b.m = b.p
				b.p = null
				val callback = I_2(b, 1)
				b.d("fireOpenConnection", H_2(b, callback, 2))
			}
		}
	}

}
