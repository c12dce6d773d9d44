/*
 * Plays one of several unrelated roles, chosen by the constructor, which sets the int kind and
 * reuses the untyped fields pool, callbackInvoker, lock and cancelable differently for each role.
 * For kinds 0, 3 and 4 it edits a disk cache entry: pool holds the cache, callbackInvoker the
 * entry, and lock a boolean array of written value indices. complete and file serve kinds 3 and 4,
 * and abort and firstFile serve kind 0. For kind 5 it builds a name-and-value list: lock keeps the
 * head node, pool the tail, the put methods append nodes, and toString walks them from the head.
 * No method checks kind, so a call meant for another role can fail on a cast.
 */
package disk

import callbacks.OwnerCallback
import com.bumptech.glide.load.engine.n_2
import com.google.common.base.v_2
import config.EngineConfig
import io.ktor.client.plugins.api.c_2
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.Arrays
import java.util.concurrent.locks.ReentrantLock
import okio.Path

/**
 * State shared by several helpers; [kind] selects which one an instance is.
 */
class CacheEditor {

  /**
   * Fixed by the constructor: 0, 3 and 4 are cache editors, 1 holds an engine and config, 2 holds
   * a callback, 5 is the name-and-value list, 6 holds only pool.
   */
  @JvmField val kind: Int
  @JvmField var pool: Any? = null
  @JvmField var callbackInvoker: Any? = null
  @JvmField var lock: Any? = null
  @JvmField var cancelable: Boolean = false

  /**
   * Kind 2 stores the function, a new ReentrantLock and an empty list, and none of this class's
   * methods read them.
   */
  constructor(callbackInvoker: Function1<*, *>) {
    kind = 2
    this.callbackInvoker = callbackInvoker
    lock = ReentrantLock()
    pool = ArrayList<Any?>()
  }

  constructor() {
    kind = 6
    pool = androidx.appcompat.view.menu.e_2(this, 3)
  }

  /**
   * The first node is a sentinel: lock keeps it and pool starts at it as the tail, so put calls
   * append after it and toString starts at head.d. className becomes the text before '{'.
   */
  constructor(className: String) {
    kind = 5
    val head = c_2(12, false)
    lock = head
    pool = head
    cancelable = false
    callbackInvoker = className
  }

  constructor(engine: n_2, engineConfig: EngineConfig) {
    kind = 1
    pool = OwnerCallback(this, 1)
    lock = engine
    callbackInvoker = engineConfig
  }

  constructor(cache: coil.disk.e_2, entry: coil.disk.b_2) {
    kind = 3
    pool = cache
    callbackInvoker = entry
    // One written flag per value index, fixed at two for this cache.
    lock = BooleanArray(2)
  }

  constructor(cache: coil3.disk.e_2, entry: coil3.disk.b_2) {
    kind = 4
    pool = cache
    callbackInvoker = entry
    lock = BooleanArray(2)
  }

  constructor(cache: DiskCache, entry: CacheEntry) {
    kind = 0
    pool = cache
    callbackInvoker = entry
    // A readable entry gets no flags array, so firstFile marks index 0 only while the entry is not
    // yet readable.
    lock = if (entry.readable) null else BooleanArray(cache.valueCount)
  }

  @Throws(IOException::class)
  fun abort() {
    DiskCache.completeEdit(pool as DiskCache, this, false)
  }

  fun putInt(value: Int, name: String?) {
    put(name, value.toString())
  }

  fun putLong(value: Long, name: String?) {
    put(name, value.toString())
  }

  /**
   * Appends a plain c_2 node, which toString skips when its value is null and omitting nulls is
   * on.
   */
  fun putObject(value: Any?, name: String?) {
    val holder = c_2(12, false)
    (pool as c_2).d = holder
    pool = holder
    holder.c = value
    holder.b_4 = name
  }

  fun putDouble(name: String?, value: Double) {
    put(name, value.toString())
  }

  fun putBoolean(name: String?, value: Boolean) {
    put(name, value.toString())
  }

  /**
   * Appends a v_2 node, which toString always lists, even when the value is null; putInt, putLong,
   * putDouble and putBoolean store their values here as text.
   */
  fun put(name: String?, value: String?) {
    val holder: c_2 = v_2(12, false)
    (pool as c_2).d = holder
    pool = holder
    holder.c = value
    holder.b_4 = name
  }

