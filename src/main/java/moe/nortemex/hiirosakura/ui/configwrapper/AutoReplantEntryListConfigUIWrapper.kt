package moe.nortemex.hiirosakura.ui.configwrapper

import androidx.compose.runtime.Composable
import moe.nortemex.hiirosakura.config.items.AutoReplantEntryListConfigWrapper
import moe.nortemex.hiirosakura.functional.gameplay.AutoReplant
import moe.nortemex.ibukigourd.ui.configwrapper.ConfigUIWrapper
import moe.nortemex.nebula.config.item.ConfigList

/**
 * Draws the editor for a list config of AutoReplant.Entry elements; HSConfigWrapper matches it by
 * the list's element class.
 */
object AutoReplantEntryListConfigUIWrapper : ConfigUIWrapper<ConfigList<AutoReplant.Entry>> {

	/**
	 * Runs on each composition of this node's editor.
	 */
	@Composable
	override fun content(it: ConfigList<AutoReplant.Entry>) {
		// The wrapper gets the same list instance, so edits change this config item.
		AutoReplantEntryListConfigWrapper(it)
	}

}
