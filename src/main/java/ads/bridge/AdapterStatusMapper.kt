package ads.bridge

import dramerex.o8
import dramerex.y8

import com.google.android.libraries.ads.mobile.sdk.internal.signals.AdapterVersionData

import java.util.LinkedHashMap

import kotlin.time.DurationUnit
import kotlin.time.toDuration

class AdapterStatusMapper {
  companion object {
    @JvmStatic
    fun putAdapterStatus(
      adapterStatusMap: LinkedHashMap<String, o8>,
      adapterName: String,
      versionData: AdapterVersionData?,
      adapterStatus: y8,
      latencyMillis: Long,
    ) {
      adapterStatusMap[adapterName] =
        o8(
          adapterStatus,
          versionData,
          latencyMillis.toDuration(DurationUnit.MILLISECONDS),
        )
    }
  }
}