  /**
   * Under the cache's lock (the cache itself for kind 3, cache.h otherwise) it rejects a second
   * call and finishes the edit only if this editor is still the entry's current one. It then marks
   * itself closed, so later complete or file calls throw; a stale editor closes without touching
   * the cache.
   */
  fun complete(success: Boolean) {
    when (kind) {
      3 -> {
        val cache = pool as coil.disk.e_2
        synchronized(cache) {
          if (cancelable) {
            throw IllegalStateException("editor is closed")
          }
          if ((callbackInvoker as coil.disk.b_2).g == this) {
            coil.disk.e_2.a(cache, this, success)
          }
          cancelable = true
        }
      }
      else -> {
        val cache = pool as coil3.disk.e_2
        synchronized(cache.h) {
          if (cancelable) {
            throw IllegalStateException("editor is closed")
          }
          if ((callbackInvoker as coil3.disk.b_2).g == this) {
            coil3.disk.e_2.a(cache, this, success)
          }
          cancelable = true
        }
      }
    }
  }

  /**
   * Under the same lock as complete, it flags index as written and returns that entry's dirty
   * path. Kind 3 opens a sink on the path when it is missing, which creates the file. An index
   * outside the flags array throws.
   */
  fun file(index: Int): Path {
    when (kind) {
      3 -> {
        val cache = pool as coil.disk.e_2
        return synchronized(cache) {
          if (cancelable) {
            throw IllegalStateException("editor is closed")
          }
          (lock as BooleanArray)[index] = true
          val path = (callbackInvoker as coil.disk.b_2).d[index] as Path
          val fileSystem = cache.p
          if (!fileSystem.exists(path)) {
            coil.util.f_2.a(fileSystem.sink(path))
          }
          path
        }
      }
      else -> {
        val cache = pool as coil3.disk.e_2
        return synchronized(cache.h) {
          if (cancelable) {
            throw IllegalStateException("editor is closed")
          }
          (lock as BooleanArray)[index] = true
          val path = (callbackInvoker as coil3.disk.b_2).d[index] as Path
          coil3.util.c_2.a(cache.q, path)
          path
        }
      }
    }
  }

  /**
   * Only the entry's current editor may call this; it creates the cache directory before returning
   * dirty file 0 so the caller can write into it.
   */
  fun firstFile(): File {
    return synchronized(pool as DiskCache) {
      val entry = callbackInvoker as CacheEntry
      if (entry.currentEditor !== this) {
        throw IllegalStateException()
      }
      if (!entry.readable) {
        (lock as BooleanArray)[0] = true
      }
      val file = entry.dirtyFiles[0]
      (pool as DiskCache).directory.mkdirs()
      file
    }
  }

  override fun toString(): String {
    return when (kind) {
      5 -> {
        // cancelable doubles as the omit-nulls switch here, and the constructor sets it to false.
        val omitNullValues = cancelable
        val builder = StringBuilder(32)
        builder.append(callbackInvoker as String)
        builder.append('{')
        var holder = (lock as c_2).d as c_2?
        var separator = ""
        while (holder != null) {
          val value = holder.c
          // Entries added with put(String, String) are always listed; others are skipped when null and omitNullValues is set.
          if (holder is v_2 || value != null || !omitNullValues) {
            builder.append(separator)
            val name = holder.b_4 as String?
            if (name != null) {
              builder.append(name)
              builder.append('=')
            }
            if (value != null && value.javaClass.isArray) {
              // Wrapping the value in another array lets deepToString format any array type, and
              // the outer brackets are then cut off: an int array of 1 and 2 gives "[[1, 2]]" and
              // is appended as "[1, 2]".
              val text = Arrays.deepToString(arrayOf(value))
              builder.append(text, 1, text.length - 1)
            } else {
              builder.append(value)
            }
            separator = ", "
          }
          holder = holder.d as c_2?
        }
        // Example: className "Foo", then put("a", "1") and putObject(null, "b") with omitting off,
        // gives "Foo{a=1, b=null}".
        builder.append('}').toString()
      }
      else -> super.toString()
    }
  }
}
