/*
 * Hosts one app widget inside a FrameLayout that this fragment builds. Subclasses supply the
 * widget host, the provider to show and the placeholder views. onCreate must create the lateinit
 * host before onCreateView calls createWidgetView. createWidgetView reuses the widget id stored
 * under "main_widget_id" in SettingsPrefs while that id is still bound to the chosen provider;
 * otherwise it allocates and binds a new id and stores it. It returns either the live widget view,
 * with the host listening, or a clickable placeholder. onResume rebuilds the view through
 * refreshWidget when the host view's orientation differs from the one recorded in onCreate.
 */
package ui.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.os.Bundle
import com.ralvolia.launcher3.settings.SettingsPrefs
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.activity.result.contract.ActivityResultContracts
import app.listeners.MultiClickListener
import app.widget2.RoundedWidgetHostView
import app.widget2.WidgetHost
import com.android.launcher3.AppWidgetResizeFrame
import com.android.launcher3.LauncherAppState
import com.android.launcher3.R
import timber.log.Timber

abstract class WidgetHostFragment<Host : WidgetHost, HostView : RoundedWidgetHostView> : Fragment() {

    lateinit var widgetHost: @UnsafeVariance Host

    /**
     * Assigned only when a widget view is created; showing a placeholder leaves it unchanged.
     */
    var hostView: RoundedWidgetHostView? = null
    var container: FrameLayout? = null
    var orientation: Int = 0

    abstract fun createWidgetHost(): @UnsafeVariance Host

    abstract fun onWidgetBound(widgetId: Int)
    abstract fun createPlaceholderView(parent: ViewGroup): View
    abstract fun bindFallbackView(widgetId: Int, fb: View)
    abstract fun findWidgetProvider(
        activity: FragmentActivity,
        providers: List<AppWidgetProviderInfo>
    ): AppWidgetProviderInfo?

    fun createWidgetView(root: FrameLayout): View {
        // A missing manager, provider list or matching provider returns the placeholder without
        // binding anything.
        val contextMgr = AppWidgetManager.getInstance(context) ?: return createPlaceholderView(root)
        val providers = contextMgr.installedProviders ?: return createPlaceholderView(root)

        val provider = findWidgetProvider(requireActivity(), providers)
            ?: return createPlaceholderView(root)

        val mgr = AppWidgetManager.getInstance(requireActivity())
        val idp = LauncherAppState.getIDP(requireActivity())
        // Size ranges for a widget spanning all grid columns and 3 rows. The Rect's left, top,
        // right and bottom become the min width, min height, max width and max height options.
        val widgetSizeRange = AppWidgetResizeFrame.getWidgetSizeRanges(
            requireActivity(),
            idp.numColumns,
            3,
            null
        )
        val options = bundleOf(
            AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH to widgetSizeRange.left,
            AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT to widgetSizeRange.top,
            AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH to widgetSizeRange.right,
            AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT to widgetSizeRange.bottom,
        )

        // The value defaults to -1 when no id is stored. The saved id is kept only if the platform
        // still reports it bound to the same provider component.
        var savedId = SettingsPrefs.instance.get(requireActivity()).get("main_widget_id", -1)
        val savedInfo = mgr.getAppWidgetInfo(savedId)
        var valid = savedInfo != null && savedInfo.provider == provider.provider
        if (!valid) {
            // deleteHost runs only when an id had been saved, before a fresh id is allocated.
            if (savedId > -1) widgetHost.deleteHost()
            var allocatedId = widgetHost.allocateAppWidgetId()
            // This returns false when the app is not allowed to bind this provider; the new id is
            // then deleted and -1 is stored. For example, if saved id 12 no longer matches, a new
            // id is allocated, binding fails, the id is deleted and -1 is saved, so the next call
            // tries again.
            valid = mgr.bindAppWidgetIdIfAllowed(
                allocatedId,
                provider.profile,
                provider.provider,
                options
            )
            if (!valid) {
                widgetHost.deleteAppWidgetId(allocatedId)
                allocatedId = -1
            }
            // The preference is written only when the id actually changed.
            if (savedId != allocatedId) {
                SettingsPrefs.instance.get(requireActivity()).put("main_widget_id", allocatedId)
            }
            savedId = allocatedId
        }

        if (valid) {
            // This point is reached with either a matching saved id or a freshly bound one.
            val widget = widgetHost.createView(
                requireActivity().applicationContext,
                savedId,
                provider
            ) as HostView

            widget.id = R.id.main_widget
            val widgetOptions = mgr.getAppWidgetOptions(savedId)
            val bundleKeys = options.keySet()
            // Only push the size options when they differ from the widget's current ones
            if (!bundleKeys.isEmpty() && bundleKeys.any {
                    // A key missing from the widget's current options reads as null, so it counts
                    // as differing.
                    val b = options.get(it)
                    val w = widgetOptions.get(it)
                    (b == null && w != null) || b != w
                }) {
                widget.updateAppWidgetOptions(options)
            }
            widget.setPadding(0, 0, 0, 0)

            Timber.d("createView: start listening")

            // Listening starts only once a widget view exists, and onDestroy stops it.
            widgetHost.startListening()
            hostView = widget
            onWidgetBound(savedId)
            return widget
        }
        Timber.d("createView: widget not bound")
        val fallback = createPlaceholderView(root)
        // savedId is -1 here when binding has just failed.
        bindFallbackView(savedId, fallback)
        // Clicks on the placeholder go to a MultiClickListener built with this fragment and the
        // provider.
        fallback.setOnClickListener(MultiClickListener(18, this, provider))
        return fallback
    }

    /**
     * Registered in a property initializer, so the launcher exists before the fragment is created,
     * as registerForActivityResult requires.
     */
    val configLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), WidgetBindResultCallback(this))

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        widgetHost = createWidgetHost()
        // Recorded only here; onResume compares the host view's orientation against this value.
        orientation = resources.configuration.orientation

    }
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val layout = FrameLayout(requireActivity())
        // container is assigned after the first view is built, so refreshWidget does nothing
        // before onCreateView.
        layout.addView(createWidgetView(layout))
        this.container = layout
        return layout
    }

    final override fun onDestroy() {
        // Any exception from stopListening is swallowed so that super.onDestroy still runs.
        runCatching { widgetHost.stopListening() }
        super.onDestroy()
    }

    final override fun onResume() {
        super.onResume()
        if (hostView != null) {
            // The view is rebuilt only when a widget was shown and its orientation no longer
            // matches the value recorded in onCreate.
            if (hostView!!.orientation != orientation)
                refreshWidget()
        }
    }

    fun refreshWidget() {
        container?.let {
            // A detached fragment has no activity, and createWidgetView calls requireActivity, so
            // the refresh is skipped.
            if (activity == null) return
            // Replaces the old view and reruns the id check and binding.
            it.removeAllViews()
            it.addView(createWidgetView(it))
        }
    }
}
