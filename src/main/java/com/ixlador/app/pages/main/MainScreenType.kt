/*
 * Defines a closed set of three main tabs, each fixed with a route string, a display label, an
 * optional drawable icon and a title string resource.
 */
package com.ixlador.app.pages.main

import com.ixlador.app.R

sealed class MainScreenType(
    val route: String,
    val label: String,
    val icon: Int? = null,
    val title: Int,
) {
    data object HomeScreen : MainScreenType("home", "Home", R.drawable.home_icon, R.string.tab_home_title) {
        override fun toString() = "Home"
    }

    data object StatsScreen : MainScreenType("stats", "Stats", R.drawable.stats_icon, R.string.tab_stats_title) {
        override fun toString() = "Stats"
    }

    /**
     * The route holds a {tab} placeholder, so it is a route pattern rather than a literal
     * destination.
     */
    data object TopScreen : MainScreenType("top/{tab}", "Top", R.drawable.top_icon, R.string.tab_top_title) {
        override fun toString() = "Top"
    }
}
