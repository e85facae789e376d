package app.lambdas;

import T.l0_2;

import app.recap.RecapData;

import com.ixlador.app.pages.recap.weekly.viewmodel.RecapViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@m8.e_2(c = "com.ixlador.app.pages.recap.weekly.view.composables.RecapScreenKt$RecapScreen$1", f = "RecapScreen.kt", l = {}, m = "invokeSuspend")
public final class RecapSeenEffect extends m8.i implements Function2 {
    public final RecapViewModel viewModel;
    public final l0_2 storyState;

    public RecapSeenEffect(l0_2 state, RecapViewModel viewModel2, k8.a_2 continuation) {
        super(2, continuation);
        storyState = state;
        viewModel = viewModel2;
    }

    @Override
    public final k8.a_2<Unit> create(Object obj, k8.a_2<?> continuation) {
        // Each launch gets a new instance that carries the same state and view model.
        return (k8.a_2<Unit>) (k8.a_2) new RecapSeenEffect(storyState, viewModel, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((RecapSeenEffect) (Object) create((CoroutineScope) coroutineScope, (k8.a_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        l8.a_2 coroutineSingletons = l8.a_2.COROUTINE_SUSPENDED;
        g8.p_2.b(obj);
        var data = (RecapData) this.storyState.getValue();
        // A null recap means nothing is loaded yet, and nothing is recorded.
        if (data != null) {
            var viewModel2 = viewModel;
            var isDataAvailable = data.isDataAvailable;
            var period = data.period;
            // Marked seen only on a first viewing with data available. Event params are set for
            // every non-null recap.
            if (isDataAvailable && data.isFirstTime) {
                viewModel2.setRecapSeen(period);
            }
            viewModel2.setEventParams(period);
        }
        return Unit.INSTANCE;
    }
}
