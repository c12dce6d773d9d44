// Stand-in for the Mintegral SDK (vendor repository, not served): keeps the mute setting per ad
// format; it never loads an ad.
package com.mbridge.msdk.out

object MBridgeSDKFactory {
    class MBridgeSDK internal constructor() {
        /** The mute setting per ad format code (1 = muted). */
        val playVideoMute = mutableMapOf<Int, Int>()

        fun setPlayVideoMute(adFormat: Int, mute: Int) {
            playVideoMute[adFormat] = mute
        }
    }

    private val sdk = MBridgeSDK()

    @JvmStatic
    fun getMBridgeSDK(): MBridgeSDK = sdk
}
