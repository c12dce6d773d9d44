/*
 * Wraps one untyped target and serves several callback interfaces over it. Each method casts
 * target to its own type: a function for invoke2, a SearchViewModel for text changes, a
 * CancellableContinuation for Retrofit results and a File for getChannel. Target must hold the
 * object that matches whichever method is called, or the cast throws.
 */
package app.network.retrofit

import android.text.Editable
import android.view.accessibility.AccessibilityNodeInfo
import com.ralvolia.feature.search2_alt.ui.main.SearchViewModel
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.nio.channels.FileChannel
import kotlin.KotlinNullPointerException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import listener.AfterTextChangedListener
import org.chromium.net.apihelpers.b_2
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Invocation
import retrofit2.Response

class CallbackWrapper : b_2, Callback<Any?>, AfterTextChangedListener {

    @JvmField
    var target: Any? = null

    constructor()

    companion object {
        @JvmStatic
        fun createCollectionInfo(rowCount: Int, columnCount: Int, selectionMode: Int, hierarchical: Boolean): CallbackWrapper {
            return CallbackWrapper(
                AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, hierarchical, selectionMode)
            )
        }
    }

    constructor(v: Any?) {
        this.target = v
    }

    fun invoke2(idx: Int): Any? = (target as (Int) -> Any?)!!.invoke(idx)

    override fun afterTextChanged(s: Editable?) {
        (target as SearchViewModel).onQueryChanged(s ?: return)
    }

    override fun onFailure(call: Call<Any?>, t: Throwable) =
        (target as CancellableContinuation<Any?>?)!!.resumeWithException(t)

    @Throws(FileNotFoundException::class)
    override fun getChannel(): FileChannel =
        (FileInputStream((target as File?)!!).channel)

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        @Suppress("UnnecessaryVariable")
        val continuation = target as CancellableContinuation<Any?>?
        if (response.raw().isSuccessful) {
            val body = response.body()
            if (body == null) {
                continuation!!.resumeWithException(KotlinNullPointerException ("Response from ${
                    call.request().tag(Invocation::class.java)
                        !!.service().name
                }.${
                    call.request().tag(Invocation::class.java)!!.method().name
                } was null but response body type was declared as non-null"))
                // Returning here stops the continuation from being resumed a second time.
                return
            }
            continuation!!.resume(body)
        } else {
            continuation!!.resumeWithException(HttpException(response))
        }
    }
}
