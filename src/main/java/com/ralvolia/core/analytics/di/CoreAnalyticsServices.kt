package com.ralvolia.core.analytics.di

/** Koin qualifier of the analytics services (list of AnalyticsService). */
@Retention(AnnotationRetention.RUNTIME)
annotation class CoreAnalyticsServices
