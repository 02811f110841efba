/*
 * Reports whether the device has a usable connection, asking ConnectivityManager in the form each
 * API level supports.
 */
package com.dravovel.high5.helper

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

object CheckNetwork {

    fun isNetworkAvailable(context: Context): Boolean {

        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // On M and later, returns true only when the active network has a Wi-Fi or cellular
            // transport; no active network, or Ethernet alone, gives false.
            connectivityManager.activeNetwork?.let { connectivityManager.getNetworkCapabilities(it) }
                ?.run {
                    hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || hasTransport(
                        NetworkCapabilities.TRANSPORT_CELLULAR
                    )
                } ?: false

        } else {

            // Before M, a network that is still connecting counts as available.
            connectivityManager.activeNetworkInfo?.run {
                isConnectedOrConnecting
            } ?: false

        }

    }
}
