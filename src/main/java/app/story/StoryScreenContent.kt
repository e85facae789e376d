package app.story

import app.profile.composables.ScrollState
import app.story.StoryNoData

import app.ui.lazy.ActionLambda

import common.PageProgressAction

import app.lambdas.DrawWithContentInvalidateLambda
import app.lambdas.DrawWithContentLambda
import app.lambdas.DrawWithContentSimpleLambda

import handlers.TrackRowContent

import com.ixlador.app.pages.home.api.response.Artist
import com.ixlador.app.pages.home.api.response.Track
import com.ixlador.app.pages.story.viewmodel.StoryViewModel

import kotlin.jvm.internal.Lambda

import kotlinx.coroutines.CoroutineScope

import modifiers.GestureModifiers

import weldavo.WeldaVoScreen

import app.theme.ColorTokens as AppColors

class StoryScreenContent(
    val interactionSource: A.m_2,
    val onNavigate: Function1<*, *>,
    val isExpanded: T.l0_2<Boolean>,
    val isLoaded: T.l0_2<Boolean>,
    val onPlayerAction: Function2<*, *, *>,
    val pageIndex: T.l0_2<Int>,
    val artistListState: p0.c_2,
    val viewModel: StoryViewModel,
    val isTrackPlaying: T.l0_2<Boolean>,
    val topArtists: T.l0_2<List<Artist>>,
    val trackListState: p0.c_2,
    val topTracks: T.l0_2<List<Track>>,
    val songListState: p0.c_2,
    val isPlayerOpen: T.l0_2<Boolean>,
    val scope: CoroutineScope,
    val onTrackSelected: Function1<*, *>,
    val isSheetVisible: T.n1_2<Boolean>
) : Lambda<Unit>(3), Function3<C.Q_2, T.j_2, Int, Unit> {
    /**
     * Bits 1–3 of changed hold the paddingValues state. When they are 0, flags gets 4 if
     * composer.I reports paddingValues as changed and 2 if not. For example, changed = 16 with
     * paddingValues unchanged gives flags = 18.
     */
    override fun invoke(paddingValues: C.Q_2, composer: T.j_2, changed: Int) {
        var flags = changed
        if ((changed and 14) == 0) {
            flags = changed or (if (composer.I(paddingValues)) 4 else 2)
        }
        // Nothing changed and the group may be skipped
        if ((flags and 91) == 18 && composer.s()) {
            composer.w()
            return
        }
        val modifierCompanion = f0.i.a_2.a
        val boxModifier = androidx.compose.foundation.layout.e_2.g(modifierCompanion, paddingValues)
        val boxMeasurePolicy = C.h_2.d(f0.c_2.a_2.b, false)
        val compositeKeyHash = composer.D()
        val compositionContext = composer.y()
        val materializedBoxModifier = f0.h_2.c(composer, boxModifier)
        val nodeFactory = E0.g_2.a_2.b_5
        // If composer.t() returns null, the whole content stops with NullPointerException before
        // any node is emitted.
        if (composer.t() == null) {
            f2.a_2.A()
            throw NullPointerException()
        }
        composer.r()
        if (composer.l()) {
            composer.u(nodeFactory)
        } else {
            composer.z()
        }
        val setMeasurePolicy = E0.g_2.a_2.e
        f2.a_2.J(composer, boxMeasurePolicy, setMeasurePolicy)
        val setCompositionLocals = E0.g_2.a_2.d_4
        f2.a_2.J(composer, compositionContext, setCompositionLocals)
        val setCompositeKeyHash = E0.g_2.a_2.f
        // The key hash is written when the node is first inserted or when the stored value differs
        // from the current one. Otherwise the write is skipped.
        if (composer.l() || composer.f() != compositeKeyHash) {
            v3.a_2.b(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        val setModifier = E0.g_2.a_2.c_4
        f2.a_2.J(composer, materializedBoxModifier, setModifier)
        val boxScope = androidx.compose.foundation.layout.b_2.a
        val loaded = isLoaded.value
        val empty = T.j_2.a_2.a
        if (loaded) {
            composer.J(-2095669919)
            val columnModifier = androidx.compose.foundation.layout.f_2.c
            val columnMeasurePolicy = C.q_2.a(C.b_2.c, f0.c_2.a_2.n, composer, 0)
            val compositeKeyHash2 = composer.D()
            val compositionContext2 = composer.y()
            val materializedColumnModifier = f0.h_2.c(composer, columnModifier)
            // This is the same null check as for the outer box, repeated for the column node.
            if (composer.t() == null) {
                f2.a_2.A()
                throw NullPointerException()
            }
            composer.r()
            if (composer.l()) {
                composer.u(nodeFactory)
            } else {
                composer.z()
            }
            f2.a_2.J(composer, columnMeasurePolicy, setMeasurePolicy)
            f2.a_2.J(composer, compositionContext2, setCompositionLocals)
            if (composer.l() || composer.f() != compositeKeyHash2) {
                v3.a_2.b(compositeKeyHash2, composer, compositeKeyHash2, setCompositeKeyHash)
            }
            f2.a_2.J(composer, materializedColumnModifier, setModifier)
            val columnScope = C.u_2.a
            val pageNumber = StoryScreenKt.pageValue(pageIndex)
            // Only page values 0, 1 and 2 draw a page. Any other value draws no page, but the
            // button, slider and edge areas below still appear.
            if (pageNumber == 0) {
                composer.J(-1856659159)
                // The page is given weight 1 and full width, so it takes the column height left
                // over by the button.
                val pageModifier = androidx.compose.ui.draw.a_2.c(
                    columnScope.a(androidx.compose.foundation.layout.f_2.c(modifierCompanion, 1.0f), 1.0f, true),
                    DrawWithContentSimpleLambda(artistListState, 1)
                )
                val cornerRadius = 8f
                val artistModifier = GestureModifiers.pointerAction(
                    f2.a_2.h(
                        androidx.compose.foundation.a_2.b(pageModifier, AppColors.primaryBackground, K.g_2.b(cornerRadius)),
                        K.g_2.b(cornerRadius)
                    ),
                    ArtistRowContent(0, viewModel, isExpanded)
                )
                val isPlaying = isTrackPlaying.value
                ArtistPage.Content(artistModifier, topArtists.value.firstOrNull(), isPlaying, composer, 64)
                composer.B()
            } else if (pageNumber == 1) {
                composer.J(-1854578284)
                val pageModifier = androidx.compose.ui.draw.a_2.c(
                    columnScope.a(androidx.compose.foundation.layout.f_2.c(modifierCompanion, 1.0f), 1.0f, true),
                    DrawWithContentLambda(trackListState, 1)
                )
                val cornerRadius = 8f
                TrackPage.Content(
                    GestureModifiers.pointerAction(
                        f2.a_2.h(
                            androidx.compose.foundation.a_2.b(pageModifier, AppColors.secondaryBackground, K.g_2.b(cornerRadius)),
                            K.g_2.b(cornerRadius)
                        ),
                        TrackRowContent(2, viewModel, isExpanded)
                    ),
                    isTrackPlaying.value,
                    topTracks.value.firstOrNull(),
                    composer, 512
                )
                composer.B()
            } else if (pageNumber == 2) {
                composer.J(-1852507949)
                val pageModifier = androidx.compose.ui.draw.a_2.c(
                    columnScope.a(androidx.compose.foundation.layout.f_2.c(modifierCompanion, 1.0f), 1.0f, true),
                    DrawWithContentInvalidateLambda(songListState, 1)
                )
                val cornerRadius = 8f
                ArtistListPage.Content(
                    560, composer,
                    GestureModifiers.pointerAction(
                        f2.a_2.h(
                            androidx.compose.foundation.a_2.b(pageModifier, AppColors.tertiaryBackground, K.g_2.b(cornerRadius)),
                            K.g_2.b(cornerRadius)
                        ),
                        MultiActionLambda(0, viewModel, isExpanded)
                    ),
                    topArtists.value
                )
                composer.B()
            } else {
                composer.J(-1850509348)
                composer.B()
            }
            composer.J(-59692783)
            if (isPlayerOpen.value) {
                composer.J(-59686166)
                // The dismiss callback is rebuilt only when onPlayerAction or isExpanded changes,
                // or when nothing is stored yet. Otherwise the stored instance is reused.
                val invalidateChanged = composer.I(onPlayerAction) or composer.I(isExpanded)
                var onDismiss = composer.f()
                if (invalidateChanged || onDismiss == empty) {
                    onDismiss = ActionLambda(onPlayerAction, isExpanded)
                    composer.C(onDismiss)
                }
                composer.B()
                WeldaVoScreen.Content(
                    null, false, StoryScreenSingletons.paywallContent,
                    onDismiss as Function1<*, *>, composer, 432, 1
                )
            }
            composer.B()
            val padding = 16f
            // The last argument is 0 while expanded and 1 otherwise. enabled on the next lines is
            // false in the same case, so the button is both faded and inert then.
            val buttonModifier = A.h_2.j(
                columnScope.c(
                    androidx.compose.foundation.layout.e_2.h(modifierCompanion, padding),
                    f0.c_2.a_2.o
                ),
                if (StoryScreenKt.expandedValue(isExpanded)) 0.0f else 1.0f
            )
            val buttonColors = androidx.compose.material3.J_2.c(0L, m0.x_2.d, composer, 13)
            val enabled = !isExpanded.value
            // The click handler receives all three list states, so it can reach the list of
            // whichever page is current.
            val onClick = CaptureStoryAction(scope, pageIndex, artistListState, onTrackSelected, trackListState, songListState)
            androidx.compose.material3.N_2.c(
                onClick, buttonModifier, enabled, null, buttonColors, null, null, null, null,
                StoryButtonSingletons.buttonContent, composer, 805306368, 488
            )
            composer.H()
            val currentPage = pageIndex.value
            val sheetVisible = isSheetVisible.value
            // Callbacks below are stored in the composition and created only once
            composer.J(486872829)
            var onProgress = composer.f()
            if (onProgress == empty) {
                onProgress = PageProgressAction(pageIndex, 1)
                composer.C(onProgress)
            }
            composer.B()
            // 3 matches the three page values 0, 1 and 2 drawn above.
            SliderUpdateLambda.Content(3, currentPage, sheetVisible, onProgress as Function0<*>, composer, 3078)
            // Clickable areas, each a quarter of the width, at both edges
            composer.J(486879275)
            // The left area exists only while not expanded, so a tap there cannot go back a page
            // while expanded.
            if (!isExpanded.value) {
                val leftArea = androidx.compose.foundation.layout.f_2.c(modifierCompanion, 0.25f)
                    .j(androidx.compose.foundation.layout.f_2.b)
                composer.J(486890833)
                var onLeftTap = composer.f()
                if (onLeftTap == empty) {
                    onLeftTap = ScrollState(pageIndex, 1)
                    composer.C(onLeftTap)
                }
                composer.B()
                C.h_2.a(
                    boxScope.a(
                        androidx.compose.foundation.b_2.b(leftArea, interactionSource, null, false, null, onLeftTap as Function0<*>, 28),
                        f0.c_2.a_2.e
                    ),
                    composer, 0
                )
            }
            composer.B()
            // Unlike the left area, this one is added whatever the value of isExpanded.
            val rightArea = androidx.compose.foundation.layout.f_2.c(modifierCompanion, 0.25f)
                .j(androidx.compose.foundation.layout.f_2.b)
            composer.J(486909773)
            var stateIncrementActionLambda = composer.f()
            if (stateIncrementActionLambda == empty) {
                stateIncrementActionLambda = StateIncrementAction(pageIndex, 0)
                composer.C(stateIncrementActionLambda)
            }
            composer.B()
            // Both edge areas share interactionSource and pass null as the indication.
            C.h_2.a(
                boxScope.a(
                    androidx.compose.foundation.b_2.b(rightArea, interactionSource, null, false, null, stateIncrementActionLambda as Function0<*>, 28),
                    f0.c_2.a_2.g
                ),
                composer, 0
            )
            val bottomModifier = boxScope.a(androidx.compose.foundation.layout.e_2.i(modifierCompanion, padding, 32), f0.c_2.a_2.d)
            // The bottom content shows only on page value 2, the last of the three pages.
            androidx.compose.animation.e_2.c(
                pageIndex.value == 2, bottomModifier,
                androidx.compose.animation.f_2.a(null, 3), androidx.compose.animation.f_2.b(null, 3), null,
                b0.d_2.c(511179506, composer, LastPageContent(onNavigate, isExpanded)),
                composer, 200064, 16
            )
            composer.B()
        } else {
            composer.J(-2084650690)
            val noDataModifier = androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.f_2.c, AppColors.primaryBackground, m0.Z_2.a
            )
            composer.J(486948948)
            // StoryNoData is rebuilt only when onNavigate or isExpanded changes, or when nothing
            // is stored yet.
            val changedStory = composer.I(onNavigate) or composer.I(isExpanded)
            var storyNoDataLambda = composer.f()
            if (changedStory || storyNoDataLambda == empty) {
                storyNoDataLambda = StoryNoData(onNavigate, isExpanded)
                composer.C(storyNoDataLambda)
            }
            composer.B()
            StoryNoDataKt.Content(noDataModifier, storyNoDataLambda as Function0<*>, composer, 6)
            composer.B()
        }
        composer.H()
    }
}
