/*
 * Shows AnalyzeScreen with a StoryNavigation that remember keeps across recompositions of the same
 * activity.
 */
package com.ixlador.app.pages.analyze.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import analyze.screen.AnalyzeScreen

@Composable
fun AnalyzeContent(activity: AnalyzeActivity) {
    val storyNav = remember(activity) { StoryNavigation(activity) }
    AnalyzeScreen(onFinish = storyNav)
}
