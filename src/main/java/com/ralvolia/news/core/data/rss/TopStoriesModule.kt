/*
 * Builds the TopStoriesApi client against the Google News base URL. It reuses the supplied
 * OkHttpClient and decodes response bodies with the multi-format converter factory.
 */
package com.ralvolia.news.core.data.rss

import app.converter.MultiFormatConverterFactory as ConverterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit

class TopStoriesModule {

    fun providesTopStoriesApi(
        httpClient: OkHttpClient
    ): TopStoriesApi = Retrofit.Builder()
        .baseUrl("https://news.google.com/")
        .client(httpClient)
        .addConverterFactory(ConverterFactory())
        .build()
        .create(TopStoriesApi::class.java)
}
