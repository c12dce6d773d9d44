package com.ralvolia.feature.search2.ui.main.suggest

/**
 * The suggestion to uninstall this launcher, offered for queries that start "uninstall".
 */
object UninstallApplication : UserExperience("uninstall")
