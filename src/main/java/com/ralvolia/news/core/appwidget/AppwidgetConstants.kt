package com.ralvolia.news.core.appwidget

object AppwidgetConstants {
    /** Authority of [AppwidgetAssetsProvider], which serves the widgets' cached images. */
    const val ASSETS_AUTHORITIES = "com.ralvolia.news.launcher.appwidget.assets"
}
