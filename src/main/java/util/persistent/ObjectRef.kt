/*
 * Wraps a mutable value so several places can share one reference.
 */
package util.persistent

internal class ObjectRef<T>(var value: T)
