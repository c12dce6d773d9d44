package com.ralvolia.news.core.ui.navigation

import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import app.article.model.Source2
import com.ralvolia.core.ads.appopen.AppOpenAdController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Runs one of several small actions chosen by [kind]:
 * 0 restores a hidden source, 1 releases the app open ad controller and then runs a
 * callback, any other value passes a controller to a navigation callback.
 */
class ActionRunner(private val kind: Int, private val target: Any?, private val argument: Any?) : () -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // Kind decides how target and argument are cast; a mismatched pair throws when invoked.
        when (kind) {
            0 -> {
                val viewModel = target as ArticleEventsViewModel
                val source = argument as Source2
                // Tied to the view model's lifetime and kept off the main thread.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.unblockSource(source)
                }
            }
            1 -> {
                val controller = target as AppOpenAdController
                val function0 = argument as () -> Unit
                controller.release()
                // The callback runs only after release, on the caller's thread.
                function0()
            }
            else -> {
                (target as (NavHostController) -> Unit).invoke(argument as NavHostController)
            }
        }
    }
}
