package moe.nortemex.hiirosakura.ui.widget

import moe.nortemex.ibukigourd.ui.util.Keyed
import net.minecraft.world.level.block.Block

/**
 * Gives every index a null content type; an invalid index still throws during the lookup.
 */
class ItemsIndexedContentType(
    private val items: List<Keyed<Block>>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // The item is looked up, but no content type is assigned.
        items[index]
        return null
    }
}
