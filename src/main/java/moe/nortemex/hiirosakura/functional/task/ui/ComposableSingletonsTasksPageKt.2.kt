package moe.nortemex.hiirosakura.functional.task.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import moe.nortemex.hiirosakura.HSLang
import moe.nortemex.ibukigourd.ui.preset.Text
import net.minecraft.network.chat.Component

/**
 * The name contains a dollar sign and breaks naming conventions, hence the suppression. Being vals
 * on an object, both lambdas are built once and the same instance is reused on every
 * recomposition.
 */
@Suppress("ClassName")
object `ComposableSingletons$TasksPageKt` {
	// Both composables below render a translated task label; the text shows the hover event
	// of the component as a tooltip when it has one.
	/**
	 * Label of the new-task button.
	 */
	val `lambda$1531300894`: @Composable RowScope.() -> Unit = {
		val component: Component = HSLang.task.newTask
		Text(component)
	}

	/**
	 * Label of the execute action.
	 */
	val `lambda$-175136358`: @Composable () -> Unit = {
		val component: Component = HSLang.task.execute
		Text(component)
	}
}
