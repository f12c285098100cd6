/*
 * Edits the rarity enum through EnumComponentWrapper. The key, value and callback are passed
 * positionally, then rm and m are passed by name as removeAction and modifier.
 */
package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.base

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.EnumComponentWrapper
import net.minecraft.resources.Identifier
import net.minecraft.world.item.Rarity

object RarityWrapper : DataComponentWrapper<Rarity> {
	@Composable
	override fun wrapper(key: Identifier, c: Rarity, m: Modifier, rm: () -> Unit, onValueChange: (Rarity) -> Unit) {
		EnumComponentWrapper(
			key,
			c,
			onValueChange,
			removeAction = rm,
			modifier = m
		)
	}
}
