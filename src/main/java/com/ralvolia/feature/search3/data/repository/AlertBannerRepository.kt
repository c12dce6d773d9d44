package com.ralvolia.feature.search3.data.repository

import android.content.Context

/**
 * Source of the state of the search screen's alert banners; the dismissed banner ids are kept in
 * the app preferences of [AlertBannerRepositoryImpl.context].
 */
interface AlertBannerRepository

class AlertBannerRepositoryImpl(val context: Context) : AlertBannerRepository
