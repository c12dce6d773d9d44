package com.ralvolia.news.core.ui.navigation

import app.flow.PreferenceStore
import actionsheet.ActionItem
import actionsheet.ActionSheetFragment
import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import com.bumptech.glide.d_2
import com.bytedance.sdk.openadsdk.ac.a_2
import com.ralvolia.core.analytics.receiver.ShareCompleteReceiver
import com.ralvolia.news.core.ui.compose.util.ComposeMarker
import com.ralvolia.news.core.ui.compose.util.OpenArticle
import com.ralvolia.news.core.ui.compose.util.ShareArticle
import com.ralvolia.news.core.ui.compose.util.ShowOverflow
import com.ralvolia.news.core.util.CustomTabUtils
import app.extensions.findActivity
import app.extensions.showToast
import io.fentevan.domain.usecase.SourcePreferencesUseCase
import app.article.model.Article
import app.article.model.Source2
import app.resources.MenuItemIds
import app.resources.SearchResourceIds
import app.resources.StringIds
import timber.log.Timber

/**
 * Handles article events from the news UI: opening, sharing and the overflow menu.
 */
class ArticleEventsViewModel(
    val manageSource: SourcePreferencesUseCase,
) : ViewModel() {

    /**
     * Events of any other type match no branch and are ignored.
     */
    fun handleEvent(context: Context, event: ComposeMarker) {
        when (event) {
            // Open the article link in Custom Tabs or the default browser
            is OpenArticle -> handleOpenArticle(context, event.article)

            // Share the article link via the system share sheet
            is ShareArticle -> handleShareArticle(context, event.article)

            is ShowOverflow -> handleShowOverflow(
                context, event.article, event.showHideSourceAction,
                event.showBrowseSourceAction, event.showGoToSourceAction
            )
        }
    }

    /**
     * Show the overflow menu with actions based on the article source and the given flags.
     *
     * Hide and Browse are only offered for sources with an id that are not Google News;
     * Go To needs a non-empty host; Share is always offered.
     *
     * @param article The article to show overflow for
     */
    private fun handleShowOverflow(
        context: Context, article: Article, showHideSourceAction: Boolean,
        showBrowseSourceAction: Boolean, showGoToSourceAction: Boolean
    ) {
        val activity = context.findActivity()
        // The sheet is shown through supportFragmentManager, so a context that does not resolve to
        // a FragmentActivity gets no menu at all.
        if (activity !is FragmentActivity) {
            return
        }

        val source = article.source
        // The scheme prefix makes Uri.parse read what follows as the authority; without a scheme,
        // getHost returns null and Go To would never appear.
        val host = "https://${d_2.N(article)}"
        val sourceName = source.name
        // The match ignores case, so "google news" anywhere in the name also counts.
        val isGoogleNews = sourceName.contains("Google News", true)

        // Build action items based on what's available
        val actions = buildList {
            // Null and empty ids are treated the same; either suppresses Hide and Browse.
            val hasValidId = !source.id.isNullOrEmpty()

            if (hasValidId && !isGoogleNews) {
                if (showHideSourceAction) {
                    // Hide Source
                    add(
                        ActionItem(
                            id = MenuItemIds.item_hide_source,
                            title = context.getString(
                                StringIds.news_article_action_block_source, sourceName
                            ),
                            icon = context.getDrawable(SearchResourceIds.ic_baseline_block_24),
                        )
                    )
                }

                if (showBrowseSourceAction) {
                    // Browse Source
                    add(
                        ActionItem(
                            id = MenuItemIds.item_browse_source,
                            title = context.getString(
                                StringIds.news_article_action_browse_source, sourceName
                            ),
                            icon = context.getDrawable(SearchResourceIds.ic_baseline_content_copy_24),
                        )
                    )
                }
            }

            // Go To Source - only when the link has a host
            if (showGoToSourceAction) {
                // Any parse failure becomes null, which drops Go To instead of throwing.
                val sourceHost = runCatching { Uri.parse(host).host }.getOrNull()
                if (!sourceHost.isNullOrEmpty()) {
                    add(
                        ActionItem(
                            id = MenuItemIds.item_goto_source,
                            title = context.getString(
                                StringIds.news_article_action_goto_source, sourceHost
                            ),
                            icon = context.getDrawable(SearchResourceIds.ic_baseline_open_in_new_24),
                        )
                    )
                }
            }

            // Share - ALWAYS available
            add(
                ActionItem(
                    id = MenuItemIds.item_share_article,
                    title = context.getString(StringIds.news_article_action_share),
                    icon = context.getDrawable(SearchResourceIds.ic_baseline_share_24),
                )
            )
        }

        // Items appear in insertion order: Hide, Browse, Go To, then Share last.
        ActionSheetFragment()
            .apply {
                this.actions = actions
                onSelected =
                    OverflowActionHandler(this@ArticleEventsViewModel, context, article, source, host)
                show(activity.supportFragmentManager, "article_overflow")
            }
    }

    /** Blocks the source, storing its name and icon along with the id. */
    suspend fun blockSource(source: Source2) =
        manageSource.repository.blockSource(source.sourceId, source.sourceName, source.iconUrl)

    /** Unblocks the source; only the id is needed. */
    suspend fun unblockSource(source: Source2) =
        manageSource.repository.unblockSource(source.sourceId)

    private fun handleOpenArticle(context: Context, article: Article) {
        // The preference defaults to true, so links open in Custom Tabs until the user turns this
        // off.
        val handleInApp = PreferenceStore(context)
            .get("news_pref_handle_link", true)

        if (handleInApp) {
            val activity: Activity? = context.findActivity()
            // In the in-app branch a non-FragmentActivity context opens nothing, and there is no
            // fallback to the browser.
            if (activity is FragmentActivity) {
                CustomTabUtils.openCustomTab(
                    activity,
                    url = article.link
                )
            }

            return
        }

        // Open in the system's default browser
        try {
            // This throws ActivityNotFoundException when no app handles the link. The catch covers
            // every Throwable, so the user sees a toast instead of a crash.
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(article.link)
                )
            )
        }
        // Failed to launch article
        catch (t: Throwable) {
            t.let {
                Timber.e(it, "Failed to launch news article")
                a_2.v("Failed to launch news article", t)
                context.showToast(StringIds.toast_activity_not_found)
            }
        }
    }

    private fun handleShareArticle(context: Context, article: Article) {
        val intent = Intent(Intent.ACTION_SEND, null)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, article.link)

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every share and
        // refreshes its extras. FLAG_MUTABLE lets the chooser add the chosen component before it
        // broadcasts. The flags are distinct bits, so + gives the same result as or.
        val pendingIntent = PendingIntent.getBroadcast(
            context, 0,
            Intent(context, ShareCompleteReceiver::class.java)
                .putExtra("share_type", "news_article"),
            PendingIntent.FLAG_UPDATE_CURRENT + PendingIntent.FLAG_MUTABLE
        )

        val intentSender: IntentSender = pendingIntent.intentSender

        // Create chooser with broadcast
        val chooser = Intent.createChooser(intent, null, intentSender)

        // Regular share
        context.startActivity(chooser)
    }
}
