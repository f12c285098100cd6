package moe.nortemex.hiirosakura.functional.renderaddons

import net.minecraft.world.entity.item.ItemEntity

/**
 * Added to ItemEntityRenderState by its mixin: the item entity being rendered.
 */
interface ItemEntityRenderStateAccessor {

	fun `hiirosakura$getItemEntity`(): ItemEntity?

	fun `hiirosakura$setItemEntity`(entity: ItemEntity?)

}
