package app.listeners

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.RecyclerView
import app.adapter.items.IdResources
import app.adapter.items.IdleViewHolderListener
import app.adapter.items.ItemClickHook
import actionsheet.ActionItem
import actionsheet.ActionSheetFragment
import app.feature.AppFeatureResolver
import app.feature.FeedbackDialogBinding
import feedback.FeedbackDialogFragment
import ui.widget.WidgetHostFragment
import app.res.Strings
import app.ui.binding.SearchActionCardsBinding
import app.ui.binding.SearchScreenBaseBinding
import com.amplitude.android.utilities.f_2
import com.android.launcher3.allapps.ActivityAllAppsContainerView
import com.android.launcher3.qsb.QsbContainerView2
import com.android.launcher3.views.Snackbar
import com.android.launcher3.widget.picker.WidgetsListHeader
import com.braze.models.cards.CaptionedImageCard
import com.braze.models.cards.ImageOnlyCard
import com.braze.models.cards.ShortNewsCard
import com.braze.models.cards.TextAnnouncementCard
import com.braze.ui.inappmessage.views.InAppMessageFullView
import com.braze.ui.widget.CaptionedImageCardView
import com.braze.ui.widget.ImageOnlyCardView
import com.braze.ui.widget.ShortNewsCardView
import com.braze.ui.widget.TextAnnouncementCardView
import com.ralvolia.core.analytics.AnalyticsManager2
import com.ralvolia.core.ui.recyclerview.loop.helpers.putStartFrom
import com.ralvolia.feature.search2.ui.main.ClickEventHandler
import com.ralvolia.feature.search2.ui.main.NewsCategoryData
import com.ralvolia.feature.search2.ui.main.SearchData
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.mbridge.msdk.config.dynamic.baseview.cusview.FeedBackLinerLayout
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import io.ktor.util.pipeline.i_2
import libraries.LibraryRowItem
import search.post.ui.PostItem
import com.ralvolia.feature.search2_alt.ui.main.SearchActivity as SearchActivityAlt
import com.ralvolia.feature.search2_alt_b.ui.main.SearchActivity as SearchActivityAltB

