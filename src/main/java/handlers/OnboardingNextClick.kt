package handlers

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.ixlador.app.pages.onboarding.multipage.data.OnboardingData

/** The onboarding arrow: [step] pages on, or [onLastPage] on the last page. */
class OnboardingNextClick(
    private val onLastPage: () -> Unit,
    private val pagerState: MutableIntState,
    private val pages: MutableState<List<OnboardingData>>,
    private val step: Int,
) : () -> Unit {
    override fun invoke() {
        if (pagerState.intValue < pages.value.lastIndex) pagerState.intValue += step else onLastPage()
    }
}
