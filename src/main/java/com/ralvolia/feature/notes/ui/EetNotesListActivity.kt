package com.ralvolia.feature.notes.ui

import ads.nativead.NativeAdHolderFactory
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import app.adapters.BaseActivity2
import com.amplitude.android.utilities.f_2
import com.ralvolia.core.analytics.AnalyticsManager
import extensions.isDarkMode

class EetNotesListActivity : BaseActivity2() {

    enum class DisplayMode { LIST, GRID }

    companion object {
        val MODE_DEFAULT = 0
    }

    /**
     * Resolved on the first viewModelOf() call, not at construction; NONE adds no locking.
     */
    private val viewModel: Lazy<NotesSortViewModel> =
        lazy(LazyThreadSafetyMode.NONE) { NotesViewModelProvider(this, 1).invoke() as NotesSortViewModel }

    fun viewModelOf(): NotesSortViewModel = viewModel.value

    val nativeAdHolderFactory = NativeAdHolderFactory(3)

    private val lazyInit = lazy {
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        // Reading the value forces lazyInit to run once, when the base context attaches.
        lazyInit.value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate; both bar styles are transparent, and isDarkMode() picks
        // between them.
        enableEdgeToEdge(
            statusBarStyle = if (isDarkMode()) SystemBarStyle.light(
                Color.TRANSPARENT,
                Color.TRANSPARENT
            ) else SystemBarStyle.dark(
                Color.TRANSPARENT
            )
        )
        super.onCreate(savedInstanceState)
        setContent {
            NotesActivityContent()
        }
    }

    override fun onResume() {
        super.onResume()
        AnalyticsManager.logScreenSimple(f_2.E(this))
    }

}
