package com.ralvolia.launcher3.allapps

import android.content.Context
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.android.launcher3.LauncherAppState
import com.android.launcher3.R
import com.android.launcher3.allapps.BaseAdapterProvider
import com.android.launcher3.allapps.BaseAllAppsAdapter
import timber.log.Timber

/**
 * Provides the SAD banner row shown in the All Apps list.
 */
class SadBannerAdapterProvider(private val context: Context) : BaseAdapterProvider() {

    /** One card banner row per "row". */
    override fun getItemsPerRow(previousType: Int, nextType: Int): Int = 1

    // View type used for the SAD banner item.
    override fun isViewSupported(viewType: Int): Boolean = viewType == 256

    /**
     * Inflates the banner layout ([R.layout.all_apps_sad_banner_view]) and sizes its icon
     * like the all-apps icons.
     */
    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int,
    ): BaseAllAppsAdapter.ViewHolder {
        // The device profile is read when the holder is created, so later grid changes affect only
        // new holders.
        val idp = LauncherAppState.getIDP(context)
        val grid = idp.getDeviceProfile(context)

        // Half the drawable padding is taken off the icon size: a 120 px icon with 16 px padding
        // gives 112 px.
        val iconDisplaySize =
            grid.allAppsIconSizePx - (grid.allAppsIconDrawablePaddingPx / 2)

        val v = layoutInflater.inflate(R.layout.all_apps_sad_banner_view, parent, false)

        // Force icon size to match the rest of the app grid.
        val iconView: View = v.findViewById<View>(R.id.icon)!!
        // These are set before the view is attached, so no extra layout request is needed.
        iconView.layoutParams.width = iconDisplaySize
        iconView.layoutParams.height = iconDisplaySize

        // Every bind triggers the same action, so the listener is attached once at creation.
        v.setOnClickListener {
            NotificationButtonsReceiver.sendToSad(
                context = context,
                action = SadActions.ACTION_SHOW_HIDDEN_SURFACE
            )
        }
        return BaseAllAppsAdapter.ViewHolder(v)
    }

    /**
     * Shows this app's icon and label, looked up from the package manager at bind time.
     */
    override fun onBindView(holder: BaseAllAppsAdapter.ViewHolder, pos: Int) {
        val iconView = holder.itemView.findViewById<ImageView>(R.id.icon)!!
        val bodyView = holder.itemView.findViewById<TextView>(R.id.text)!!
        try {
            val pm = context.packageManager
            // Looks up this app's own package. On NameNotFoundException the icon and text keep
            // their inflated content.
            val appInfo = pm.getApplicationInfo(context.packageName, 0)
            iconView.setImageDrawable(pm.getApplicationIcon(appInfo))
            bodyView.text = context.getString(R.string.sad_all_apps_cta, pm.getApplicationLabel(appInfo))
        } catch (e: PackageManager.NameNotFoundException) {
            Timber.w(e, "SAD banner: could not load app info for package %s", context.packageName)
        }
    }
}
