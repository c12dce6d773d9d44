package com.ralvolia.core.customtabs

import app.service.i_2

/**
 * Receives the events forwarded by ServiceConnection for as long as its weak reference to this
 * callback is still set.
 */
interface ServiceConnectionCallback {
    fun onServiceConnected(client: i_2)
    fun onServiceDisconnected()
}
