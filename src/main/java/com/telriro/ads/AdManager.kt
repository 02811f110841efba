package com.telriro.ads

import com.google.android.gms.ads.initialization.InitializationStatus

/**
 * Emits one "adapter:state" line per adapter; an empty map yields an empty string.
 */
fun InitializationStatus.getStatusAsString() = with(StringBuilder()) {
    adapterStatusMap.forEach {
        this.append(it.key + ":" + it.value.initializationState)
        appendLine()
    }
    toString()
}
