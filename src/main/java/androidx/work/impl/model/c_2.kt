/*
 * Bundles many unrelated helpers in one class: the constructor picks an integer kind for a and
 * fills the untyped slots b and c, and each method casts those slots to the types its own
 * constructor stored. A method called on an instance built by a different constructor fails with a
 * ClassCastException. The helpers include action-mode and insets callbacks, a Room driver wrapper,
 * a retrofit XML converter and callback relay, a grouped linked map with LRU ordering, a lock
 * release routine, header and log utilities, and image-request options. The private reflection
 * helpers at the end reach fields and methods of other classes by name.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package androidx.work.impl.model

import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatCallback
import androidx.appcompat.view.ActionMode
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.MeasurePolicy
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorCompat
import androidx.core.view.WindowInsetsCompat
import androidx.preference.PreferenceGroupAdapter
import androidx.preference.Preference
import androidx.preference.PreferenceGroup
import androidx.room.BaseRoomConnectionManager
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteDriver
import androidx.viewpager.widget.ViewPager
import androidx.work.impl.WorkDatabase_Impl

import coil.request.CachePolicy
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.NullRequestDataException
import coil.request.Options
import coil.size.Dimension
import coil.size.Scale
import coil.size.Size
import coil.util.allowInexactSize

import com.tiktok.TikTokBusinessSdk.LogLevel


import java.io.IOException
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.nio.channels.FileChannel
import java.nio.channels.spi.AbstractInterruptibleChannel
import java.util.ArrayDeque
import java.util.Collections
import java.util.Locale
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.locks.ReentrantLock

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

import okhttp3.ResponseBody

import org.simpleframework.xml.core.Persister

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response

/**
 * The kind in a is fixed at construction. Only toString reads it, and it switches to the
 * linked-map dump for kind 17.
 */
