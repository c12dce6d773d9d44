// Stand-in for the ads SDK's shrunk internal type o8 (an adapter's status): only the members the copied ads bridge code calls.
package dramerex

import com.google.android.libraries.ads.mobile.sdk.internal.signals.AdapterVersionData
import kotlin.time.Duration

class o8(val state: y8, val versionData: AdapterVersionData?, val latency: Duration)
