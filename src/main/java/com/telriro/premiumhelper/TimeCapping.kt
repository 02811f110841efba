package com.telriro.premiumhelper

import android.os.SystemClock

/**
 * Lets a block run at most once per capping period; update() starts the period.
 * A period of zero never caps.
 */
class TimeCapping(
    private val cappingMs: () -> Long,
    lastWallTime: Long = 0L
) {
    /**
     * Null means never updated, so check() passes until update() is called.
     */
    private var lastUpdate: Long? = null

    init {
        // A stored wall-clock time (previous process) carries over as elapsed time.
        if (lastWallTime > 0) {
            val ago = System.currentTimeMillis() - lastWallTime
            // Example: saved 60 s ago by the wall clock gives lastUpdate 60,000 ms before now, so
            // a 90 s period has 30 s left.
            lastUpdate = SystemClock.elapsedRealtime() - ago
        }
    }

    fun check(): Boolean {
        val last = lastUpdate ?: return true
        return SystemClock.elapsedRealtime() - last >= cappingMs()
    }

    fun update() {
        lastUpdate = SystemClock.elapsedRealtime()
    }

    fun reset() {
        lastUpdate = null
    }

    fun runWithCapping(block: () -> Unit, onCapped: () -> Unit) {
        if (check()) block() else onCapped()
    }

    suspend fun runWithCapping(block: suspend () -> Unit, onCapped: suspend () -> Unit) {
        if (check()) block() else onCapped()
    }

    suspend fun runWithCapping(block: suspend () -> Unit) = runWithCapping(block, {})

    companion object {
        // The source is read on every check, so a changed value applies at once; 30 gives 30,000
        // ms.
        fun ofSeconds(seconds: () -> Long, lastWallTime: Long = 0L) =
            TimeCapping({ seconds() * 1000 }, lastWallTime)
    }
}
