/*
 * Connects the launcher's lifecycle and custom-content callbacks to a single CustomContentView.
 * Most overrides only log. Scroll progress, show and hide are forwarded to the view, and destroy
 * calls its refreshContent. onCreate looks up the view's children by ID, stores them in a
 * CustomContentViews binding, and then attaches listeners, refresh colours and RecyclerView
 * decorations through that binding. Both onCreate and onStop cast the content to
 * CustomContentViewImpl, so they work only with that implementation. recreateCustomContent
 * detaches the view and registers it again through populateCustomContentContainer.
 */
package com.ralvolia.launcher3

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.decor.PredicateMarginsDecoration
import app.feature.AppFeatureResolver
import app.launcher.content.CustomContentView
import app.resources2.ViewIds
import app.tasks2.SwitchTask
import app.util2.ComposeUtils
import com.android.launcher3.Launcher
import com.android.launcher3.LauncherCallbacks
import com.ralvolia.core.theme.ThemeAttrs
import com.ralvolia.core.ui.recyclerview.loop.helpers.putStartFrom
import com.ralvolia.launcher3.settings.DelegatingCallback
import com.ralvolia.news.launcher.custom.ActionClickListener
import com.ralvolia.news.launcher.custom.CustomContentViewImpl
import com.ralvolia.news.launcher.custom.CustomSpanSizeLookup
import com.ralvolia.news.launcher.custom.FullWidthItemCheck
import com.ralvolia.news.launcher.custom.widget.FeatureIconView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.progressindicator.LinearProgressIndicator
import timber.log.Timber
import ui.binding.CustomContentViews
import java.io.FileDescriptor
import java.io.PrintWriter

/**
 * launcher hosts the custom page and also serves as the Context in startSearch. customContent is
 * the single view that every forwarding call targets.
 */
