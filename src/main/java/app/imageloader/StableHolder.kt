/*
 * Wraps one value; two holders are equal when their values are equal.
 */
package app.imageloader

public data class StableHolder<T>(val value: T)
