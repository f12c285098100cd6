/*
 * Predicate accepting list config nodes whose element class is SoundEvent, selecting where the
 * SoundEvent list editor applies.
 */
package moe.nortemex.hiirosakura.ui.configwrapper

import moe.nortemex.nebula.config.ConfigNode
import moe.nortemex.nebula.config.item.ConfigList
import net.minecraft.sounds.SoundEvent

object SoundEventListPredicate : (ConfigNode) -> Boolean {
	override fun invoke(it: ConfigNode): Boolean {
		return it is ConfigList<*> && it.elementType == SoundEvent::class
	}
}
