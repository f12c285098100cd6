/*
 * Holds four composable lambdas as fixed values, created once with the object: three draw icons
 * and one shows a localized label.
 */
package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import moe.nortemex.ibukigourd.lang.IGLang
import moe.nortemex.ibukigourd.ui.icon.Icons
import moe.nortemex.ibukigourd.ui.icon.defaults.Add
import moe.nortemex.ibukigourd.ui.icon.defaults.EditNote
import moe.nortemex.ibukigourd.ui.preset.Text

internal object ComposableSingletonsItemLoreKt {
	/**
	 * Draws the edit-note icon with a null content description, so it has no accessibility label.
	 */
	val lambda653663245: @Composable () -> Unit = {
		Icon(Icons.EditNote, null)
	}

	/**
	 * The add icon's description comes from IGLang's localized string.
	 */
	val lambda1306771897: @Composable () -> Unit = {
		Icon(Icons.Add, IGLang.misc.add.string)
	}

	/**
	 * Draws the same as lambda653663245, but as a separate value.
	 */
	val lambda1854632323: @Composable () -> Unit = {
		Icon(Icons.EditNote, null)
	}

	/**
	 * Shows the localized edit label through the preset Text.
	 */
	val lambda1952714132: @Composable () -> Unit = {
		Text(IGLang.misc.edit)
	}
}
