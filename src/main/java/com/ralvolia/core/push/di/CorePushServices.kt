package com.ralvolia.core.push.di

/** Koin qualifier of the push services (list of PushService). */
@Retention(AnnotationRetention.RUNTIME)
annotation class CorePushServices
