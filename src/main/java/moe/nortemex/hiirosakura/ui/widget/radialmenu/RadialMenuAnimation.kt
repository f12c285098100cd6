package moe.nortemex.hiirosakura.ui.widget.radialmenu

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

/**
 * Shared float animation spec: 150 ms tween with fast-out, slow-in easing.
 */
internal val DefaultAnimationSpec: AnimationSpec<Float> = tween(150, easing = FastOutSlowInEasing)

/** Hover animation settings of [RadialMenu]. */
class RadialMenuAnimation(
	/** Scale a hovered sector grows to, about the point at the option radius on its center angle */
	val sectorScale: Float = 1.08f,
)
