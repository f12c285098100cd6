package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.base

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import moe.nortemex.ibukigourd.text.Translatable
import moe.nortemex.ibukigourd.ui.preset.modifier.plainTooltip
import net.minecraft.locale.Language
import net.minecraft.network.chat.Component
import net.minecraft.resources.Identifier
import moe.nortemex.ibukigourd.ui.preset.Text as ComponentText

/**
 * The name of the data component [key] (with [suffix], the name of one of its fields), under
 * "hiirosakura.item_editor.component.<namespace>.<path>[.<suffix>]"; without that translation, the
 * shared "hiirosakura.item_editor.component.<fallback>" where one is given. The id is the tooltip.
 */
@Composable
fun Text(key: Identifier, suffix: String? = null, fallback: String? = null) {
	// Slashes in the path become dots: key a:b/c with suffix x gives
	// hiirosakura.item_editor.component.a.b.c.x.
	val name = "hiirosakura.item_editor.component.${key.namespace}.${key.path.replace('/', '.')}" + (suffix?.let { ".$it" } ?: "")
	// The fallback is used only when one is given and the specific key has no translation.
	val shown = if (fallback == null || Language.getInstance().has(name)) name else "hiirosakura.item_editor.component.$fallback"
	ComponentText(Translatable(shown), Modifier.plainTooltip { ComponentText(Component.literal(key.toString())) })
}
