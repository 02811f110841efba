/*
 * Runs every ioThread block on one shared background thread, one after another in submission
 * order.
 */
package com.dravovel.high5.helper

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

private val IO_EXECUTOR: ExecutorService = Executors.newSingleThreadExecutor()

fun ioThread(f : () -> Unit) {
    IO_EXECUTOR.execute(f)
}
