/*
 * Keeps a boolean MutableState across recompositions, starting at default, which is true unless
 * given; callers read and write it directly.
 */
package moe.nortemex.hiirosakura.ui.widget.serializereditor.internal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf

@Composable
fun rememberExpandState(default: Boolean = true): MutableState<Boolean> =
    remember { mutableStateOf(default) }

/**
 * Whenever key changes, a fresh state at default replaces the old one, so the previous value is
 * lost.
 */
@Composable
fun rememberExpandState(key: Any, default: Boolean = true): MutableState<Boolean> =
    remember(key) { mutableStateOf(default) }
