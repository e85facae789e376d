// Stand-in for the Adapty billing SDK's result and callback types (see com/adapty/Adapty.kt).
package com.adapty.utils

import com.adapty.errors.AdaptyError

/**
 * Only carries values; INFINITE is Long.MAX_VALUE milliseconds.
 */
sealed class AdaptyResult<out T> {
    class Success<T>(val value: T) : AdaptyResult<T>()
    class Error(val error: AdaptyError) : AdaptyResult<Nothing>()
}

fun interface ResultCallback<in T> {
    fun onResult(result: AdaptyResult<T>)
}

fun interface ErrorCallback {
    fun onResult(error: AdaptyError?)
}

enum class AdaptyLogLevel { NONE, ERROR, WARN, INFO, VERBOSE }

class TimeInterval private constructor(val millis: Long) {
    companion object {
        val INFINITE = TimeInterval(Long.MAX_VALUE)
    }
}
