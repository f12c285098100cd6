package moe.nortemex.hiirosakura.ui.configwrapper

import androidx.compose.runtime.Composable
import moe.nortemex.hiirosakura.config.items.SoundEventListConfigWrapper
import moe.nortemex.ibukigourd.ui.configwrapper.ConfigUIWrapper
import moe.nortemex.nebula.config.item.ConfigList
import net.minecraft.sounds.SoundEvent

/**
 * Draws the editor for a list config of SoundEvent elements; SoundEventListPredicate decides when
 * it applies.
 */
object SoundEventListConfigUIWrapper : ConfigUIWrapper<ConfigList<SoundEvent>> {

	/**
	 * The element type is erased at run time; only SoundEventListPredicate's check on elementType
	 * keeps lists of other types away.
	 */
	@Composable
	override fun content(it: ConfigList<SoundEvent>) {
		// The list instance is passed straight through to the wrapper.
		SoundEventListConfigWrapper(it)
	}

}
