/*
 * Builds a TopStoriesService around a TopStoriesApi taken from its provider. Each get() asks the
 * provider again and creates a new service, so any reuse comes from outside; newInstance serves
 * callers that already hold an api.
 */
package com.ralvolia.news.core.data.rss;

import javax.inject.Provider;

public final class TopStoriesService_Factory implements Provider<TopStoriesService> {
  private final Provider<TopStoriesApi> topStoriesApiProvider;

  public TopStoriesService_Factory(Provider<TopStoriesApi> topStoriesApiProvider) {
    this.topStoriesApiProvider = topStoriesApiProvider;
  }

  @Override
  public TopStoriesService get() {
    return newInstance(topStoriesApiProvider.get());
  }

  public static TopStoriesService_Factory create(Provider<TopStoriesApi> topStoriesApiProvider) {
    return new TopStoriesService_Factory(topStoriesApiProvider);
  }

  public static TopStoriesService newInstance(TopStoriesApi topStoriesApi) {
    return new TopStoriesService(topStoriesApi);
  }
}