class CustomContentCallbacks(
    val launcher: AbstractEetLauncher,
    val customContent: CustomContentView
) : LauncherCallbacks, Launcher.CustomContentCallbacks {

    override fun populateCustomContentContainer() {
        Timber.d("populateCustomContentContainer: ")

        // Registers the view under this title with this object as its callbacks.
        // recreateCustomContent calls this again after taking the view out of its old parent.
        launcher.addToCustomContentPage(customContent, this, "EXAMPLE HOME")
    }

    override fun onScrollProgressChanged(progress: Float) {
        Timber.d("onScrollProgressChanged: progress =${progress}")

        // Passes the progress value through unchanged, with no clamping or scaling here.
        customContent.onScrollProgressChanged(progress)
    }

    override fun hasCustomContentToLeft(): Boolean {
        // Always true, whatever state the content view is in.
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Timber.d("onCreate: ")

        // An unchecked cast: a CustomContentView that is not a CustomContentViewImpl throws
        // ClassCastException here, before any lookup.
        val view = customContent as CustomContentViewImpl
        Timber.d("onCreate: ")

        // Id of the child looked up last, reported when that child is missing
        var id = 0
        // Records viewId before the lookup, so after a null result id holds the ID that failed. A
        // child of the wrong type throws ClassCastException at the call site instead.
        fun findChild(viewId: Int): View? {
            id = viewId
            return androidx.viewbinding.ViewBindings.findChildViewById<View>(view, viewId)
        }

        // All lookups must succeed. The first null leaves the block through return@run and falls
        // through to the throw, so view.binding is never assigned a partial binding.
        run {
            val appBar = findChild(ViewIds.ccv_app_bar) as AppBarLayout? ?: return@run
            val featureDiscover = findChild(ViewIds.ccv_feature_discover) as FeatureIconView? ?: return@run
            val featureFollowing = findChild(ViewIds.ccv_feature_following) as FeatureIconView? ?: return@run
            val featureLocal = findChild(ViewIds.ccv_feature_local) as FeatureIconView? ?: return@run
            val featureTrending = findChild(ViewIds.ccv_feature_trending) as FeatureIconView? ?: return@run
            val progressBar = findChild(ViewIds.ccv_progress_bar) as LinearProgressIndicator? ?: return@run
            val recyclerView = findChild(ViewIds.ccv_recycler_view) as RecyclerView? ?: return@run
            val refreshLayout = findChild(ViewIds.ccv_refresh_layout) as SwipeRefreshLayout? ?: return@run
            val searchBar = findChild(ViewIds.ccv_search_bar) as AppCompatTextView? ?: return@run
            // The toolbar is required to exist but is not stored in the binding.
            findChild(ViewIds.ccv_toolbar) as MaterialToolbar? ?: return@run
            val statusBarScrim = findChild(ViewIds.status_bar_scrim) as FrameLayout? ?: return@run

            // The binding is assigned before any wiring, because the following lines reach the
            // children through view.binding.
            view.binding = CustomContentViews(
                view,
                appBar,
                featureDiscover,
                featureFollowing,
                featureLocal,
                featureTrending,
                progressBar,
                recyclerView,
                refreshLayout,
                searchBar,
                statusBarScrim
            )
            // Each clickable child gets its own ActionClickListener on the same view, told apart
            // by the integer argument: search bar 1, discover 2, local 3, trending 4, following 0.
            searchBar.setOnClickListener(ActionClickListener(view, 1))
            view.binding?.ccvFeatureDiscover?.setOnClickListener(ActionClickListener(view, 2))
            view.binding?.ccvFeatureLocal?.setOnClickListener(ActionClickListener(view, 3))
            view.binding?.ccvFeatureTrending?.setOnClickListener(ActionClickListener(view, 4))
            view.binding?.ccvFeatureFollowing?.setOnClickListener(ActionClickListener(view, 0))
            // The refresh spinner's background and arrow colours come from the current theme of
            // the view's context, so they follow theme changes on recreation.
            view.binding?.ccvRefreshLayout?.setProgressBackgroundColorSchemeColor(
                ThemeAttrs.getColorBackground(view.context)
            )
            view.binding?.ccvRefreshLayout?.setColorSchemeColors(ThemeAttrs.getColorPrimary(view.context))
            view.binding?.ccvRefreshLayout?.setOnRefreshListener(DelegatingCallback(view, 1))
            // The two FullWidthItemCheck decorations differ only in their last argument, 0 and 1.
            // Both receive 8 dp already converted to pixels.
            view.binding?.ccvRecyclerView?.addItemDecoration(FullWidthItemCheck(view, ComposeUtils.dpToPx(8), 0))
            view.binding?.ccvRecyclerView?.addItemDecoration(FullWidthItemCheck(view, ComposeUtils.dpToPx(8), 1))
            // 8 dp in pixels goes in the first and third positions, and zero in the second and
            // fourth.
            view.binding?.ccvRecyclerView?.addItemDecoration(
                PredicateMarginsDecoration(ComposeUtils.dpToPx(8), 0, ComposeUtils.dpToPx(8), 0)
            )
            // Safe cast: if the layout manager is missing or is not a GridLayoutManager, the
            // custom span lookup is skipped without error.
            val manager = view.binding?.ccvRecyclerView?.layoutManager as? GridLayoutManager
            if (manager != null) {
                manager.spanSizeLookup = CustomSpanSizeLookup(view, manager)
            }
            // Returns from onCreate itself, which skips the throw after the block.
            return
        }
        // Reached only after a null lookup. getResourceName turns the recorded ID into its
        // resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onShow(fromResume: Boolean) {
        Timber.d("onShow: fromResume = $fromResume")

        customContent.onShow(fromResume)
    }

    override fun onAttachedToWindow() {
        Timber.d("onAttachedToWindow: ")
    }

    override fun onDetachedFromWindow() {
        Timber.d("onDetachedFromWindow: ")
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        Timber.d("onWindowFocusChanged: ")
    }

    override fun startSearch(
        initialQuery: String?,
        selectInitialQuery: Boolean,
        appSearchData: Bundle?
    ): Boolean {
        Timber.d("startSearch: initialQuery = $initialQuery, selectInitialQuery = $selectInitialQuery, appSearchData = $appSearchData")

        val context = launcher
        // Any exception while building or resolving the intent becomes null, so the method returns
        // false instead of crashing. The ComponentName pairs this app's package with the resolved
        // activity's class, but only its non-null state is used afterwards.
        val component = runCatching {
            val intent = AppFeatureResolver.createSearchIntent(context)
            context.packageManager.resolveActivity(intent, 0)?.let { info ->
                ComponentName(context.packageName, info.activityInfo.name)
            }
        }.getOrNull()
        if (component != null) {
            // A fresh intent is built for launching. startActivity sits outside runCatching, so
            // its failures propagate to the caller.
            AppFeatureResolver.createSearchIntent(context).apply {
                putExtra("query", initialQuery)
                putExtra("select_query", selectInitialQuery)
                putExtra("app_data", appSearchData)
                putStartFrom("launcher")
            }.let(context::startActivity)
            return true
        }
        return false
    }

    override fun handleBackPressed(): Boolean {
        Timber.d("handleBackPressed: ")

        launcher.isOnCustomContent
        // Always false, so the back press is never consumed here.
        return false
    }

    override fun onResume() {
        Timber.d("onResume: ")
    }

    override fun onPause() {
        Timber.d("onPause: ")
    }

    override fun onStart() {
        Timber.d("onStart: ")
    }

    override fun onStop() {
        Timber.d("onStop: ")

        val view = customContent as CustomContentViewImpl
        Timber.d("onStop: ")
        // The SwitchTask is posted to the view's queue to run 100 ms later, not synchronously
        // during onStop.
        view.postDelayed(SwitchTask(view, 14), 100L)
    }

    override fun onDestroy() {
        Timber.d("onDestroy: ")

        // The content view's release hook is declared as refreshContent (its body logs onDestroy).
        customContent.refreshContent()
    }

    override fun recreateCustomContent() {
        Timber.d("recreateCustomContent: ")

        (customContent as? View)?.run {
            if (parent is ViewGroup) {
                if (parent is ViewGroup) {
                    (parent as ViewGroup).removeView(this)
                }
                populateCustomContentContainer()
            }
        }
    }

    override fun onDeviceProfileChanged() {
        Timber.d("onDeviceProfileChanged: ")
    }

    override fun onNewIntent(intent: Intent?) {
        Timber.d("onNewIntent: ")
    }

    override fun onHomeIntent(internalStateHandled: Boolean) {
        Timber.d("onHomeIntent: ")
    }

    override fun onTrimMemory(level: Int) {
        Timber.d("onTrimMemory: level = $level")
    }

    override fun dump(prefix: String?, fd: FileDescriptor?, writer: PrintWriter?, args: Array<out String>?) {
        Timber.d("dump: prefix = $prefix, fd = $fd, w = $writer, args = $args")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Timber.d("onActivityResult: ")
    }

    override fun onPreCreate(bundle: Bundle?) {
        Timber.d("onPreCreate: ")
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        Timber.d("onSaveInstanceState: ")
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        Timber.d("onPrepareOptionsMenu: ")

        // Always false, whatever the menu contains.
        return false
    }

    override fun isScrollingAllowed(): Boolean {
        Timber.d("isScrollingAllowed: ")

        // Always true, so this callback never blocks scrolling.
        return true
    }

    override fun onHide() {
        Timber.d("onHide: ")

        customContent.onHide()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>?, grantResults: IntArray?) {
        Timber.d("onRequestPermissionsResult: ")
    }
}
