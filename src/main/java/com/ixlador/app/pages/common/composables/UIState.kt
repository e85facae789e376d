/*
 * A generic screen state holding a loading flag, optional data and error message text.
 */
package com.ixlador.app.pages.common.composables

data class UIState<Data>(
    val isLoading: Boolean = false,
    val data: Data? = null,
    val error: String = ""
)
