package app.story

import androidx.compose.runtime.State

/** Reads a story flag; the story's callbacks read their captured flags through it. */
fun readBooleanState(state: State<Boolean>) = state.value

/** Reads the story's page index. */
fun readIntState(state: State<Int>) = state.value
