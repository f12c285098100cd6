package moe.nortemex.hiirosakura.ui.configwrapper

import androidx.compose.runtime.Composable
import moe.nortemex.hiirosakura.config.items.ChainDoorsRuleListConfigWrapper
import moe.nortemex.hiirosakura.functional.gameplay.chaindoors.ChainDoorsRule
import moe.nortemex.ibukigourd.ui.configwrapper.ConfigUIWrapper
import moe.nortemex.nebula.config.item.ConfigList

/**
 * Draws the editor for a list config whose elements are ChainDoorsRule; HSConfigWrapper matches it
 * by the list's element class.
 */
object ChainDoorsRuleListConfigUIWrapper : ConfigUIWrapper<ConfigList<ChainDoorsRule>> {

	/**
	 * The type argument is erased at run time, so only the test on the list's element class, as
	 * the KDoc says, keeps other lists from reaching this.
	 */
	@Composable
	override fun content(it: ConfigList<ChainDoorsRule>) {
		// The list is handed over as is, so edits in the wrapper act on this config item.
		ChainDoorsRuleListConfigWrapper(it)
	}

}