class c_2 :
  Converter<Any?, Any?>,
  Preference.OnPreferenceClickListener,
  SQLiteDriver,
  androidx.core.view.OnApplyWindowInsetsListener,
  ReadWriteProperty<Any?, Any?>,
  ActionMode.Callback,
  Callback<Any?> {
  /**
   * Every constructor sets it. Those without a kind parameter choose their own: 1, 0, 25, 9, 18,
   * 21, 12 and 13.
   */
  @JvmField
  val a: Int

  /**
   * First untyped slot. Depending on the constructor it holds a wrapped callback, a target class,
   * a list, a map, the linked-map head, a log level, a driver or a Rect.
   */
  @JvmField
  var b: Any? = null

  /**
   * Second untyped slot, read with a different cast by each method.
   */
  @JvmField
  var c: Any? = null

  constructor(kind: Int, first: Any?, second: Any?) {
    a = kind
    b = first
    c = second
  }

  /**
   * Leaves b and c null.
   */
  constructor(kind: Int, flag: Boolean) {
    a = kind
  }

  /**
   * Takes the c value before the b value, the reverse of the three-argument constructor.
   */
  constructor(second: Any?, kind: Int, first: Any?, flag: Boolean) {
    a = kind
    c = second
    b = first
  }

  constructor(libraries: List<*>, licenses: List<*>) {
    a = 1
    b = libraries
    c = licenses
  }

  /**
   * Creates paired containers for the listed kinds. Any other kind gets a HashMap in b and an
   * ArrayDeque in c, which is the layout u() expects.
   */
  constructor(kind: Int) {
    a = kind
    when (kind) {
      5 -> {
        b = AtomicLong()
        c = AtomicLong()
      }
      // 7 (two instances of a library-internal class no project code creates) was dropped.
      8 -> {
        b = LinkedHashMap<Any?, Any?>()
        c = LinkedHashMap<Any?, Any?>()
      }
      10 -> {
        b = androidx.compose.runtime.collection.MutableVector<Reference<*>>(16)
        c = ReferenceQueue<Any?>()
      }
      17 -> {
        // The head is a sentinel whose next and previous point to itself, so an empty ring needs
        // no null checks.
        b = LinkedEntry(null)
        c = HashMap<Any?, Any?>()
      }
      23 -> {
        b = ArrayList<Any?>()
        // The set keeps insertion order, which lets d() drop the oldest log first.
        c = Collections.synchronizedSet(LinkedHashSet<Any?>())
      }
      else -> {
        b = HashMap<Any?, Any?>()
        c = ArrayDeque<Any?>()
      }
    }
  }

  constructor(database: WorkDatabase_Impl) {
    a = 0
    b = database
    // The DAO is built on the same database that n() queries.
    c = DependencyDao_Impl(database)
  }

  constructor(tag: String, level: LogLevel?) {
    a = 25
    // The combined tag is what q() passes to every Log.i call.
    c = "TTSDK-" + tag
    b = level
  }

  constructor(layoutNode: Any?, initial: MeasurePolicy?) {
    a = 9
    b = layoutNode
    c = androidx.compose.runtime.mutableStateOf(initial)
  }

  constructor(text: String, onClick: () -> Any?) {
    a = 18
    b = text
    c = onClick
  }

  constructor(value: Any?, invalidator: () -> Any?) {
    a = 21
    // The invalidator goes to b and the initial value to c, which getValue and setValue use.
    b = invalidator
    c = value
  }

  constructor(delegate: BaseRoomConnectionManager?, actual: SQLiteDriver) {
    a = 12
    c = delegate
    // b is the real driver that open() delegates to, and c is the manager whose flags guard
    // configuration.
    b = actual
  }

  constructor(viewPager: ViewPager?) {
    a = 13
    c = viewPager
    // A reusable Rect that each onApplyWindowInsets call overwrites.
    b = Rect()
  }

  // c is the appcompat delegate (AppCompatDelegateImpl, package-private): its fields are reached by name.
  override fun onDestroyActionMode(mode: ActionMode) {
    (b as ActionMode.Callback).onDestroyActionMode(mode)
    // The wrapped callback in b is told first. Then any pending show-popup runnable is removed
    // from the window decor so the popup cannot appear after the mode ends.
    val delegate = c as Any
    if (delegate.readField("mActionModePopup") != null) {
      (delegate.readField("mWindow") as android.view.Window).decorView
        .removeCallbacks(delegate.readField("mShowActionModePopup") as Runnable)
    }
    if (delegate.readField("mActionModeView") != null) {
      // A fade still running is cancelled so two animations do not fight over the same view's
      // alpha.
      val previous = delegate.readField("mFadeAnim") as ViewPropertyAnimatorCompat?
      if (previous != null) {
        previous.cancel()
      }
      val fadeOut: ViewPropertyAnimatorCompat = ViewCompat.animate(delegate.readField("mActionModeView") as View)
      fadeOut.alpha(0.0f)
      // Storing the animator lets a later call cancel it and lets the end listener clear it.
      delegate.writeField("mFadeAnim", fadeOut)
      fadeOut.setListener(object : androidx.core.view.ViewPropertyAnimatorListenerAdapter() {
        override fun onAnimationEnd(view: View) {
          // The faded bar is hidden, its popup dismissed and the fade forgotten.
          val bar = delegate.readField("mActionModeView") as androidx.appcompat.widget.ActionBarContextView
          // GONE rather than INVISIBLE, so the bar stops taking layout space.
          bar.visibility = View.GONE
          val popup = delegate.readField("mActionModePopup") as android.widget.PopupWindow?
          if (popup != null) {
            popup.dismiss()
          } else if (bar.parent is View) {
            ViewCompat.requestApplyInsets(bar.parent as View)
          }
          bar.killMode()
          fadeOut.setListener(null)
          delegate.writeField("mFadeAnim", null)
          ViewCompat.requestApplyInsets(delegate.readField("mSubDecor") as View)
        }
      })
    }
    (delegate.readField("mAppCompatCallback") as AppCompatCallback?)
      ?.onSupportActionModeFinished(delegate.readField("mActionMode") as ActionMode?)
    // mActionMode is cleared only after the app callback is notified, so that callback still
    // receives the mode that finished.
    delegate.writeField("mActionMode", null)
    val root: ViewGroup? = delegate.readField("mSubDecor") as ViewGroup?
    ViewCompat.requestApplyInsets(root!!)
    delegate.callMethod("updateBackInvokedCallbackState")
  }

  override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
    // Creation is forwarded unchanged; only prepare and destroy add work of their own.
    return (b as ActionMode.Callback).onCreateActionMode(mode, menu)
  }

  /**
   * Keeps b and c as inverse maps, key to value and value to key. If two keys share a value, c
   * keeps only the later key: put(A,1) then put(B,1) leaves c[1]=B while b holds both keys.
   */
  fun c(key: Enum<*>?, value: Any?) {
    (b as HashMap<Any?, Any?>).put(key, value)
    (c as HashMap<Any?, Any?>).put(value, key)
  }

  @Throws(IOException::class)
  override fun convert(value: Any?): Any? {
    // Reads the body as XML into the class held in b, using the Persister in c. Passing false
    // disables strict mode, so XML elements with no matching field do not cause a failure.
    val body = value as ResponseBody
    val type = b as Class<*>
    try {
      val result: Any? = (c as Persister).read(type, body.charStream(), false)
      if (result == null) {
        throw IllegalStateException("Could not deserialize body as $type")
      }
      return result
    } catch (exception: RuntimeException) {
      throw exception
    } catch (exception: IOException) {
      throw exception
    } catch (exception: Exception) {
      throw RuntimeException(exception)
    } finally {
      body.close()
    }
  }

  /**
   * The set ignores a log it already holds, so a repeated message keeps its older position.
   * Example: with ten logs held, adding an eleventh new one removes the first inserted, leaving
   * ten.
   */
  fun d(log: String) {
    val logs = c as MutableSet<String>
    logs.add(log)
    // keep only the ten most recent entries
    while (logs.size > 10) {
      logs.remove(logs.first())
    }
  }

  override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
    return (b as ActionMode.Callback).onActionItemClicked(mode, item)
  }

  // c is retrofit's executor-callback call (package-private): its executor is reached by name.
  override fun onFailure(call: Call<Any?>, t: Throwable) {
    // The failure is moved onto the callback executor and reported against the outer call c, not
    // the raw call passed in, so callers see the call they enqueued.
    val executor: Executor = (c as Any).readField("callbackExecutor") as Executor
    val callback = b as Callback<Any?>
    executor.execute { callback.onFailure(c as Call<Any?>, t) }
  }

  override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
    // Insets are requested on the sub-decor before the wrapped callback prepares the menu.
    val root: ViewGroup? = (c as Any).readField("mSubDecor") as ViewGroup?
    ViewCompat.requestApplyInsets(root!!)
    return (b as ActionMode.Callback).onPrepareActionMode(mode, menu)
  }

  override fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
    // Returns the stored value without calling the invalidator.
    return c
  }

  override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
    val executor: Executor = (c as Any).readField("callbackExecutor") as Executor
    val callback = b as Callback<Any?>
    executor.execute {
      val outer = c as Call<Any?>
      // If the underlying call was cancelled while the response waited on the executor, the caller
      // gets onFailure with IOException("Canceled") instead of the response.
      if ((outer.readField("delegate") as Call<*>).isCanceled) {
        callback.onFailure(outer, IOException("Canceled"))
      } else {
        callback.onResponse(outer, response)
      }
    }
  }

  /**
   * The two maps are read-only views, not copies, so later c() calls on this instance still show
   * through them.
   */
  fun i(): e_2 {
    return e_2(
      20,
      Collections.unmodifiableMap(b as HashMap<Any?, Any?>),
      Collections.unmodifiableMap(c as HashMap<Any?, Any?>)
    )
  }

  /**
   * Returns null when there are no pending events and no error logs. Otherwise it puts both into
   * one JSON object and empties them, so each entry is reported once. Example: two events and no
   * logs give an object with malformed_events only.
   */
  fun k(): String? {
    val errorLogs = c as MutableSet<Any?>
    val pending = b as MutableList<Any?>?
    if ((pending == null || pending.isEmpty()) && errorLogs.isEmpty()) {
      return null
    }
    val payload = LinkedHashMap<String, Any?>()
    val events = b as MutableList<Any?>?
    if (events != null && !events.isEmpty()) {
      payload["malformed_events"] = events
    }
    if (!errorLogs.isEmpty()) {
      payload["error_logs"] = errorLogs.toList()
    }
    val encoded: Any? = org.json.JSONObject(payload as Map<*, *>)
    // The string is built before the lists are cleared below, so the result keeps their contents.
    val result = encoded.toString()
    val collected = b as MutableList<Any?>?
    if (collected != null) {
      collected.clear()
    }
    errorLogs.clear()
    return result
  }

  override fun onPreferenceClick(preference: Preference): Boolean {
    (b as PreferenceGroup).initialExpandedChildrenCount = Int.MAX_VALUE
    val adapter = c as PreferenceGroupAdapter
    // The adapter removes its pending sync before posting a new one, leaving at most one.
    adapter.onPreferenceHierarchyChange(preference)
    // Returning true marks the click as handled.
    return true
  }

  /**
   * Finds the group for key, creating an empty one if absent. It moves that group to the front,
   * just after the head, marking it most recently used, then pops its last value. It returns null
   * for an empty group, which stays linked until v() drops it.
   */
  fun m(key: Any): Any? {
    val entries = c as HashMap<Any?, LinkedEntry>
    var entry = entries[key]
    if (entry == null) {
      entry = LinkedEntry(key)
      entries[key] = entry
    } else {
      key.callMethod("offer")
    }
    // unlink the entry and relink it right after the head
    val previous = entry.d
    previous.c = entry.c
    entry.c.d = previous
    val head = b as LinkedEntry
    entry.d = head
    entry.c = head.c
    entry.c.d = entry
    entry.d.c = entry
    val values = entry.b
    var size = if (values != null) values.size else 0
    if (size > 0) {
      size--
      return entry.b!!.removeAt(size)
    }
    return null
  }

  fun n(id: String?): ArrayList<String> {
    // Returns the work spec ids that depend on the given prerequisite id, in cursor order; no
    // dependents give an empty list. A null id throws at the bind below.
    val query = RoomSQLiteQuery.acquire("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?", 1)
    query.bindString(1, id!!)
    val database: RoomDatabase = b as WorkDatabase_Impl
    // Room rejects this blocking query when it is called inside a suspending transaction.
    database.assertNotSuspendingTransaction()
    val cursor: Cursor = androidx.room.util.query(database, query, false, null)
    val list: ArrayList<String>
    try {
      list = ArrayList(cursor.count)
      while (cursor.moveToNext()) {
        list.add(cursor.getString(0))
      }
    } finally {
      // The cursor is closed and the query released to Room's pool even when reading fails.
      cursor.close()
      query.release()
    }
    return list
  }

  fun o(): MeasurePolicy {
    return (c as MutableState<*>).value as MeasurePolicy
  }

  /**
   * The pager applies insets first; if it consumed them, the children get nothing. Otherwise each
   * child receives the same insets, and the result keeps, per side, the smallest value any child
   * returned. Example: applied top 24, children return 24 and 0, so the returned top is 0.
   */
  override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
    val pager: ViewGroup = c as ViewPager
    val applied = ViewCompat.onApplyWindowInsets(view, insets)
    if (applied.isConsumed) {
      return applied
    }
    val rect = b as Rect
    rect.left = applied.systemWindowInsetLeft
    rect.top = applied.systemWindowInsetTop
    rect.right = applied.systemWindowInsetRight
    rect.bottom = applied.systemWindowInsetBottom
    val childCount = pager.childCount
    for (index in 0 until childCount) {
      // Every child gets the same applied insets, not what the previous child returned, so one
      // child's consumption cannot shrink a sibling's insets.
      val childInsets = ViewCompat.dispatchApplyWindowInsets(pager.getChildAt(index), applied)
      rect.left = Math.min(childInsets.systemWindowInsetLeft, rect.left)
      rect.top = Math.min(childInsets.systemWindowInsetTop, rect.top)
      rect.right = Math.min(childInsets.systemWindowInsetRight, rect.right)
      rect.bottom = Math.min(childInsets.systemWindowInsetBottom, rect.bottom)
    }
    // The public builder picks the SDK-specific implementation (34, 30, 29 or older).
    val builder = WindowInsetsCompat.Builder(applied)
    // Only the system window insets are replaced; other inset types carry over from applied.
    builder.setSystemWindowInsets(Insets.of(rect.left, rect.top, rect.right, rect.bottom))
    return builder.build()
  }

  // c is Room's connection manager; its private flags and configuration steps are reached by name.
  override fun open(fileName: String): SQLiteConnection {
    var path = fileName
    val configuration = c as BaseRoomConnectionManager
    // Every name except ":memory:" is resolved into the app's database directory, so the driver
    // and the lock use the same absolute path.
    if (path != ":memory:") {
      path = (configuration.callMethod("getConfiguration") as androidx.room.DatabaseConfiguration)
        .context.getDatabasePath(path).absolutePath
    }
    // A process-level file lock is requested only for an on-disk database that is neither
    // configured nor being initialized. Later opens rely on the thread lock alone.
    val lock = androidx.room.concurrent.ExclusiveLock(
      path,
      !(configuration.readField("isConfigured") as Boolean) &&
        !(configuration.readField("isInitializing") as Boolean) && path != ":memory:"
    )
    // Runs with the locks held. The first connection runs full configuration with isInitializing
    // set, so a nested open during configuration fails the check above instead of recursing. Later
    // connections only get per-connection setup.
    val onLocked = {
      check(!(configuration.readField("isInitializing") as Boolean)) {
        "Recursive database initialization detected while opening $path"
      }
      val connection = (b as SQLiteDriver).open(path)
      if (!(configuration.readField("isConfigured") as Boolean)) {
        try {
          configuration.writeField("isInitializing", true)
          configuration.callMethod("configureDatabase", connection)
        } finally {
          // Reset even if configuration throws, so a later open can try again.
          configuration.writeField("isInitializing", false)
        }
      } else {
        configuration.callMethod("configurationConnection", connection)
      }
      connection
    }
    val onLockError = { e: Throwable -> throw IllegalStateException("Unable to open database '$path'.", e) }
    // The thread lock is taken before the file lock and released after it, so threads in this
    // process queue up before contending for the file.
    val threadLock: ReentrantLock = lock.readField("threadLock") as ReentrantLock
    threadLock.lock()
    try {
      val fileLock = lock.readField("fileLock") as androidx.room.concurrent.FileLock?
      try {
        fileLock?.lock()
      } catch (e: Throwable) {
        onLockError.invoke(e)
        throw NullPointerException()
      }
      try {
        return onLocked.invoke() as SQLiteConnection
      } finally {
        // release the file lock
        if (fileLock != null) {
          // Closing the channel releases the file lock. The field is cleared even if close throws.
          val channel: AbstractInterruptibleChannel? = fileLock.readField("lockChannel") as FileChannel?
          if (channel != null) {
            try {
              channel.close()
            } finally {
              fileLock.writeField("lockChannel", null)
            }
          }
        }
      }
    } finally {
      threadLock.unlock()
    }
  }

  /**
   * Sets a header, replacing every existing pair with the same name, ignoring case. The name must
   * be non-empty, the value non-null, and both may contain only characters 0x20 to 0x7e. An empty
   * value is allowed.
   */
  fun p(name: String, value: String?) {
    val list = (c as okhttp3.Headers.Builder).namesAndValues as ArrayList<Any?>
    if (name.isEmpty()) {
      throw IllegalArgumentException("name is empty")
    }
    val nameLength = name.length
    for (index in 0 until nameLength) {
      val ch = name[index]
      if (ch <= '\u001f' || ch >= '\u007f') {
        throw IllegalArgumentException(
          String.format(Locale.US, "Unexpected char %#04x at %d in header name: %s", ch.code, index, name)
        )
      }
    }
    if (value == null) {
      throw IllegalArgumentException("value == null")
    }
    val valueLength = value.length
    for (index in 0 until valueLength) {
      val ch = value[index]
      if (ch <= '\u001f' || ch >= '\u007f') {
        throw IllegalArgumentException(
          String.format(Locale.US, "Unexpected char %#04x at %d in header value: %s", ch.code, index, value)
        )
      }
    }
    // names and values are stored in pairs
    var index = 0
    while (index < list.size) {
      // After a pair is removed, the index steps back two so the pair that shifted into this slot
      // is checked as well. Example: [Accept, a, accept, b] with name ACCEPT removes both pairs.
      if (name.equals(list[index] as String?, ignoreCase = true)) {
        list.removeAt(index)
        list.removeAt(index)
        index -= 2
      }
      index += 2
    }
    list.add(name)
    // Trimming drops leading and trailing characters at or below space.
    list.add(value.trim { it <= ' ' })
  }

  fun q(message: String?, vararg args: Any?) {
    val tag = c as String
    // Logs only when the level's ordinal is at least INFO's; other levels drop the message.
    if ((b as LogLevel).ordinal >= LogLevel.INFO.ordinal) {
      // A null message logs the text null. Arguments are applied only when given, so a message
      // with a stray % and no arguments is logged as is.
      val text: String = if (message == null) {
        "null"
      } else if (args.size != 0) {
        String.format(message, *args)
      } else {
        message
      }
      // Long text is split into 1000-character chunks by recursion, one Log.i call each. The
      // remainder is passed with no arguments, so it is never formatted twice. Example: 2500
      // characters are logged as 1000, 1000 and 500.
      if (text.length > 1000) {
        Log.i(tag, text.substring(0, 1000))
        q(text.substring(1000))
        return
      }
      Log.i(tag, text)
    }
  }

  fun s(request: ImageRequest, size: Size): Options {
    // Falls back to ARGB_8888 when the transformations are non-empty and the requested config is not in the
    // allowed set, or when r() rejects the config.
    val config = if (!request.transformations.isEmpty() &&
      !coil.util.VALID_TRANSFORMATION_CONFIGS.contains(request.bitmapConfig) || !r(request, request.bitmapConfig)) {
      Bitmap.Config.ARGB_8888
    } else {
      request.bitmapConfig
    }
    // When offline, network fetches are disabled for this request whatever its own policy says.
    val cachePolicy = if ((c as coil.util.SystemCallbacks).isOnline) request.networkCachePolicy else CachePolicy.DISABLED
    // A compact config is allowed only when nothing transforms the bitmap and the config is not
    // ALPHA_8.
    val allowCompactConfig = request.allowRgb565 && request.transformations.isEmpty() && config != Bitmap.Config.ALPHA_8
    val width = size.width
    val undefined = Dimension.Undefined
    // A size with any undefined dimension uses FIT regardless of the request's scale.
    val scale = if (width != undefined && size.height != undefined) request.scale else Scale.FIT
    return Options(
      request.context,
      config,
      null,
      size,
      scale,
      request.allowInexactSize,
      allowCompactConfig,
      request.premultipliedAlpha,
      null,
      request.headers,
      request.tags,
      request.parameters,
      request.memoryCachePolicy,
      request.diskCachePolicy,
      cachePolicy
    )
  }

  /**
   * Assigns and calls the invalidator only when the new value differs by equals. Example: setting
   * 3 twice invalidates once.
   */
  override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
    if (c != value) {
      c = value
      (b as () -> Any?).invoke()
    }
  }

  /**
   * Appends value to the group for key. A new group is linked just before the head, at the least
   * recently used end that v() reads first. An existing group keeps its place.
   */
  fun t(key: Any, value: Any?) {
    val entries = c as HashMap<Any?, LinkedEntry>
    var entry = entries[key]
    if (entry == null) {
      entry = LinkedEntry(key)
      entry.d = entry
      // insert the new entry right before the head
      val head = b as LinkedEntry
      entry.d = head.d
      entry.c = head
      head.d = entry
      entry.d.c = entry
      entries[key] = entry
    } else {
      key.callMethod("offer")
    }
    if (entry.b == null) {
      entry.b = ArrayList()
    }
    entry.b!!.add(value)
  }

  /**
   * Kind 17 lists groups from most to least recent as {key:count}, and the trailing comma and
   * space are cut. Example: group A with 2 values and group B with none give GroupedLinkedMap(
   * {A:2}, {B:0} ).
   */
  override fun toString(): String {
    when (a) {
      17 -> {
        val builder = StringBuilder("GroupedLinkedMap( ")
        val head = b as LinkedEntry
        var current = head.c
        var hasEntries = false
        while (current != head) {
          builder.append('{')
          builder.append(current.a)
          builder.append(':')
          val values = current.b
          builder.append(if (values != null) values.size else 0)
          builder.append("}, ")
          current = current.c
          hasEntries = true
        }
        if (hasEntries) {
          builder.delete(builder.length - 2, builder.length)
        }
        return builder.append(" )").toString()
      }
      else -> return super.toString()
    }
  }

  /**
   * Releases one holder's interest in the lock for safeKey. The count drops under this object's
   * monitor. At zero the entry leaves b and is kept in queue c for reuse while fewer than ten are
   * stored. The lock itself is unlocked after the monitor is left.
   */
  fun u(safeKey: String?) {
    // The entries are glide's disk-cache write locks (package-private): their fields are reached by name.
    val heldLock = synchronized(this) {
      val entry = (b as HashMap<String?, Any>)[safeKey]
      com.bumptech.glide.util.Preconditions.checkNotNull(entry, "Argument must not be null")
      val count = entry!!.readField("interestedThreads") as Int
      // A release without a matching hold fails here rather than letting the count go negative.
      if (count < 1) {
        throw IllegalStateException(
          "Cannot release a lock that is not held, safeKey: $safeKey, interestedThreads: ${entry.readField("interestedThreads")}"
        )
      }
      entry.writeField("interestedThreads", count - 1)
      if (entry.readField("interestedThreads") == 0) {
        val removed = (b as HashMap<String?, Any>).remove(safeKey)
        // The removed entry must be the same object decremented above; anything else means the map
        // and the count disagree.
        if (removed != entry) {
          throw IllegalStateException(
            "Removed the wrong lock, expected to remove: $entry, but actually removed: $removed, safeKey: $safeKey"
          )
        }
        val queue = c as ArrayDeque<Any?>
        // The pool has its own monitor, separate from this object's.
        synchronized(queue) {
          if (queue.size < 10) {
            queue.offer(removed)
          }
        }
      }
      entry
    }
    (heldLock.readField("lock") as java.util.concurrent.locks.Lock).unlock()
  }

  /**
   * Removes and returns a value from the least recently used group, walking from the tail toward
   * the head. Empty groups met on the way are unlinked and removed from the map. Returns null once
   * only the head remains.
   */
  fun v(): Any? {
    val head = b as LinkedEntry
    var current = head.d
    while (true) {
      if (current == head) {
        return null
      }
      val key = current.a
      var removed: Any? = null
      val values = current.b
      var size = if (values != null) values.size else 0
      if (size > 0) {
        size--
        removed = current.b!!.removeAt(size)
      }
      if (removed != null) {
        return removed
      }
      // drop the empty entry from the list and the map
      val previous = current.d
      previous.c = current.c
      current.c.d = previous
      (c as HashMap<Any?, Any?>).remove(key)
      key!!.callMethod("offer")
      current = current.d
    }
  }

  companion object {
    @JvmStatic
    fun j(request: ImageRequest, throwable: Throwable): ErrorResult {
      // When the request data was null, the fallback drawable is used, or the error drawable if
      // there is no fallback. Every other failure uses the error drawable, which may itself be
      // null.
      val drawable: Drawable? = if (throwable is NullRequestDataException) {
        request.fallback ?: request.error
      } else {
        request.error
      }
      return ErrorResult(drawable, request, throwable)
    }

    @JvmStatic
    fun r(request: ImageRequest, config: Bitmap.Config?): Boolean {
      // Only HARDWARE can be rejected. It is allowed when the request permits hardware and either
      // the target is not a view or its view is detached or hardware accelerated. Example: an
      // attached, unaccelerated view returns false.
      if (config == Bitmap.Config.HARDWARE) {
        if (request.allowHardware) {
          val target = request.target
          if (target !is coil.target.ViewTarget<*>) {
            return true
          }
          val view: View = target.view
          if (!view.isAttachedToWindow || view.isHardwareAccelerated) {
            return true
          }
        }
        return false
      }
      return true
    }
  }

  /** An entry of the grouped linked map (kind 17): key a, values b, next c, previous d. */
  class LinkedEntry(@JvmField val a: Any?) {
    /**
     * Values keep insertion order; m() and v() take from the end, so the newest value leaves
     * first.
     */
    @JvmField var b: ArrayList<Any?>? = null
    /**
     * Next and previous start at the entry itself, a one-element ring that linking then splices
     * in.
     */
    @JvmField var c: LinkedEntry = this
    @JvmField var d: LinkedEntry = this
  }
}

