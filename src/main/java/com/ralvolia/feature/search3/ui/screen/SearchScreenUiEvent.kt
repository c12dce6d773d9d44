package com.ralvolia.feature.search3.ui.screen

/**
 * Screen events the search activity carries out: the uninstall prompt, the default launcher
 * request and settings, the offboarding questionnaire and the voice search permission.
 */
sealed class SearchScreenUiEvent : ScreenMarker() {
    object ExecuteUninstall : SearchScreenUiEvent()
    object RequestDefaultLauncher : SearchScreenUiEvent()
    object LaunchOffboardingQuestionnaire : SearchScreenUiEvent()
    object OpenLauncherSettings : SearchScreenUiEvent()
    object RequestVoiceSearchPermission : SearchScreenUiEvent()
}
