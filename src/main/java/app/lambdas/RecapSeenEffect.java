/*
 * Runs as the body of a Kotlin suspend lambda held as a class; it reads the current recap from a
 * Compose State and acts only when one is present. A first-time view that has data is marked seen
 * in the view model, and the event parameters are set from the recap period on every run with a
 * non-null recap. create builds a fresh instance bound to a new continuation, and invoke runs that
 * instance straight through without suspending.
 */
package app.lambdas;

import androidx.compose.runtime.State;

import app.recap.RecapData;

import com.ixlador.app.pages.recap.weekly.viewmodel.RecapViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.ixlador.app.pages.recap.weekly.view.composables.RecapScreenKt$RecapScreen$1", f = "RecapScreen.kt", l = {}, m = "invokeSuspend")
public final class RecapSeenEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RecapViewModel viewModel;
    public final State storyState;

    public RecapSeenEffect(State state, RecapViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        storyState = state;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each launch gets its own instance carrying the same captured state and view model, so
        // the continuation passed in is tied to that instance alone.
        return (Continuation<Unit>) (Continuation) new RecapSeenEffect(storyState, viewModel, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((RecapSeenEffect) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the resume value holds a failure; since the body never suspends, a normal
        // start passes Unit here.
        ResultKt.throwOnFailure(obj);
        var data = (RecapData) this.storyState.getValue();
        if (data != null) {
            var isDataAvailable = data.isDataAvailable();
            var period = data.getPeriod();
            // Both checks must hold: a recap with no data, or one already seen before, is not
            // marked seen, yet setEventParams below still runs.
            if (isDataAvailable && data.isFirstTime()) {
                viewModel.setRecapSeen(period);
            }
            viewModel.setEventParams(period);
        }
        return Unit.INSTANCE;
    }
}
