/*
 * Supplies the content transform for an animated switch on a Boolean state, pairing an incoming
 * and an outgoing horizontal slide of 180 ms each.
 */
package moe.nortemex.hiirosakura.ui.widget

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.togetherWith

internal object BlockEditorDialogTransition : (AnimatedContentTransitionScope<Boolean>) -> ContentTransform {

	// Slides left when switching to the true state, right when switching back
	override fun invoke(transitionScope: AnimatedContentTransitionScope<Boolean>): ContentTransform =
		if (transitionScope.targetState)
			/**
			 * Both halves use the same direction and tween, so the old and new content move
			 * together as one pan instead of crossing.
			 */
			transitionScope.slideIntoContainer(SlideDirection.Left, animationSpec = tween(180)) togetherWith
					transitionScope.slideOutOfContainer(SlideDirection.Left, animationSpec = tween(180))
		else
			transitionScope.slideIntoContainer(SlideDirection.Right, animationSpec = tween(180)) togetherWith
					transitionScope.slideOutOfContainer(SlideDirection.Right, animationSpec = tween(180))
}
