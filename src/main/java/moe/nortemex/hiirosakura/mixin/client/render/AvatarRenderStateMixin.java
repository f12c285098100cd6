/*
 * Adds a name field to each AvatarRenderState instance through a mixin, so code holding the render
 * state can cast it to AvatarRenderStateAccessor to store a name and later read it back.
 */
package moe.nortemex.hiirosakura.mixin.client.render;

import moe.nortemex.hiirosakura.functional.chataddons.chatbubble.AvatarRenderStateAccessor;

import net.minecraft.client.renderer.entity.state.AvatarRenderState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

/**
 * 玩家实体渲染状态 Mixin
 * <p>
 * 为 {@link AvatarRenderState} 存储渲染时实体的名称 <br>
 * 供聊天气泡系统使用
 */
@Mixin(value = AvatarRenderState.class)
public class AvatarRenderStateMixin implements AvatarRenderStateAccessor {

    @Unique
    private String hiirosakura$name;

    @Override
    @Unique
    public @Nullable String hiirosakura$getName() {
        // Returns null until the setter has been called on this render state instance.
        return this.hiirosakura$name;
    }

    @Override
    @Unique
    public void hiirosakura$setName(@NotNull String name) {
        this.hiirosakura$name = name;
    }
}
