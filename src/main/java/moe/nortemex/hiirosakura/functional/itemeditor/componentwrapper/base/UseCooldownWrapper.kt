package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.base

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.FloatComponentWrapper
import net.minecraft.resources.Identifier
import net.minecraft.world.item.component.UseCooldown

/**
 * Exposes UseCooldown as a single Float field for editing.
 */
object UseCooldownWrapper : DataComponentWrapper<UseCooldown> {

	/**
	 * Example: a 1.5-second cooldown in group g edited to 3 gives UseCooldown(3f, g). Negative
	 * seconds lie outside the range.
	 */
	@Composable
	override fun wrapper(
		key: Identifier,
		c: UseCooldown,
		m: Modifier,
		rm: () -> Unit,
		onValueChange: (UseCooldown) -> Unit)
	{
		// The editor works on the seconds value alone. Each edit builds a new UseCooldown from the
		// edited seconds, keeping the cooldown group. The range has no upper cap beyond Float.MAX_VALUE.
		FloatComponentWrapper(key, c.seconds(), { onValueChange(UseCooldown(it, c.cooldownGroup())) }, 0f..Float.MAX_VALUE, removeAction = rm, modifier = m)
	}
}
