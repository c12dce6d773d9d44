package ads.bridge

import dramerex.l53
import dramerex.s2_2
import dramerex.uh0

import android.os.Bundle

import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MetadataChangeDispatcher(scope: CoroutineScope, map: Map<*, *>) : uh0(scope, map), BundleHandler {
  override suspend fun handleBundle(bundle: Bundle) {
    for (entry in b) {
      val name = entry.key as String
      val metadata = entry.value
      val sign = s2_2("onAdMetadataChanged", name, metadata, null, bundle)
      // Each entry is reported on its own coroutine.
      a.launch(context = EmptyCoroutineContext, block = l53(sign, null))
    }
  }
}
