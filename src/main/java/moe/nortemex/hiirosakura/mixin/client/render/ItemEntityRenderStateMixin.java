/*
 * Attaches an ItemEntity reference to each ItemEntityRenderState instance through a mixin, so code
 * holding the render state can cast it to ItemEntityRenderStateAccessor to store an entity and
 * read it back later.
 */
package moe.nortemex.hiirosakura.mixin.client.render;

import moe.nortemex.hiirosakura.functional.renderaddons.ItemEntityRenderStateAccessor;

import net.minecraft.client.renderer.entity.state.ItemEntityRenderState;
import net.minecraft.world.entity.item.ItemEntity;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(ItemEntityRenderState.class)
public class ItemEntityRenderStateMixin implements ItemEntityRenderStateAccessor {

    @Unique
    private ItemEntity hiirosakura$itemEntity;

    @Override
    @Unique
    public @Nullable ItemEntity hiirosakura$getItemEntity() {
        return this.hiirosakura$itemEntity;
    }

    @Override
    @Unique
    public void hiirosakura$setItemEntity(@Nullable ItemEntity entity) {
        // Null is accepted and clears the stored entity, so the getter returns null again.
        this.hiirosakura$itemEntity = entity;
    }
}
