package voice.assist

/**
 * Looks up the raw audio resource of a voice-assist variant; null when the variant has no audio.
 */
interface ApiConfig {
    fun resolveResId(variant: String): Int?
}
