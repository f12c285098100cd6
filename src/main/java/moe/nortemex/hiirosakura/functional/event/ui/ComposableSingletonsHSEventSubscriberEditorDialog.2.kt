package moe.nortemex.hiirosakura.functional.event.ui

import androidx.compose.runtime.Composable

import moe.nortemex.hiirosakura.HSLang
import moe.nortemex.ibukigourd.ui.preset.Text

// Composable lambdas that render task-language text labels,
// with a tooltip when the text carries a hover event.
@Suppress("ClassName", "SpellCheckingInspection", "ObjectPropertyName")
object `ComposableSingletons$HSEventSubscriberEditorDialogKt` {
	/**
	 * HSLang.task is read on each composition, so the label reflects whatever language object is
	 * current.
	 */
	private val lambda1435210216: @Composable () -> Unit = {
		val lang = HSLang.task
		Text(lang.executeOn)
	}

	private val lambda1160250705: @Composable () -> Unit = {
		val lang = HSLang.task
		Text(lang.executorType)
	}

	/**
	 * Public getters return the same stored lambda each time, so every caller shares one instance
	 * instead of building a new one.
	 */
	val `lambda-1435210216`: @Composable () -> Unit
		get() = lambda1435210216

	val `lambda-1160250705`: @Composable () -> Unit
		get() = lambda1160250705
}
