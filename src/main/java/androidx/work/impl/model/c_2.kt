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

import androidx.compose.runtime.s0
import androidx.compose.ui.layout.S_2
import androidx.compose.ui.node.LayoutNode
import androidx.core.view.I0_2
import androidx.core.view.Q_2
import androidx.core.view.b0_2
import androidx.core.view.g0_2
import androidx.core.view.t0_2
import androidx.core.view.v0_2
import androidx.core.view.w0_2
import androidx.core.view.x0_2
import androidx.core.view.y0_2
import androidx.preference.D
import androidx.preference.Preference
import androidx.preference.PreferenceGroup
import androidx.room.E_2
import androidx.room.K_2
import androidx.room.RoomSQLiteQuery
import androidx.viewpager.widget.ViewPager
import androidx.work.impl.WorkDatabase_Impl

import coil.request.CachePolicy
import coil.request.NullRequestDataException
import coil.size.Scale

import com.bumptech.glide.load.engine.bitmap_recycle.h_2
import com.tiktok.TikTokBusinessSdk.LogLevel

import app.adapters.C
import app.adapters.o_2
import app.adapters.u_2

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

import retrofit2.O_2

/**
 * The meaning of b and c depends on the kind a set by the constructor, and each method casts them
 * to the types that kind stored, so calling a method built for another kind fails with a
 * ClassCastException.
 */
