/*
 * Runs as the body of a Kotlin suspend lambda that reacts to the recap pager: it finds the page at
 * the current pager index and logs an analytics event for it through the view model. On the lineup
 * page, a user whose premium state is false also gets a paywall event and the paywall dialog flag.
 * Every event map carries the current time_interval value, and the event is chosen by the page's
 * enum ordinal. create copies the captured states into a new instance for each launch, and invoke
 * runs it to completion without suspending.
 */
package app.lambdas;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.State;

import app.recap.RecapData;
import app.recap.RecapPage;

import com.ixlador.app.pages.recap.weekly.viewmodel.RecapViewModel;

import java.util.List;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.ixlador.app.pages.recap.weekly.view.composables.RecapScreenKt$RecapScreen$2", f = "RecapScreen.kt", l = {}, m = "invokeSuspend")
public final class RecapStoryLogEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RecapViewModel viewModel;
    public final State recapState;
    // Holds the index into the recap's page list; it must stay within that list's bounds, because
    // it is passed straight to List.get.
    public final MutableIntState pagerState;
    public final State isUserPremium;
    // Its value goes into each logged event map under the key time_interval.
    public final State<String> timeIntervalState;

    public RecapStoryLogEffect(
            RecapViewModel viewModel,
            State recapState,
            MutableIntState pagerState,
            State isUserPremium,
            State timeIntervalState,
            Continuation continuation
    ) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.recapState = recapState;
        this.pagerState = pagerState;
        this.isUserPremium = isUserPremium;
        this.timeIntervalState = timeIntervalState;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Builds a new instance for each launch with the same captured view model and states, so
        // each run reads their values fresh.
        return (Continuation<Unit>) (Continuation) new RecapStoryLogEffect(viewModel, recapState, pagerState, isUserPremium, timeIntervalState, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Creates the instance and runs the body at once with Unit, returning Unit since nothing
        // here suspends.
        return ((RecapStoryLogEffect) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        var recap = (RecapData) recapState.getValue();
        List<RecapPage> pages;
        RecapPage currentPage;
        // pages is assigned only when recap is non-null, thanks to short-circuit evaluation; a
        // null recap or null page list leaves currentPage null, which never equals the lineup
        // page.
        if (recap != null && (pages = recap.getPages()) != null) {
            // An index past the end throws; for example, a list of 11 pages with the index at 11
            // raises IndexOutOfBoundsException.
            currentPage = pages.get(pagerState.getIntValue());
        } else {
            currentPage = null;
        }
        var lineupPage = RecapPage.MY_LINEUP;
        // Free users meet the paywall dialog on the lineup page. The premium state must hold a
        // non-null Boolean, since it is unboxed here.
        if (currentPage == lineupPage && !(Boolean) isUserPremium.getValue()) {
            viewModel.logEvent("home_story_paywall_seen", MapsKt.mapOf(
                    new Pair("time_interval", timeIntervalState.getValue())
            ));
            // The flag is set to true on each run that reaches this branch; nothing in this method
            // sets it back to false.
            viewModel.setPaywallDialogVisible(true);
        }
        // The state is read a second time here; this path calls getPages() with no null check, so
        // any non-null recap must carry a page list.
        var data = (RecapData) recapState.getValue();
        if (data != null) {
            var page = data.getPages().get(pagerState.getIntValue());

            // The cases follow the declaration order of RecapPage, so reordering its constants
            // changes which event each page logs; for example, ordinal 4 logs home_story_seen with
            // story set to top_albums.
            switch (page.ordinal()) {
                case 0:
                    // Only the first page splits on the first-time flag, choosing between two
                    // event names that carry the same time_interval parameter.
                    if (data.isFirstTime()) {
                        viewModel.logEvent("home_first_story_seen", MapsKt.mapOf(
                                new Pair("time_interval", timeIntervalState.getValue())
                        ));
                    } else {
                        viewModel.logEvent("home_story_welcome_seen", MapsKt.mapOf(
                                new Pair("time_interval", timeIntervalState.getValue())
                        ));
                    }
                    break;
                case 1:
                    viewModel.logEvent("home_first_story_2_seen", MapsKt.mapOf(
                            new Pair("time_interval", timeIntervalState.getValue())
                    ));
                    break;
                case 2:
                    viewModel.logEvent("home_first_story_3_seen", MapsKt.mapOf(
                            new Pair("time_interval", timeIntervalState.getValue())
                    ));
                    break;
                // Ordinals 3 through 9 all log the same event name and differ only in the story
                // value placed in the second pair.
                case 3:
                    Pair[] pairs = new Pair[2];
                    pairs[0] = new Pair("time_interval", timeIntervalState.getValue());
                    pairs[1] = new Pair("story", "top_artists");
                    viewModel.logEvent("home_story_seen", MapsKt.mapOf(pairs));
                    break;
                case 4:
                    pairs = new Pair[2];
                    pairs[0] = new Pair("time_interval", timeIntervalState.getValue());
                    pairs[1] = new Pair("story", "top_albums");
                    viewModel.logEvent("home_story_seen", MapsKt.mapOf(pairs));
                    break;
                case 5:
                    pairs = new Pair[2];
                    pairs[0] = new Pair("time_interval", timeIntervalState.getValue());
                    pairs[1] = new Pair("story", "top_tracks");
                    viewModel.logEvent("home_story_seen", MapsKt.mapOf(pairs));
                    break;
                case 6:
                    pairs = new Pair[2];
                    pairs[0] = new Pair("time_interval", timeIntervalState.getValue());
                    pairs[1] = new Pair("story", "top_genres");
                    viewModel.logEvent("home_story_seen", MapsKt.mapOf(pairs));
                    break;
                case 7:
                    pairs = new Pair[2];
                    pairs[0] = new Pair("time_interval", timeIntervalState.getValue());
                    pairs[1] = new Pair("story", "lineup");
                    viewModel.logEvent("home_story_seen", MapsKt.mapOf(pairs));
                    break;
                case 8:
                    pairs = new Pair[2];
                    pairs[0] = new Pair("time_interval", timeIntervalState.getValue());
                    pairs[1] = new Pair("story", "receipt");
                    viewModel.logEvent("home_story_seen", MapsKt.mapOf(pairs));
                    break;
                case 9:
                    pairs = new Pair[2];
                    pairs[0] = new Pair("time_interval", timeIntervalState.getValue());
                    pairs[1] = new Pair("story", "recap");
                    viewModel.logEvent("home_story_seen", MapsKt.mapOf(pairs));
                    break;
                // Ordinal 10 logs its own event name; any higher ordinal falls to default and logs
                // nothing.
                case 10:
                    viewModel.logEvent("home_story_invite_friend_seen", MapsKt.mapOf(
                            new Pair("time_interval", timeIntervalState.getValue())
                    ));
                    break;
                default:
                    break;
            }
        }
        return Unit.INSTANCE;
    }
}
