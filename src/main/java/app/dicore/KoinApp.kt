package app.dicore

/** The app's Koin container: Koin's own type. */
typealias KoinApp = org.koin.core.Koin
