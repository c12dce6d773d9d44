package app.ads

import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * ViewHolder dành riêng cho vị trí quảng cáo.
 */
class AdContainerHolder(
    val container: FrameLayout,
) : RecyclerView.ViewHolder(container)
