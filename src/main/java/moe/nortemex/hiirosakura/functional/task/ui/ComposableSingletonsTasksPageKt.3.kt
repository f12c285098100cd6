package moe.nortemex.hiirosakura.functional.task.ui

import androidx.compose.material3.TextFieldLabelScope
import androidx.compose.runtime.Composable
import moe.nortemex.hiirosakura.HSLang
import moe.nortemex.ibukigourd.ui.preset.Text

// Composable lambdas for the icon and name texts of the task page; hover events of the
// translated components are shown as tooltips by Text.
object `ComposableSingletons$TasksPageKt` {

	/**
	 * Held in a val so the same lambda instance is reused on every recomposition rather than
	 * rebuilt.
	 */
	val `lambda-354099237`: @Composable () -> Unit = {
		Text(HSLang.task.icon)
	}

	/**
	 * Receiver is TextFieldLabelScope, so this can only be passed as a text field label.
	 */
	val `lambda-1864790168`: @Composable TextFieldLabelScope.() -> Unit = {
		Text(HSLang.task.name)
	}
}
