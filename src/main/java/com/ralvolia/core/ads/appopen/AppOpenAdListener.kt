package com.ralvolia.core.ads.appopen

/**
 * Ends one step of an app-open ad. Built as (state, callback) it ends a load: the loading flag is
 * cleared, then [callback] runs. Built as (callback, state) it ends a shown ad: the loaded source is
 * dropped, so the next load fetches a new ad, then [callback] runs.
 */
class AppOpenAdListener private constructor(
    private val state: AppOpenAdState,
    private val callback: (() -> Unit)?,
    private val afterShow: Boolean,
) : () -> Unit {

    constructor(state: AppOpenAdState, onComplete: (() -> Unit)?) : this(state, onComplete, false)

    constructor(onAdDismissed: (() -> Unit)?, state: AppOpenAdState) : this(state, onAdDismissed, true)

    override fun invoke() {
        if (afterShow) {
            state.loadedSource = null
        } else {
            state.loading = false
        }
        callback?.invoke()
    }
}
