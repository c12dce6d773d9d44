package com.ralvolia.core.ads.appopen

/** Why an app open ad could not be loaded. */
sealed interface AppOpenAdError

/** The context given is not one an ad can be loaded with. */
data object InvalidContextError : AppOpenAdError

/** The ads SDK has not been initialized yet. */
data object SdkNotInitializedError : AppOpenAdError

/** An ad source threw [cause] while loading. */
data class AppOpenAdException(val cause: Throwable) : AppOpenAdError
