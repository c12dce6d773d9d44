package app.notify

import android.content.Context
import androidx.core.app.NotificationCompat

class ContextHolder(val context: Context) {
    /**
     * Unset until assigned after construction; reading it before then throws.
     */
    lateinit var builder: NotificationCompat.Builder
}