class c_2 :
  retrofit2.l_2<Any?, Any?>,
  androidx.preference.n_2,
  t1.b_2,
  androidx.core.view.y_2,
  ReadWriteProperty<Any?, Any?>,
  androidx.appcompat.view.a_2,
  retrofit2.h_2<Any?> {
  @JvmField
  val a: Int

  @JvmField
  var b: Any? = null

  @JvmField
  var c: Any? = null

  constructor(kind: Int, first: Any?, second: Any?) {
    a = kind
    b = first
    c = second
  }

  constructor(kind: Int, flag: Boolean) {
    a = kind
  }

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

  constructor(kind: Int) {
    a = kind
    when (kind) {
      5 -> {
        b = AtomicLong()
        c = AtomicLong()
      }
      7 -> {
        b = Q.c_2()
        c = Q.c_2()
      }
      8 -> {
        b = LinkedHashMap<Any?, Any?>()
        c = LinkedHashMap<Any?, Any?>()
      }
      10 -> {
        b = androidx.compose.runtime.collection.e_2(arrayOfNulls<Reference<*>>(16), 0)
        c = ReferenceQueue<Any?>()
      }
      17 -> {
        b = com.bumptech.glide.load.engine.bitmap_recycle.c_2<Any?>(null)
        c = HashMap<Any?, Any?>()
      }
      23 -> {
        b = ArrayList<Any?>()
        c = io.ktor.client.plugins.cookies.b_2()
      }
      else -> {
        b = HashMap<Any?, Any?>()
        c = org.bouncycastle.jcajce.util.a_2(4)
      }
    }
  }

  constructor(database: WorkDatabase_Impl) {
    a = 0
    b = database
    c = b_2(database, 0)
  }

  constructor(tag: String, level: LogLevel?) {
    a = 25
    c = "TTSDK-" + tag
    b = level
  }

  constructor(layoutNode: LayoutNode?, initial: S_2?) {
    a = 9
    b = layoutNode
    c = androidx.compose.runtime.c_2.o(initial)
  }

  constructor(text: String, onClick: () -> Any?) {
    a = 18
    b = text
    c = onClick
  }

  constructor(value: Any?, invalidator: () -> Any?) {
    a = 21
    b = invalidator
    c = value
  }

  constructor(delegate: E_2?, actual: t1.b_2) {
    a = 12
    c = delegate
    b = actual
  }

  constructor(viewPager: ViewPager?) {
    a = 13
    c = viewPager
    b = Rect()
  }

  override fun a(mode: androidx.appcompat.view.b_2?) {
    (b as androidx.appcompat.view.a_2).a(mode)
    val delegate = c as C
    if (delegate.w != null) {
      delegate.l.decorView.removeCallbacks(delegate.x)
    }
    if (delegate.v != null) {
      val previous = delegate.y
      // Any running animation is cancelled so that two fades never overlap.
      if (previous != null) {
        previous.b()
      }
      val fadeOut: g0_2 = b0_2.b(delegate.v)
      fadeOut.a(0.0f)
      delegate.y = fadeOut
      fadeOut.d(u_2(this, 2))
    }
    (delegate.n as o_2).onSupportActionModeFinished(delegate.u)
    delegate.u = null
    val root: ViewGroup? = delegate.A
    Q_2.c(root)
    delegate.J()
  }

  override fun b(mode: androidx.appcompat.view.b_2?, menu: Menu?): Boolean {
    return (b as androidx.appcompat.view.a_2).b(mode, menu)
  }

  /**
   * Both directions are stored, so a value that repeats overwrites the reverse mapping for the
   * earlier key.
   */
  fun c(key: Enum<*>?, value: Any?) {
    (b as HashMap<Any?, Any?>).put(key, value)
    (c as HashMap<Any?, Any?>).put(value, key)
  }

  /**
   * A null result becomes IllegalStateException. Runtime and IO exceptions pass through, and other
   * exceptions are wrapped. The body is closed in every case.
   */
  @Throws(IOException::class)
  override fun convert(value: Any?): Any? {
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

  fun d(log: String) {
    // Eviction removes the set's first element, so "most recent" holds only for an
    // insertion-ordered set. Adding a duplicate leaves the set unchanged.
    val logs = c as MutableSet<String>
    logs.add(log)
    // keep only the ten most recent entries
    while (logs.size > 10) {
      logs.remove(logs.first())
    }
  }

  override fun e(mode: androidx.appcompat.view.b_2?, item: MenuItem?): Boolean {
    return (b as androidx.appcompat.view.a_2).e(mode, item)
  }

  override fun f(call: retrofit2.e_2<Any?>?, t: Throwable?) {
    val executor: Executor = (c as retrofit2.m_2<*>).a
    val callback = b as retrofit2.h_2<Any?>
    // The failure is delivered to the callback on the executor taken from c, not on the calling
    // thread.
    executor.execute(com.google.firebase.firestore.util.c_2(this, 17, callback, t))
  }

  override fun g(mode: androidx.appcompat.view.b_2?, menu: Menu?): Boolean {
    val root: ViewGroup? = (c as C).A
    Q_2.c(root)
    return (b as androidx.appcompat.view.a_2).g(mode, menu)
  }

  override fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
    return c
  }

  override fun h(call: retrofit2.e_2<Any?>?, response: O_2<Any?>?) {
    val executor: Executor = (c as retrofit2.m_2<*>).a
    val callback = b as retrofit2.h_2<Any?>
    executor.execute(com.google.firebase.firestore.util.c_2(this, 16, callback, response))
  }

  /**
   * unmodifiableMap returns views, so later c() calls show through the returned maps.
   */
  fun i(): e_2 {
    return e_2(
      20,
      Collections.unmodifiableMap(b as HashMap<Any?, Any?>),
      Collections.unmodifiableMap(c as HashMap<Any?, Any?>)
    )
  }

  /**
   * Returns null when nothing is pending. Each key appears only when its list is non-empty. Both
   * collections are cleared after encoding, so each entry is reported once.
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
    val encoded: Any? = le.b_2.Z(payload)
    val result = encoded.toString()
    val collected = b as MutableList<Any?>?
    if (collected != null) {
      collected.clear()
    }
    errorLogs.clear()
    return result
  }

  override fun l(preference: Preference?): Boolean {
    (b as PreferenceGroup).g = Int.MAX_VALUE
    val adapter = c as D
    val handler: Handler = adapter.e
    val syncRunnable = adapter.f
    // Removing before posting leaves at most one pending sync.
    handler.removeCallbacks(syncRunnable)
    handler.post(syncRunnable)
    return true
  }

  /**
   * The map already holds an equal key for an existing entry, so the lookup key is handed to a().
   * A hit moves the entry to just after the head, so v() reaches it last.
   */
  fun m(key: h_2): Any? {
    val entries = c as HashMap<Any?, com.bumptech.glide.load.engine.bitmap_recycle.c_2<Any?>>
    var entry = entries[key]
    if (entry == null) {
      entry = com.bumptech.glide.load.engine.bitmap_recycle.c_2<Any?>(key)
      entries[key] = entry
    } else {
      key.a()
    }
    // unlink the entry and relink it right after the head
    val previous = entry.d
    previous.c = entry.c
    entry.c.d = previous
    val head = b as com.bumptech.glide.load.engine.bitmap_recycle.c_2<Any?>
    entry.d = head
    entry.c = head.c
    entry.c.d = entry
    entry.d.c = entry
    val values = entry.b
    var size = if (values != null) values.size else 0
    if (size > 0) {
      size--
      return entry.b.removeAt(size)
    }
    return null
  }

  fun n(id: String?): ArrayList<String> {
    val query = RoomSQLiteQuery.acquire("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?", 1)
    query.r(1, id)
    val database: K_2 = b as WorkDatabase_Impl
    database.b()
    val cursor: Cursor = androidx.room.util.a_2.p(database, query, false)
    val list: ArrayList<String>
    try {
      list = ArrayList(cursor.count)
      while (cursor.moveToNext()) {
        list.add(cursor.getString(0))
      }
    } finally {
      // The cursor and query are released even when reading fails.
      cursor.close()
      query.release()
    }
    return list
  }

  fun o(): S_2 {
    return (c as s0<*>).value as S_2
  }

  /**
   * Returns consumed insets unchanged. Otherwise each side becomes the smallest of the pager's
   * value and every child's dispatched value. For example, a pager top of 48 with children 0 and
   * 48 gives 0.
   */
  override fun onApplyWindowInsets(view: View?, insets: I0_2?): I0_2? {
    val pager: ViewGroup = c as ViewPager
    val applied = b0_2.i(view, insets)
    if (applied.a.o()) {
      return applied
    }
    val rect = b as Rect
    rect.left = applied.b()
    rect.top = applied.d()
    rect.right = applied.c()
    rect.bottom = applied.a()
    val childCount = pager.childCount
    for (index in 0 until childCount) {
      val childInsets = b0_2.c(pager.getChildAt(index), applied)
      rect.left = Math.min(childInsets.b(), rect.left)
      rect.top = Math.min(childInsets.d(), rect.top)
      rect.right = Math.min(childInsets.c(), rect.right)
      rect.bottom = Math.min(childInsets.a(), rect.bottom)
    }
    val sdk = Build.VERSION.SDK_INT
    val builder: y0_2 = if (sdk >= 34) {
      x0_2(applied)
    } else if (sdk >= 30) {
      w0_2(applied)
    } else if (sdk >= 29) {
      v0_2(applied)
    } else {
      t0_2(applied)
    }
    builder.g(n0.c_2.b(rect.left, rect.top, rect.right, rect.bottom))
    return builder.b()
  }

  override fun open(fileName: String): t1.a_2 {
    var path = fileName
    val configuration = c as E_2
    if (path != ":memory:") {
      path = configuration.c.a.getDatabasePath(path).absolutePath
    }
    // ":memory:" is never resolved to a file path. A file lock is taken only when both
    // configuration flags are false.
    val lock = o1.b_2(path, !configuration.a && !configuration.b && path != ":memory:")
    val onLocked = E0.g_2(configuration, 7, this, path)
    val onLockError = androidx.credentials.e_2(path, 1)
    val threadLock: ReentrantLock = lock.a
    threadLock.lock()
    try {
      val fileLock = lock.b_4
      try {
        fileLock?.s()
      } catch (e: Throwable) {
        onLockError.invoke(e)
        throw NullPointerException()
      }
      // The file channel is closed and cleared after the callback even if it throws, while the
      // thread lock is still held.
      try {
        return onLocked.invoke() as t1.a_2
      } finally {
        // release the file lock
        if (fileLock != null) {
          val channel: AbstractInterruptibleChannel? = fileLock.b_4 as FileChannel?
          if (channel != null) {
            try {
              channel.close()
            } finally {
              fileLock.b_4 = null
            }
          }
        }
      }
    } finally {
      threadLock.unlock()
    }
  }

  /**
   * Name and value may contain only characters 0x20 to 0x7e, and the name must not be empty. Every
   * earlier pair whose name matches ignoring case is removed before the new pair is appended.
   */
  fun p(name: String, value: String?) {
    val list = (c as m2.d_2).b as ArrayList<Any?>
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
      if (name.equals(list[index] as String?, ignoreCase = true)) {
        list.removeAt(index)
        list.removeAt(index)
        // Stepping back two keeps the index on the same slot, which now holds the next pair. For
        // example, [Accept, a, accept, b] followed by p("ACCEPT", "c") ends as [ACCEPT, c].
        index -= 2
      }
      index += 2
    }
    list.add(name)
    list.add(value.trim { it <= ' ' })
  }

  fun q(message: String?, vararg args: Any?) {
    val tag = c as String
    // Only levels whose ordinal is at least that of INFO produce output.
    if ((b as LogLevel).ordinal >= LogLevel.INFO.ordinal) {
      val text: String = if (message == null) {
        "null"
      } else if (args.size != 0) {
        String.format(message, *args)
      } else {
        message
      }
      if (text.length > 1000) {
        Log.i(tag, text.substring(0, 1000))
        // The rest is passed with no arguments, so it is not formatted again. A 2500-character
        // text logs as 1000, 1000 and 500.
        q(text.substring(1000))
        return
      }
      Log.i(tag, text)
    }
  }

  fun s(request: coil.request.j_2, size: coil.size.f_2): coil.request.m_2 {
    // Falls back to ARGB_8888 when request.h is non-empty and the requested config is not in the
    // allowed set, or when r() rejects the config.
    val config = if (!request.h.isEmpty() && !coil.util.f_2.a.contains(request.f) || !r(request, request.f)) {
      Bitmap.Config.ARGB_8888
    } else {
      request.f
    }
    val cachePolicy = if ((c as coil.util.j_2).d) request.r else CachePolicy.DISABLED
    val allowCompactConfig = request.n && request.h.isEmpty() && config != Bitmap.Config.ALPHA_8
    val width = size.a
    val undefined = coil.size.b_2.e
    // Either undefined dimension forces Scale.FIT.
    val scale = if (width != undefined && size.b != undefined) request.y else Scale.FIT
    return coil.request.m_2(
      request.a,
      config,
      null,
      size,
      scale,
      coil.util.d_2.a(request),
      allowCompactConfig,
      request.o,
      null,
      request.j,
      request.k,
      request.z,
      request.p,
      request.q,
      cachePolicy
    )
  }

  /**
   * The invalidator runs only when the new value is not equal to the current one.
   */
  override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
    if (c != value) {
      c = value
      (b as () -> Any?).invoke()
    }
  }

  /**
   * New entries go just before the head, at the far end from m(). An existing entry keeps its
   * place, and the value is appended to its list.
   */
  fun t(key: h_2, value: Any?) {
    val entries = c as HashMap<Any?, com.bumptech.glide.load.engine.bitmap_recycle.c_2<Any?>>
    var entry = entries[key]
    if (entry == null) {
      entry = com.bumptech.glide.load.engine.bitmap_recycle.c_2<Any?>(key)
      entry.d = entry
      // insert the new entry right before the head
      val head = b as com.bumptech.glide.load.engine.bitmap_recycle.c_2<Any?>
      entry.d = head.d
      entry.c = head
      head.d = entry
      entry.d.c = entry
      entries[key] = entry
    } else {
      key.a()
    }
    if (entry.b == null) {
      entry.b = ArrayList()
    }
    entry.b.add(value)
  }

  override fun toString(): String {
    when (a) {
      17 -> {
        val builder = StringBuilder("GroupedLinkedMap( ")
        val head = b as com.bumptech.glide.load.engine.bitmap_recycle.c_2<Any?>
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
          // Strips the trailing ", ", giving for example "GroupedLinkedMap( {k:2}, {j:1} )".
          builder.delete(builder.length - 2, builder.length)
        }
        return builder.append(" )").toString()
      }
      else -> return super.toString()
    }
  }

  /**
   * The monitor covers only the count and the map. The unlock runs after it is left. At zero the
   * entry leaves the map, and at most 10 freed entries are kept in the queue. Releasing a key with
   * count below 1 throws.
   */
  fun u(safeKey: String?) {
    val heldLock = synchronized(this) {
      val entry = (b as HashMap<String?, Q2.b_2>)[safeKey]
      g3.f_2.c(entry, "Argument must not be null")
      val count = entry!!.b
      if (count < 1) {
        throw IllegalStateException(
          "Cannot release a lock that is not held, safeKey: $safeKey, interestedThreads: ${entry.b}"
        )
      }
      entry.b = count - 1
      if (entry.b == 0) {
        val removed = (b as HashMap<String?, Q2.b_2>).remove(safeKey)
        if (removed != entry) {
          throw IllegalStateException(
            "Removed the wrong lock, expected to remove: $entry, but actually removed: $removed, safeKey: $safeKey"
          )
        }
        val pool = c as org.bouncycastle.jcajce.util.a_2
        val queue = pool.b as ArrayDeque<Any?>
        synchronized(queue) {
          if (queue.size < 10) {
            queue.offer(removed)
          }
        }
      }
      entry
    }
    heldLock.a.unlock()
  }

  /**
   * Walks backwards from head.d, taking the last value of the entry nearest the tail. An entry
   * with no values is unlinked, dropped from the map and has a() called on its key. Null comes
   * back only after every entry is empty.
   */
  fun v(): Any? {
    val head = b as com.bumptech.glide.load.engine.bitmap_recycle.c_2<Any?>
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
        removed = current.b.removeAt(size)
      }
      if (removed != null) {
        return removed
      }
      // drop the empty entry from the list and the map
      val previous = current.d
      previous.c = current.c
      current.c.d = previous
      (c as HashMap<Any?, Any?>).remove(key)
      (key as h_2).a()
      current = current.d
    }
  }

  companion object {
    @JvmStatic
    fun j(request: coil.request.j_2, throwable: Throwable): coil.request.e_2 {
      val drawable: Drawable? = if (throwable is NullRequestDataException) {
        coil.util.d_2.b(request, null, request.C)
      } else {
        coil.util.d_2.b(request, null, request.C)
      }
      return coil.request.e_2(drawable, request, throwable)
    }

    @JvmStatic
    fun r(request: coil.request.j_2, config: Bitmap.Config?): Boolean {
      if (config == Bitmap.Config.HARDWARE) {
        if (request.m) {
          val target = request.c
          if (target !is S1.a_2) {
            return true
          }
          val view: View = target.b
          if (!view.isAttachedToWindow || view.isHardwareAccelerated) {
            return true
          }
        }
        return false
      }
      return true
    }
  }
}
