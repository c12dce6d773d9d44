/*
 * Fetch contract with JSON and text variants, each taking a URL and a Kotlin Continuation.
 */
package ads.bridge;

import com.google.gson.n_2;

import kotlin.coroutines.Continuation;

public interface ConfigFetcher {

  Object fetchJson(n_2 json, String url, Continuation continuation);

  Object fetchText(String url, String str, Continuation continuation);
}
