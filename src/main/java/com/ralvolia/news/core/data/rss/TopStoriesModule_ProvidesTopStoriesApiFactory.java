/*
 * Supplies a TopStoriesApi on each get() by taking an OkHttpClient from its provider and passing
 * it to the module's providesTopStoriesApi. The static providesTopStoriesApi does the same for
 * callers that already hold a client and passes the result through Dagger's null check, so a null
 * api is rejected instead of returned.
 */
package com.ralvolia.news.core.data.rss;

import okhttp3.OkHttpClient;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TopStoriesModule_ProvidesTopStoriesApiFactory implements Provider<TopStoriesApi> {
  private final TopStoriesModule module;

  private final Provider<OkHttpClient> httpClientProvider;

  public TopStoriesModule_ProvidesTopStoriesApiFactory(TopStoriesModule module,
      Provider<OkHttpClient> httpClientProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public TopStoriesApi get() {
    // A client is requested from the provider on every call; whether it is shared depends on that
    // provider.
    return providesTopStoriesApi(module, httpClientProvider.get());
  }

  public static TopStoriesModule_ProvidesTopStoriesApiFactory create(TopStoriesModule module,
      Provider<OkHttpClient> httpClientProvider) {
    return new TopStoriesModule_ProvidesTopStoriesApiFactory(module, httpClientProvider);
  }

  public static TopStoriesApi providesTopStoriesApi(TopStoriesModule instance,
      OkHttpClient httpClient) {
    TopStoriesApi api = instance.providesTopStoriesApi(httpClient);
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
