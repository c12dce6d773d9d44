package com.ralvolia.core.network;

import android.net.ConnectivityManager;

/**
 * Collects state changes of the network connection
 */
public abstract class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
}