/** Click listener with two captured values; [kind] selects the behavior. */
class MultiClickListener(
    val kind: Int,
    val target: Any,
    val arg: Any,
) : View.OnClickListener {
    /**
     * Here b is the target and c is the argument. As in the single-value listener, each kind casts
     * both values and a mismatch throws on click.
     */
    override fun onClick(view: View) {
        val c = arg
        val b = target
        when (kind) {
            0 -> {

                    val p = b as SearchResultsPresenter
                    val data = c as SearchData
                    val activity = p.activity
                    // This throws ClassCastException if the SearchData is not a NewsCategoryData.
                    val category = (data as NewsCategoryData).category
                    AnalyticsManager2.registry.logEvent("news_category", ClickEventHandler(category, 5))
                    // resolve may return null. listOfNotNull then drops the missing intent, so the
                    // array passed on has no entries rather than a null one.
                    val intent = AppFeatureResolver.resolve(activity, "headlines")?.putExtra("category_id", category.id)
                        ?.also { it.putStartFrom(f_2.E(activity)) }
                    activity.startActivities(listOfNotNull<Intent>(intent).toTypedArray())

            }
            1 -> { (b as Function1<PostItem, *>).invoke(c as PostItem) }

            2 -> {

                val cards = b as SearchActionCardsBinding
                val activity = c as SearchActivityAltB
                val input = cards.searchInput
                // A press while text is present only clears it. A press on an empty input leaves
                // search: it collapses the bar, shows the results fragment and hides the keyboard.
                // If results are already showing, nothing happens.
                if (input.text.isNotEmpty()) input.text.clear()
                else if (activity.getCurrentFragment() != activity.resultsFragment) {
                    activity.currentCards?.let { activity.collapseSearchBar(it) }
                    activity.showResultsFragment()
                    WindowCompat.getInsetsController(activity.window, activity.window.decorView)
                        .hide(WindowInsetsCompat.Type.ime())
                }

            }
            3 -> { ActivityAllAppsContainerView.u(b as ActivityAllAppsContainerView, c as Intent, view) }
            4 -> { QsbContainerView2.QsbFragment.u(b as QsbContainerView2.QsbFragment, c as ImageView, view) }
            5 -> { Snackbar.a(b as Runnable, c as Snackbar, view) }
            6 -> { WidgetsListHeader.a(b as WidgetsListHeader, c as WidgetsListHeader.OnExpansionChangeListener, view) }
            7 -> { InAppMessageFullView.c(b as InAppMessageFullView, c as View, view) }
            8 -> { CaptionedImageCardView.c(b as CaptionedImageCardView, c as CaptionedImageCard, view) }
            9 -> { ImageOnlyCardView.c(b as ImageOnlyCardView, c as ImageOnlyCard, view) }
            10 -> { ShortNewsCardView.c(b as ShortNewsCardView, c as ShortNewsCard, view) }
            11 -> { TextAnnouncementCardView.c(b as TextAnnouncementCardView, c as TextAnnouncementCard, view) }
            12 -> {

                val screen = b as SearchScreenBaseBinding
                val activity = c as SearchActivityAlt
                val input = screen.searchInput
                // This mirrors kind 2 for the other search screen. Here the empty-input press
                // returns to the home fragment unless the suggestions fragment is current.
                if (input.text.isNotEmpty()) input.text.clear()
                else if (activity.getCurrentFragment() != activity.suggestionsFragment) {
                    activity.currentCards?.let { activity.collapseSearchBar(it) }
                    activity.showHomeFragment()
                    WindowCompat.getInsetsController(activity.window, activity.window.decorView)
                        .hide(WindowInsetsCompat.Type.ime())
                }

            }
            13 -> {
                com.google.android.material.snackbar.Snackbar.a(
                    b as com.google.android.material.snackbar.Snackbar,
                    c as View.OnClickListener,
                    view,
                )
            }
            14 -> { FeedBackLinerLayout.b(b as FeedBackLinerLayout, c as RadioButton, view) }
            15 -> {
                val viewHolder = b as RecyclerView.ViewHolder
                val hook = c as IdleViewHolderListener
                // The click is ignored if the view has no FastAdapter tag, the holder is not bound
                // to a position, or no item is tagged. Each of these cases returns silently.
                val adapter =
                    viewHolder.itemView.getTag(IdResources.fastadapter_item_adapter) as? FastAdapter<*>
                        ?: return
                val position = viewHolder.adapterPosition
                if (position == RecyclerView.NO_POSITION) return
                val item = FastAdapter.getHolderAdapterItemTag<GenericItem>(viewHolder) ?: return
                // This throws ClassCastException if the hook is not an ItemClickHook.
                hook as ItemClickHook
                // When the adapter has no item at the position, or no extension is registered, the
                // click has no further effect.
                if (adapter.b(position) != null) {
                    val extensions = adapter.f.values.iterator()
                    if (extensions.hasNext()) {
                        extensions.next()
                        // A registered extension can't be cast to the type the hook expects.
                        throw ClassCastException()
                    }
                }
            }
            16 -> {

                val sheet = b as ActionSheetFragment
                sheet.onSelected(c as ActionItem)
                // The callback is replaced with a no-op after the first selection. A second click
                // arriving before dismissal then cannot deliver another item.
                sheet.onSelected = {}
                sheet.dismiss()

            }
            17 -> {

                val binding = b as FeedbackDialogBinding
                val dialog = c as FeedbackDialogFragment
                // The message is trimmed, so a whitespace-only message counts as empty. It shows
                // the error and keeps the dialog open.
                val text = binding.messageInput.text.toString().trim()
                if (text.isEmpty()) {
                    binding.messageInput.error = dialog.getString(Strings.feedback_dialog_error)
                } else {
                    binding.contactInput.text?.toString()
                    dialog.feedbackSender.sendFeedback(dialog.requireActivity(), text)
                    dialog.dismissAllowingStateLoss()
                }

            }
            18 -> {

                val host = b as WidgetHostFragment
                val providerInfo = c as AppWidgetProviderInfo
                // A fresh widget id is allocated for each click and sent with the provider in the
                // bind request. The result is handled by configLauncher.
                val id = host.widgetHost.allocateAppWidgetId()
                host.configLauncher.launch(
                    Intent(AppWidgetManager.ACTION_APPWIDGET_BIND)
                        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
                        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_PROVIDER, providerInfo.provider),
                )

            }
            else -> {

                    val row = b as LibraryRowItem
                    val context = c as Context
                    try {
                        // The license dialog is shown only when the builder enables it and the
                        // license text is non-empty. Otherwise the click falls through to opening
                        // the URL.
                        if (row.libsBuilder.showLicenseDialog) {
                            val license = i_2.y(row.library)
                            if (license?.e?.isNotEmpty() == true) {
                                MaterialAlertDialogBuilder(context).apply {
                                    // Html.fromHtml treats plain newlines as spaces, so they
                                    // become <br /> to keep the license's line breaks. For
                                    // example, "a\nb" becomes "a<br />b".
                                    setMessage(
                                        Html.fromHtml(
                                            i_2.y(row.library)?.e?.replace("\n", "<br />")
                                                ?: "",
                                            0,
                                        ),
                                    )
                                    create().show()
                                    // This returns from onClick itself, not just the apply block,
                                    // so the URL below is not opened after the dialog is shown.
                                    return
                                }
                            }
                        }
                        // Uri.parse throws NullPointerException when the URL is null. That
                        // exception, and ActivityNotFoundException when nothing can view the URL,
                        // are caught below, so the click silently does nothing.
                        val url = Uri.parse(i_2.y(row.library)?.b_4)
                        context.startActivity(Intent(Intent.ACTION_VIEW, url))
                    } catch (e: Exception) {
                        Unit
                    }

            }
        }
    }
}
