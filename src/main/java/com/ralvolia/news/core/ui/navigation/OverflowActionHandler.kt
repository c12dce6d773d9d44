/*
 * Turns an overflow menu item into one action, matched by resource id. Browse source starts an
 * intent, go to source opens a custom tab on sourceKey, hide source blocks the source and offers
 * undo, and share sends the article link. An id that matches none of these does nothing.
 */
package com.ralvolia.news.core.ui.navigation

import actionsheet.ActionItem
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import app.article.model.Article
import app.article.model.ArticleSource
import app.article.model.Source2
import com.ralvolia.news.core.util.CustomTabUtils
import app.extensions.findActivity
import app.extensions.showSnackbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import resources.R

/** Handles the items of an article's overflow menu. */
class OverflowActionHandler(
    private val viewModel: ArticleEventsViewModel,
    private val context: Context,
    private val article: Article,
    private val source: ArticleSource,
    private val sourceKey: String,
) : (ActionItem) -> Unit {

    override fun invoke(action: ActionItem) {
        val id = action.id
        if (id == R.id.item_browse_source) {
            // A null source id is passed on as an empty string.
            context.startActivity(NewsIntents.createBrowseSourceIntent(context, source.id ?: "", source.name))
            return
        }
        if (id == R.id.item_goto_source) {
            // If findActivity throws or the context is not a FragmentActivity, this is null and
            // the item does nothing.
            val fragmentActivity = runCatching { context.findActivity() }.getOrNull() as? FragmentActivity
            if (fragmentActivity != null) {
                CustomTabUtils.openCustomTab(fragmentActivity, sourceKey)
            }
            return
        }
        if (id == R.id.item_hide_source) {
            val fragmentActivity = runCatching { context.findActivity() }.getOrNull() as? FragmentActivity
            if (fragmentActivity != null) {
                // The same Source2 goes to blockSource and to the snackbar's undo, so undo
                // restores exactly what was hidden.
                val source2 = Source2(source.id ?: "", source.name, source.type ?: "", source.iconUrl)
                // Blocking runs on IO and is not awaited, so the snackbar appears at once.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.blockSource(source2)
                }
                val view = fragmentActivity.findViewById<View>(android.R.id.content)!!
                val message = context.getString(R.string.news_snack_blocked_source, source.name)
                // The snackbar action undoes the hide.
                fragmentActivity.showSnackbar(view, message, ActionRunner(0, viewModel, source2))
            }
            return
        }
        if (id == R.id.item_share_article) {
            // Plain text SEND holding only the article link, shown through a chooser with no
            // title.
            val type = Intent("android.intent.action.SEND", null).setType("text/plain")
            val intent = type.putExtra("android.intent.extra.TEXT", article.link)
            context.startActivity(Intent.createChooser(intent, null))
        }
    }
}
