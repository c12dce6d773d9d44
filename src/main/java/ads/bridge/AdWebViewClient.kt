package ads.bridge

import dramerex.ct0
import dramerex.cn0
import dramerex.es0
import dramerex.et0
import dramerex.lt0
import dramerex.m6_2
import dramerex.rt0

import android.net.Uri
import android.webkit.WebView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class AdWebViewClient(
  fetcher: AssetFetcher,
  clientConfig: ct0,
  scope: CoroutineScope,
  eventSink: es0,
  adState: m6_2,
  metrics: cn0,
) : lt0(fetcher, clientConfig, scope, eventSink, adState, metrics) {
  override fun onLoadResource(view: WebView, url: String) {
    val uri = Uri.parse(url)
    // Matching URIs are handled synchronously; all others are loaded on the client's scope.
    if (uri.isGmsgUri) {
      runBlocking(block = et0(this, uri, null))
      return
    }
    c.launch(block = rt0(this, url, null))
  }
}
