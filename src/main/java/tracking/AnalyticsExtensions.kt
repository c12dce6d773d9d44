package tracking

import android.content.Context
import com.ralvolia.core.analytics.Analytics

/** The app's analytics hub (the process-wide Koin single). */
val Context.analytics: Analytics
    get() = Analytics.instance
