package com.ralvolia.core.push.fcm

import android.content.Context

/**
 * handler for FCM messages with a data-payload <p>
 *
 * <b>usage:</b><br>
 * &lt;com.ralvolia.core.push.fcm.DataMessageHandler,com.your.FirstHandler, com.your.SecondHandler&gt;
 */
interface DataMessageHandler {

    companion object {
        /**
         * Metadata key whose value is a comma-separated list of handler class names; each one
         * receives the data payload of non-topic messages.
         */
        const val METADATA_NAME = "com.ralvolia.core.push.fcm.DataMessageHandler"
    }

    /**
     * handle the message payload via data attachment
     */
    fun onDataMessageReceived(context: Context, data: Map<String, String>): Boolean

}
