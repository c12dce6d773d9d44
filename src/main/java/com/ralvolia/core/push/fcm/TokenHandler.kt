package com.ralvolia.core.push.fcm

import android.content.Context

/**
 * abstraction/receiver for FCM token changes
 */
interface TokenHandler {

    companion object {
        /**
         * Marker value listed in a metadata entry whose key names the handler class.
         */
        const val METADATA_NAME = "com.ralvolia.core.push.TOKEN_HANDLER"
    }

    /**
     * called when receiving a new FCM registration token
     */
    fun onNewToken(context: Context, token: String)

}
