package moe.nortemex.hiirosakura.ui.widget.matcher.blockinfo

import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldLabelScope
import androidx.compose.runtime.Composable

import moe.nortemex.hiirosakura.HSLang
import moe.nortemex.ibukigourd.lang.IGLang
import moe.nortemex.ibukigourd.ui.preset.Text

internal object `ComposableSingletons$BlockInfoMatchEntryPropertyKt` {

	/**
	 * Takes the block property pair but ignores it, always showing the same localized prompt to
	 * take the value from the target block.
	 */
	internal val `lambda$1674054186`: @Composable (Pair<String, String>) -> Unit = {
		Text(text = HSLang.common.getFromTargetBlock.string)
	}

	/**
	 * Renders one property as "key = value", for example ("facing", "north") gives "facing =
	 * north"; the Boolean argument is ignored.
	 */
	internal val `lambda$1418579107`: @Composable (Pair<String, String>, Boolean) -> Unit = { property, _ ->
		Text(text = property.first + " = " + property.second)
	}

	// Component text; a hover event on the component becomes a tooltip
	internal val `lambda$-738720708`: @Composable TextFieldLabelScope.() -> Unit = {
		Text(component = IGLang.configWrapper.mapKey)
	}

	/**
	 * Label for the value field, paired with the map key label above.
	 */
	internal val `lambda$2045652069`: @Composable TextFieldLabelScope.() -> Unit = {
		Text(component = IGLang.configWrapper.mapValue)
	}
}
