package com.ralvolia.core.attribution.di

/** Koin qualifier of the attribution services (list of AttributionService). */
@Retention(AnnotationRetention.RUNTIME)
annotation class CoreAttributionServices
