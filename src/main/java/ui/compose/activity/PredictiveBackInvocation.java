/*
 * Coroutine body that brings a handler's enabled state in line with a new value in one step,
 * without suspending. When the new value disables a handler that is enabled and not in progress,
 * it first invokes the handler's callback if one is set. It then applies the value with
 * setEnabled.
 */
package ui.compose.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@m8.e_2(
        c = "androidx.activity.compose.PredictiveBackHandlerKt$PredictiveBackHandler$2$1",
        f = "PredictiveBackHandler.kt",
        l = {},
        m = "invokeSuspend"
)
public final class PredictiveBackInvocation extends m8.i implements Function2 {
    public final boolean enabled;
    public final SearchFieldKt handler;

    public PredictiveBackInvocation(SearchFieldKt handler, boolean enabled, k8.a_2<? super PredictiveBackInvocation> completion) {
        super(2, (k8.a_2) completion);
        this.handler = handler;
        this.enabled = enabled;
    }

    @Override
    public final k8.a_2<Unit> create(Object value, k8.a_2<?> completion) {
        // Returns a fresh instance with the same handler and flag; the passed value is ignored.
        return (k8.a_2<Unit>) (k8.a_2) new PredictiveBackInvocation(handler, enabled, (k8.a_2) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((PredictiveBackInvocation) (Object) create((CoroutineScope) p1, (k8.a_2) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        l8.a_2 coroutineSingletons = l8.a_2.COROUTINE_SUSPENDED;
        g8.p_2.b(result);

        SearchFieldKt handler = this.handler;
        boolean enabled = this.enabled;

        // With enabled false, inProgress false and isEnabled() true, the callback runs and then
        // setEnabled(false) follows; with enabled true the callback is skipped and only
        // setEnabled(true) runs.
        if (!enabled && !handler.inProgress && handler.isEnabled()) {
            SetBooleanPreferenceLambda callback = handler.callback;

            if (callback != null) {
                callback.invoke();
            }
        }

        handler.setEnabled(enabled);
        return Unit.INSTANCE;
    }
}
