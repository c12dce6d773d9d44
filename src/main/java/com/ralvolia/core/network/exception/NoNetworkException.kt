package com.ralvolia.core.network.exception

import java.io.IOException

/**
 * Thrown by the connectivity interceptor when no cellular, Wi-Fi or Ethernet network is up. An
 * IOException, so OkHttp hands it to the caller as a failed request.
 */
class NoNetworkException : IOException("No network connection")
