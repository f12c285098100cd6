/*
 * Draws one editable row of an enchantment list: an enchantment selector, an outlined level field
 * and a remove button that asks for confirmation. All three write to the shared snapshot list of
 * (enchantment, level) pairs through callbacks tied to this row's index. Compose redraws the rows
 * when that list changes. The selector is told which enchantments the other rows already use.
 */
package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import moe.nortemex.hiirosakura.ui.widget.EnchatmentSelector
import moe.nortemex.ibukigourd.ui.preset.NumberFieldStyle
import moe.nortemex.ibukigourd.ui.preset.RemoveConfirmButton
import moe.nortemex.ibukigourd.ui.preset.localNumberFieldStyle
import net.minecraft.core.Holder
import net.minecraft.resources.Identifier
import net.minecraft.world.item.enchantment.Enchantment

/**
 * A composable function object with a ColumnScope receiver, so the caller invokes it inside a
 * Column to draw the row.
 */
private class EnchantmentEditCard(
    private val enchantment: Holder<Enchantment>,
    private val index: Int,
    private val editingEnchantments: SnapshotStateList<Pair<Holder<Enchantment>, Int>>,
    private val key: Identifier,
    private val level: Int?,
) : @Composable ColumnScope.() -> Unit {
    @Composable
    override fun ColumnScope.invoke() {
        Row(
            modifier = Modifier
                .Companion
                .padding(12.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Companion.CenterVertically,
        ) {
            // Enchantments already used by the other entries
            val allSelected = editingEnchantments.map {
                // minus removes only the first match, so a duplicate stays in the list: with rows
                // [A, B, A], this row A gets [B, A].
                it.first
            }.minus(enchantment)

            // remember(index) rebuilds the select callback when the row's index changes, for
            // example after an earlier row is removed; the filter is remembered once.
            EnchatmentSelector(
                value = enchantment,
                onValueChange = remember(index) { enchantmentSelectUpdater(editingEnchantments, index) },
                selected = allSelected,
                label = enchantmentLabel(key),
                filter = remember { enchantmentFilter },
                modifier = Modifier.weight(1f)
            )
            // The Outlined number field style applies only to the level field inside this block.
            CompositionLocalProvider(
                localNumberFieldStyle provides NumberFieldStyle.Outlined
            ) {
                // A new field object is built on each recomposition and invoked at once.
                EnchantmentLevelField(level, index, editingEnchantments, key)()
            }
            // The confirmation uses the enchantment's description text as its name.
            RemoveConfirmButton(
                name = enchantment.value().description().string,
                onClick = remember(index) { RemoveEnchantmentAction(editingEnchantments, index) }
            )
        }
    }
}
