package moe.nortemex.hiirosakura.functional.chataddons

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.TextFieldLabelScope
import androidx.compose.runtime.Composable

import moe.nortemex.hiirosakura.HSLang
import moe.nortemex.ibukigourd.ui.preset.Text

/**
 * Suppression is needed because the backtick name with a dollar sign breaks class naming rules.
 */
@Suppress("ClassName", "RedundantSuppression")

internal object `ComposableSingletons$ChatInjectHandlerKt` {

	/**
	 * The String argument is ignored; the label always shows the expression text.
	 */
	internal val `lambda$682527934`: @Composable TextFieldLabelScope.(String) -> Unit = {
		Text(HSLang.chat.injectExp)
	}

	internal val `lambda$1583595869`: @Composable TextFieldLabelScope.(String) -> Unit = {
		Text(HSLang.chat.injectRegex)
	}

	/**
	 * Same two texts again, for BoxScope content.
	 */
	internal val `lambda$-218283177`: @Composable BoxScope.() -> Unit = {
		Text(HSLang.chat.injectExp)
	}

	internal val `lambda$682784758`: @Composable BoxScope.() -> Unit = {
		Text(HSLang.chat.injectRegex)
	}

}
