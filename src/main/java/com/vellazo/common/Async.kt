package com.vellazo.common

/**
 * The outcome of a request: [Success] holds the value, read with invoke(); [Fail] holds the error.
 */
sealed class Async<out T>

data class Success<out T>(private val value: T) : Async<T>() {
    operator fun invoke(): T = value
}

data class Fail<out T>(val error: Throwable) : Async<T>()
