/*
 * WebView download listener that hands each request's URL, user agent, content disposition, MIME
 * type and length unchanged to vo0.a.
 */
package ads.bridge;

import dramerex.vo0;

import android.webkit.DownloadListener;

public final class DownloadStarter implements DownloadListener {

  @Override
  public final void onDownloadStart(
      String url,
      String userAgent,
      String contentDisposition,
      String mimetype,
      long contentLength) {
    vo0.a(url, userAgent, contentDisposition, mimetype, contentLength);
  }
}
