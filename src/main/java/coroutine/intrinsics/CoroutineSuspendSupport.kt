package coroutine.intrinsics

/**
 * Reads the marker value that suspended calls return.
 */
public fun readCoroutineSuspended() {
    @Suppress("UNUSED_VARIABLE")
    val marker = CoroutineSingletons.COROUTINE_SUSPENDED
}
