package com.android.launcher3

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.ralvolia.news.launcher.NewsLauncher
import com.ralvolia.news.launcher.startManifestProviders
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DumpTest {
    @Test
    fun dump() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        startManifestProviders(app)
        val a = Robolectric.buildActivity(NewsLauncher::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        fun d(v: View, ind: String) {
            println("$ind${v.javaClass.simpleName} vis=${v.visibility} ${v.left},${v.top} ${v.width}x${v.height} ${(v as? TextView)?.text ?: ""}")
            if (v is ViewGroup) for (i in 0 until v.childCount) d(v.getChildAt(i), "$ind  ")
        }
        d(a.window.decorView, "")
    }
}
