package com.ralvolia.feature.search2.ui.main.action

/**
 * A screen that runs voice searches: it receives the voice interaction broadcasts of its
 * VoiceInteractionReceiver while it is started.
 */
interface VoiceInteractionListener
