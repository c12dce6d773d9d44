/*
 * Describes a non-resizable clock widget two rows tall and as wide as the launcher grid, and hosts
 * the app's own NewsClockAppwidgetProvider in a nested fragment. The fragment supplies a
 * placeholder layout, creates a WidgetHost under a fixed host id, and picks the installed provider
 * whose class and package both match this app. After a successful bind it broadcasts an update to
 * every instance of that provider. If binding fails, it gives the view a rounded background and
 * shows the setup text in place of the temperature.
 */
package com.ralvolia.news.launcher.qsb

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.android.launcher3.LauncherAppState
import com.ralvolia.core.theme.ThemeAttrs
import com.ralvolia.news.core.appwidget.NewsClockAppwidgetProvider
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import app.listeners.SwitchClickListener
import resources.DimenResources
import app.resources2.DrawableResources
import resources.LayoutResources
import resources.MipmapResources
import app.resources2.StringResources
import app.resources2.ViewIds
import timber.log.Timber
import widget.LauncherWidget
import ui.widget.WidgetHostFragment
import app.widget2.RoundedWidgetHostView
import app.widget2.WidgetHost

/**
 * Launcher widget container for the news clock app widget provided by [NewsClockAppwidgetProvider],
 * hosted by [ClockDateFragment].
 */
class ClockDateContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), LauncherWidget {

    override val previewImage: Int = DrawableResources.appwidget_news_clock_preview
    override val icon: Int = MipmapResources.ic_launcher
    override val label: String
        get() = context.getString(StringResources.news_clock_widget_name)
    override val widgetLayout: Int = LayoutResources.appwidget_news_clock
    /**
     * Read from the device profile on each access, so span and minimum span both equal the current
     * column count. A five-column grid gives a five-by-two widget, and RESIZE_NONE keeps that size
     * fixed.
     */
    override val spanX: Int
        get() = LauncherAppState.getIDP(context).numColumns
    override val spanY: Int = 2
    override val minSpanX: Int
        get() = LauncherAppState.getIDP(context).numColumns
    override val minSpanY: Int = 2
    override val resizeMode: Int = AppWidgetProviderInfo.RESIZE_NONE

    /**
     * Every padding request is replaced by zero on all sides, so nothing can inset the hosted
     * widget.
     */
    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        super.setPadding(0, 0, 0, 0)
    }

    class ClockDateFragment : WidgetHostFragment<WidgetHost, RoundedWidgetHostView>() {

        /**
         * Inflated from the application context with attachToRoot false, so the caller attaches
         * the view. The safe calls skip a field the layout lacks. The temperature shows "-" with a
         * blank degree sign until the real widget binds.
         */
        override fun createPlaceholderView(container: ViewGroup): View {
            val layout = LayoutInflater.from(container.context.applicationContext).inflate(
                LayoutResources.appwidget_news_clock,
                container,
                false,
            )
            layout.findViewById<TextView>(ViewIds.appwidget_temp)?.text = "-"
            layout.findViewById<TextView>(ViewIds.appwidget_temp_degree)?.text = ""

            layout.setOnClickListener(SwitchClickListener(this, 5))

            return layout
        }

        /**
         * A new host is made on each call from the current activity and the constant id in the
         * companion object.
         */
        override fun createWidgetHost(): WidgetHost {
            Timber.d("onCreateWidgetHost: ")
            return WidgetHost(requireActivity(), APPWIDGET_HOST_ID_CLOCK_DATE)
        }

        override fun findWidgetProvider(
            context: FragmentActivity,
            installedProviders: List<AppWidgetProviderInfo>,
        ): AppWidgetProviderInfo? {
            // Both class name and package must match, so a same-named provider from another app is
            // never picked. With no match the result is null.
            return installedProviders.find {
                it.provider.className == NewsClockAppwidgetProvider::class.java.name
                        && it.provider.packageName == context.packageName
            }
        }

        override fun onWidgetBound(appWidgetId: Int) {
            Timber.d("onWidgetBound: $appWidgetId")
            val context = requireActivity()
            // takeIf turns an empty id array into null, so no broadcast is sent when no instance
            // of the provider exists.
            val appWidgetIds = AppWidgetManager.getInstance(context)
                .getAppWidgetIds(ComponentName(context, NewsClockAppwidgetProvider::class.java))
                .takeIf { it.isNotEmpty() }
            appWidgetIds?.let {
                // The explicit component limits delivery to this app's provider. The extra carries
                // every instance id, not only the appWidgetId just bound.
                val updateIntent = Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, it)
                    .setComponent(ComponentName(context, NewsClockAppwidgetProvider::class.java))
                context.sendBroadcast(updateIntent)
            }
        }

        override fun bindFallbackView(appWidgetId: Int, v: View) {
            Timber.d("onWidgetNotBound: $appWidgetId")

            // Only a solid ColorDrawable keeps its colour. Any other background, or none, falls
            // back to the theme's surface-variant colour.
            val backgroundColor = (v.background as? ColorDrawable)?.color
                ?: ThemeAttrs.getColorSurfaceVariant(requireActivity())

            // Replaces the background with a shape of that colour, with every corner rounded to
            // the enforced maximum radius dimension.
            v.background = MaterialShapeDrawable().apply {
                fillColor = ColorStateList.valueOf(backgroundColor)
                shapeAppearanceModel =
                    ShapeAppearanceModel.builder()
                        .setAllCorners(
                            CornerFamily.ROUNDED,
                            resources.getDimension(DimenResources.enforced_rounded_corner_max_radius)
                        )
                        .build()
            }

            // INVISIBLE rather than GONE keeps the temperature views' space in the layout while
            // the setup prompt is shown.
            v.findViewById<TextView>(ViewIds.appwidget_temp)?.visibility =
                View.INVISIBLE
            v.findViewById<TextView>(ViewIds.appwidget_temp_degree)?.visibility =
                View.INVISIBLE
            v.findViewById<TextView>(ViewIds.appwidget_setup)?.visibility =
                View.VISIBLE
        }

        companion object {
            private const val APPWIDGET_HOST_ID_CLOCK_DATE = 11250859
        }
    }
}
