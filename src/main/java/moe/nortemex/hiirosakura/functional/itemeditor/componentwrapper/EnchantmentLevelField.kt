/*
 * Shows an integer field for one entry's level, limited to 1..255. Changes go back through a
 * callback tied to the entry's index in the shared list. The label comes from the entry's key.
 */
package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.TextFieldLabelPosition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import moe.nortemex.ibukigourd.ui.preset.IntField
import net.minecraft.core.Holder
import net.minecraft.resources.Identifier
import net.minecraft.world.item.enchantment.Enchantment

private class EnchantmentLevelField(
    private val level: Int?,
    private val index: Int,
    private val editingEnchantments: SnapshotStateList<Pair<Holder<Enchantment>, Int>>,
    private val key: Identifier,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // level must be non-null, or !! throws a NullPointerException.
        IntField(
            value = level!!,
            onValueChange = remember(index) { enchantmentLevelUpdater(editingEnchantments, index) },
            valueRange = 1..255,
            modifier = Modifier
                .height(68.dp)
                .width(120.dp),
            label = intFieldContent(key),
            labelPosition = TextFieldLabelPosition.Attached(alwaysMinimize = true),
        )
    }
}
