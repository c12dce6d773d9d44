package com.ralvolia.core.auth.di

/** Koin qualifier of the user change listeners (list of UserChangeListener). */
@Retention(AnnotationRetention.RUNTIME)
annotation class UserChangeListeners
