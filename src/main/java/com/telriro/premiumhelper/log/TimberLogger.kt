/*
 * Sends messages at debug, info, warning and error level through Timber, setting this logger's tag
 * before each call so that every line carries it.
 */
package com.telriro.premiumhelper.log

import timber.log.Timber

/**
 * Tagged logger of the helper's parts; writes through Timber.
 */
class TimberLogger(private val tag: String) {
    fun d(message: String) = Timber.tag(tag).d(message)
    fun i(message: String) = Timber.tag(tag).i(message)
    fun w(message: String) = Timber.tag(tag).w(message)
    fun e(message: String) = Timber.tag(tag).e(message)
    fun e(t: Throwable) = Timber.tag(tag).e(t)
    fun e(t: Throwable, message: String) = Timber.tag(tag).e(t, message)
}
