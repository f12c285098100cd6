/*
 * Holds three composable lambdas, each built once when the object initializes and returned by a
 * getter that yields that same instance on every read. Two draw an icon and one draws the add
 * label as text.
 */
package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import moe.nortemex.ibukigourd.lang.IGLang
import moe.nortemex.ibukigourd.text.plainText
import moe.nortemex.ibukigourd.ui.icon.Icons
import moe.nortemex.ibukigourd.ui.icon.defaults.add
import moe.nortemex.ibukigourd.ui.icon.defaults.editNote
import moe.nortemex.ibukigourd.ui.preset.Text

internal object `ComposableSingletons$BannerPatternKt` {
	val `lambda$-814346624`: @Composable () -> Unit
		/**
		 * The getter carries a fixed JVM name, so JVM callers must look it up by exactly that
		 * name.
		 */
		@JvmName("getLambda\$_814346624\$moe_nortemex_hiirosakura_neoforge_26_1_2") get() = editIconLambda

	private val editIconLambda: @Composable () -> Unit = {
		Icon(Icons.editNote, null)
	}

	val `lambda$1920403903`: @Composable () -> Unit
		@JvmName("getLambda\$1920403903\$moe_nortemex_hiirosakura_neoforge_26_1_2") get() = addIconLambda

	/**
	 * Unlike the edit icon, which passes null, this icon uses the plain-text add label as its
	 * content description.
	 */
	private val addIconLambda: @Composable () -> Unit = {
		Icon(Icons.add, IGLang.misc.add.plainText)
	}

	val `lambda$-1827908466`: @Composable () -> Unit
		@JvmName("getLambda\$_1827908466\$moe_nortemex_hiirosakura_neoforge_26_1_2") get() = addTextLambda

	private val addTextLambda: @Composable () -> Unit = {
		Text(
			IGLang.misc.add
		)
	}
}
