// Stand-in for the Toto config server (not reachable here). It answers with the config a test or
// the start runner gives it; with none given it is unreachable, as without network.
package com.telriro.toto

import java.io.IOException

object TotoServer {

    /** The config the server holds; null: no server. */
    @Volatile
    @JvmStatic
    var config: Map<String, String>? = null

    /** Package names whose purchase was registered. */
    @JvmStatic
    val registered: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    fun getConfig(packageName: String): Map<String, String> =
        config ?: throw IOException("Toto server not reachable for $packageName")

    fun register(packageName: String) {
        if (config == null) throw IOException("Toto server not reachable for $packageName")
        registered += packageName
    }
}