/**
 * Searches the runtime class and then each superclass, so private fields declared by a parent are
 * found. The nearest declaration wins when a name repeats, and a miss throws NoSuchFieldException.
 */
private fun Any.findField(name: String): java.lang.reflect.Field {
  var type: Class<*>? = javaClass
  while (type != null) {
    try {
      return type.getDeclaredField(name).also { it.isAccessible = true }
    } catch (e: NoSuchFieldException) {
      type = type.superclass
    }
  }
  throw NoSuchFieldException(name)
}

/**
 * Primitive fields come back boxed, which is why callers cast to Int or Boolean.
 */
private fun Any.readField(name: String): Any? = findField(name).get(this)

/**
 * A value of the wrong type makes Field.set throw IllegalArgumentException.
 */
private fun Any.writeField(name: String, value: Any?) = findField(name).set(this, value)

/**
 * Matches by name and argument count only, nearest class first. Among same-arity overloads in one
 * class, the choice follows the unspecified order of declaredMethods. Exceptions thrown by the
 * target arrive wrapped in InvocationTargetException.
 */
private fun Any.callMethod(name: String, vararg args: Any?): Any? {
  var type: Class<*>? = javaClass
  while (type != null) {
    val method = type.declaredMethods.firstOrNull { it.name == name && it.parameterTypes.size == args.size }
    if (method != null) {
      method.isAccessible = true
      return method.invoke(this, *args)
    }
    type = type.superclass
  }
  throw NoSuchMethodException(name)
}
