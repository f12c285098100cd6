/*
 * Reports whether a scrollable state can move in either direction.
 */
package moe.nortemex.hiirosakura.ui.util

import androidx.compose.foundation.gestures.ScrollableState

inline val ScrollableState.canScroll: Boolean
    get() = canScrollBackward || canScrollForward
