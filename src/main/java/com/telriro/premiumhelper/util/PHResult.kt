/*
 * Holds an operation's value or its error, with helpers that chain steps and only act on the
 * matching case.
 */
package com.telriro.premiumhelper.util

val <T> PHResult<T>.isSuccess
    get() = this is PHResult.Success

val <T> PHResult<T>.successValue
    get() = (this as? PHResult.Success)?.value

val <T> PHResult<T>.error
    get() = (this as? PHResult.Failure)?.error

/**
 * On success the old value is dropped and block runs under PHResult.of, so a throw from block
 * becomes Failure.
 */
fun <T> PHResult<T>.then(block: () -> T): PHResult<T> = when (this) {
    is PHResult.Success -> PHResult.of { block() }
    else -> this
}

/**
 * A Failure passes through unchanged, so later blocks never run after an error.
 */
fun <T, R> PHResult<T>.bind(block: (T) -> PHResult<R>): PHResult<R> = when (this) {
    is PHResult.Success -> block(value)
    is PHResult.Failure -> this as PHResult<R>
}

fun <T> PHResult<T>.onSuccess(action: (T) -> Unit): PHResult<T> = when (this) {
    is PHResult.Success -> apply {
        action(value)
    }
    is PHResult.Failure -> this
}

fun <T> PHResult<T>.onError(action: (PHResult.Failure) -> Unit): PHResult<T> = when (this) {
    is PHResult.Failure -> apply {
        action(this)
    }
    is PHResult.Success -> this
}

/**
 * Result of a helper operation: a value or the error that stopped it.
 */
sealed class PHResult<out T> {
    data class Success<out T>(val value: T) : PHResult<T>()
    data class Failure(val error: Throwable) : PHResult<Nothing>()

    companion object {
        /**
         * Only Exception is caught, so an Error thrown by block still propagates.
         */
        fun <T> of(block: () -> T): PHResult<T> = try {
            Success(block())
        } catch (e: Exception) {
            Failure(e)
        }
    }
}
