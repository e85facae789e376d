/*
 * One displayable audio feature: a percentage with string and drawable resource ids.
 */
package com.ixlador.app.pages.stats.view.viewstate

data class AudioFeatureItem(
        val percentage: Int,
        val text: Int,
        val icon: Int
)
