package app.notify

import android.content.Context
import androidx.core.app.x_2

class ContextHolder(val context: Context) {
    /**
     * Null until assigned after construction, so readers must handle null.
     */
    var notifications: x_2? = null
}
