/*
 * Picks the slide animation for content that switches on a Boolean state. Moving to true slides
 * both the old and new content left, and moving to false slides both right, each over 180 ms, so
 * the two directions mirror each other.
 */
package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.togetherWith

object ItemEditorContentTransform : (AnimatedContentTransitionScope<Boolean>) -> ContentTransform {
    override fun invoke(scope: AnimatedContentTransitionScope<Boolean>): ContentTransform {
        // Only the target state is read, so the starting state never changes the direction.
        return when (scope.targetState) {
            true  -> scope.slideIntoContainer(towards = AnimatedContentTransitionScope.SlideDirection.Left, animationSpec = tween(180)) togetherWith
                    scope.slideOutOfContainer(towards = AnimatedContentTransitionScope.SlideDirection.Left, animationSpec = tween(180))

            false -> scope.slideIntoContainer(towards = AnimatedContentTransitionScope.SlideDirection.Right, animationSpec = tween(180)) togetherWith
                    scope.slideOutOfContainer(towards = AnimatedContentTransitionScope.SlideDirection.Right, animationSpec = tween(180))
        }
    }
}
