package coroutine.intrinsics

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

/**
 * Creates a coroutine from this suspending block with the given receiver,
 * without starting it and without intercepting it.
 */
@Suppress("UNCHECKED_CAST")
public fun <R, T> (suspend R.() -> T).createCoroutineUnintercepted(
    receiver: R,
    completion: Continuation<T>
): Continuation<Unit> {
    // When the block extends BaseContinuationImpl, create() builds its frame directly. Any other
    // block is wrapped in a hand-made state machine.
    return if (this is BaseContinuationImpl) this.create(receiver, completion)
    else {
        val context = completion.context
        // Without a context a restricted continuation is enough
        if (context === EmptyCoroutineContext)
            object : RestrictedContinuationImpl(completion as Continuation<Any?>) {
                private var label = 0

                // Label 0 starts the block once. Label 1 hands back the result of its resumption.
                // Any later resume throws, so this wrapper runs at most once.
                override fun invokeSuspend(result: Result<Any?>): Any? =
                    when (label) {
                        0 -> {
                            label = 1
                            // A failure delivered on the first resume is rethrown here, and the
                            // block never starts.
                            result.getOrThrow()
                            (this@createCoroutineUnintercepted as Function2<R, Continuation<T>, Any?>).invoke(receiver, this as Continuation<T>)
                        }
                        1 -> {
                            label = 2
                            result.getOrThrow()
                        }
                        else -> throw IllegalStateException("This coroutine had already completed")
                    }
            } as Continuation<Unit>
        else object : ContinuationImpl(completion as Continuation<Any?>, context) {
            private var label = 0

            override fun invokeSuspend(result: Result<Any?>): Any? =
                when (label) {
                    0 -> {
                        label = 1
                        result.getOrThrow()
                        (this@createCoroutineUnintercepted as Function2<R, Continuation<T>, Any?>).invoke(receiver, this as Continuation<T>)
                    }
                    1 -> {
                        label = 2
                        result.getOrThrow()
                    }
                    else -> throw IllegalStateException("This coroutine had already completed")
                }
        } as Continuation<Unit>
    }
}

/**
 * Returns the intercepted continuation when this is a [ContinuationImpl], otherwise this continuation.
 */
@Suppress("UNCHECKED_CAST")
public fun <T> Continuation<T>.intercepted(): Continuation<T> =
    ((this as? ContinuationImpl)?.intercepted() ?: this) as Continuation<T>

/**
 * Invokes this suspending block with the given receiver directly, wrapping the completion
 * so that the block runs on a continuation frame.
 */
@Suppress("UNCHECKED_CAST")
public fun <R, T> (suspend R.() -> T).startCoroutineUninterceptedOrReturn(
    receiver: R,
    completion: Continuation<T>
): Any? {
    val context = completion.context
    // The wrapper keeps the completion's context unless it is empty
    val frame: BaseContinuationImpl = if (context === EmptyCoroutineContext) {
        SongInfoScreenContentEntry(completion as Continuation<Any?>)
    } else {
        ContextCompletionWrapper(completion as Continuation<Any?>, context)
    }
    // The result is either the block's value or the suspension marker. If it is the marker, the
    // completion is resumed later through the frame.
    return (this as Function2<R, Continuation<T>, Any?>).invoke(receiver, frame as Continuation<T>)
}
