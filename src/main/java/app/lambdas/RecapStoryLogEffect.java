package app.lambdas;

import T.j0_2;
import T.l0_2;
import T.n1_2;

import app.recap.RecapData;
import app.recap.RecapPage;

import com.ixlador.app.pages.recap.weekly.viewmodel.RecapViewModel;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.W_2;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@m8.e_2(c = "com.ixlador.app.pages.recap.weekly.view.composables.RecapScreenKt$RecapScreen$2", f = "RecapScreen.kt", l = {}, m = "invokeSuspend")
public final class RecapStoryLogEffect extends m8.i implements Function2 {
    public final RecapViewModel viewModel;
    public final l0_2 recapState;
    public final j0_2 pagerState;
    public final l0_2 paywallVisibleState;
    public final n1_2<String> timeIntervalState;

    public RecapStoryLogEffect(
            RecapViewModel viewModel,
            l0_2 recapState,
            j0_2 pagerState,
            l0_2 paywallVisibleState,
            n1_2 timeIntervalState,
            k8.a_2 continuation
    ) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.recapState = recapState;
        this.pagerState = pagerState;
        this.paywallVisibleState = paywallVisibleState;
        this.timeIntervalState = timeIntervalState;
    }

    @Override
    public final k8.a_2<Unit> create(Object obj, k8.a_2<?> continuation) {
        return (k8.a_2<Unit>) (k8.a_2) new RecapStoryLogEffect(viewModel, recapState, pagerState, paywallVisibleState, timeIntervalState, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((RecapStoryLogEffect) (Object) create((CoroutineScope) coroutineScope, (k8.a_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        l8.a_2 coroutineSingletons = l8.a_2.COROUTINE_SUSPENDED;
        g8.p_2.b(obj);
        var recap = (RecapData) recapState.getValue();
        List<RecapPage> pages;
        RecapPage currentPage;
        if (recap != null && (pages = recap.pages) != null) {
            // The index must lie within pages, or get throws.
            currentPage = pages.get(pagerState.h());
        } else {
            currentPage = null;
        }
        var lineupPage = RecapPage.MY_LINEUP;
        var viewModel2 = viewModel;
        var timeIntervalState2 = timeIntervalState;
        // The paywall event fires only while the dialog is hidden. Setting it visible keeps later
        // runs on this page from logging it again. The visible state must hold a non-null Boolean,
        // since it is unboxed here.
        if (currentPage == lineupPage && !(Boolean) paywallVisibleState.getValue()) {
            viewModel2.logEvent("home_story_paywall_seen", W_2.h(
                    new Pair("time_interval", timeIntervalState2.getValue())
            ));
            viewModel2.setPaywallDialogVisible(true);
        }
        var data = (RecapData) recapState.getValue();
        if (data != null) {
            // Here pages must be non-null whenever the recap is, unlike the guarded lookup above.
            var page = data.pages.get(pagerState.h());

            // The cases follow the declaration order of RecapPage's constants. Reordering or
            // inserting a constant changes which event each page logs.
            switch (page.ordinal()) {
                case 0:
                    // The first page logs a different event on a first viewing than on later ones.
                    if (data.isFirstTime) {
                        viewModel2.logEvent("home_first_story_seen", W_2.h(
                                new Pair("time_interval", timeIntervalState2.getValue())
                        ));
                    } else {
                        viewModel2.logEvent("home_story_welcome_seen", W_2.h(
                                new Pair("time_interval", timeIntervalState2.getValue())
                        ));
                    }
                    break;
                case 1:
                    viewModel2.logEvent("home_first_story_2_seen", W_2.h(
                            new Pair("time_interval", timeIntervalState2.getValue())
                    ));
                    break;
                case 2:
                    viewModel2.logEvent("home_first_story_3_seen", W_2.h(
                            new Pair("time_interval", timeIntervalState2.getValue())
                    ));
                    break;
                case 3:
                    // Cases 3 to 9 share the event name "home_story_seen" and differ only in the
                    // story parameter.
                    Pair[] pairs = new Pair[2];
                    pairs[0] = new Pair("time_interval", timeIntervalState2.getValue());
                    pairs[1] = new Pair("story", "top_artists");
                    viewModel2.logEvent("home_story_seen", W_2.h(pairs));
                    break;
                case 4:
                    pairs = new Pair[2];
                    pairs[0] = new Pair("time_interval", timeIntervalState2.getValue());
                    pairs[1] = new Pair("story", "top_albums");
                    viewModel2.logEvent("home_story_seen", W_2.h(pairs));
                    break;
                case 5:
                    pairs = new Pair[2];
                    pairs[0] = new Pair("time_interval", timeIntervalState2.getValue());
                    pairs[1] = new Pair("story", "top_tracks");
                    viewModel2.logEvent("home_story_seen", W_2.h(pairs));
                    break;
                case 6:
                    pairs = new Pair[2];
                    pairs[0] = new Pair("time_interval", timeIntervalState2.getValue());
                    pairs[1] = new Pair("story", "top_genres");
                    viewModel2.logEvent("home_story_seen", W_2.h(pairs));
                    break;
                case 7:
                    pairs = new Pair[2];
                    pairs[0] = new Pair("time_interval", timeIntervalState2.getValue());
                    pairs[1] = new Pair("story", "lineup");
                    viewModel2.logEvent("home_story_seen", W_2.h(pairs));
                    break;
                case 8:
                    pairs = new Pair[2];
                    pairs[0] = new Pair("time_interval", timeIntervalState2.getValue());
                    pairs[1] = new Pair("story", "receipt");
                    viewModel2.logEvent("home_story_seen", W_2.h(pairs));
                    break;
                case 9:
                    pairs = new Pair[2];
                    pairs[0] = new Pair("time_interval", timeIntervalState2.getValue());
                    pairs[1] = new Pair("story", "recap");
                    viewModel2.logEvent("home_story_seen", W_2.h(pairs));
                    break;
                case 10:
                    viewModel2.logEvent("home_story_invite_friend_seen", W_2.h(
                            new Pair("time_interval", timeIntervalState2.getValue())
                    ));
                    break;
                // Pages with an ordinal above 10 log nothing.
                default:
                    break;
            }
        }
        return Unit.INSTANCE;
    }
}
