/*
 * When invoked, removes the entry at the index fixed at construction from the shared snapshot
 * list, so Compose readers of that list recompose.
 */
package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper

import androidx.compose.runtime.snapshots.SnapshotStateList

import moe.nortemex.ibukigourd.ui.util.Keyed

import net.minecraft.world.item.Item

internal class RemoveItemAction(private val items: SnapshotStateList<Keyed<Item>>, private val index: Int) : () -> Unit {
    override fun invoke() {
        items.removeAt(index)
    }
}
