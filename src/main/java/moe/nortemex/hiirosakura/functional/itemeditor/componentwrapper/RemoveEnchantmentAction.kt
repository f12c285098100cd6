/*
 * Removes the entry at a fixed index from the shared enchantment list.
 */
package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper

import androidx.compose.runtime.snapshots.SnapshotStateList
import net.minecraft.core.Holder
import net.minecraft.world.item.enchantment.Enchantment

private class RemoveEnchantmentAction(
    private val editingEnchantments: SnapshotStateList<Pair<Holder<Enchantment>, Int>>,
    private val index: Int,
) : (() -> Unit) {
    override fun invoke() {
        // Later entries shift down: removing index 1 from [A, B, C] leaves [A, C].
        editingEnchantments.removeAt(index)
    }
}
