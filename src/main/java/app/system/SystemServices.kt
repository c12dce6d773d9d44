package app.system

import android.content.Context
import android.net.ConnectivityManager

/** The system connectivity manager. */
fun Context.getConnectivityManager(): ConnectivityManager =
    getSystemService(ConnectivityManager::class.java)!!
