/*
 * Maps the three known test variant names to raw sound resources and returns null for any other
 * name, logging every lookup through Timber.
 */
package app.search.providers

import app.resources2.R
import voice.assist.ApiConfig
import timber.log.Timber

class VoiceAssistAudioConfig : ApiConfig {

    override fun resolveResId(variant: String): Int? {
        Timber.d("VoiceAssistAudioConfigNews, retrieving resId for variant: $variant")
        return when (variant) {
            "test1" -> R.raw.voice_assist_tap
            "test2" -> R.raw.voice_assist_click_to_continue
            "test3" -> R.raw.voice_assist_set_default
            else -> null
        }
    }
}
