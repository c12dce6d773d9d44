package com.ralvolia.core.ads.fullscreen.compose

import app.dallanix.LoadedAdRegistry

/** The app's registry of loaded full-screen ads (Koin single), which the load and show functions share. */
internal val fullScreenAdManager: LoadedAdRegistry
    get() = KoinServiceHolder.getLoadedAdRegistry()
