/*
 * Lays out the row that component editors share: the component's key, its editor content and a
 * remove button, placed side by side in a full-width row whose minimum height is
 * DataComponentEditorDefaults.entrySize.height.
 */
package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.base

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import moe.nortemex.ibukigourd.ui.preset.RemoveButton
import net.minecraft.resources.Identifier

/**
 * One data component's row in the item stack editor: its name, its editor ([content]), and the
 * button that removes the component from the stack.
 */
@Composable
fun DataComponentEntryRow(
	key: Identifier,
	removeAction: () -> Unit,
	modifier: Modifier = Modifier,
	horizontalArrangement: Arrangement.Horizontal = Arrangement.spacedBy(8.dp, Alignment.End),
	verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
	content: @Composable RowScope.() -> Unit,
) {
	Row(
		modifier.fillMaxWidth().heightIn(min = DataComponentEditorDefaults.entrySize.height).padding(horizontal = 8.dp),
		Arrangement.spacedBy(8.dp),
		Alignment.CenterVertically,
	) {
		// The key and the content both have weight 1f, so they split evenly whatever width the
		// RemoveButton and the two 8dp gaps leave. For example, 300dp inside the padding with a
		// 40dp button leaves 244dp, which gives 122dp each.
		Row(Modifier.weight(1f)) { Text(key) }
		// The caller's arrangement and alignment apply only to this inner row. The default
		// spacedBy(8.dp, Alignment.End) gathers the editor controls at its right edge.
		Row(Modifier.weight(1f), horizontalArrangement, verticalAlignment, content)
		RemoveButton(removeAction)
	}
}
