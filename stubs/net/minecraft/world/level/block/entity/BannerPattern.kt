// Stand-in for Minecraft's banner patterns (the host, not rebuilt): a pattern's asset id and the
// translation key of its name, and a few vanilla patterns registered under their ids.
package net.minecraft.world.level.block.entity

import net.minecraft.core.Holder
import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.resources.Identifier

data class BannerPattern(private val assetId: Identifier, private val translationKey: String) {
    fun assetId() = assetId
    fun translationKey() = translationKey
}

object BannerPatterns {
    private fun register(id: String): Holder<BannerPattern> = BuiltInRegistries.BANNER_PATTERN.wrapAsHolder(
        BuiltInRegistries.BANNER_PATTERN.register(Identifier.parse(id), BannerPattern(Identifier.parse(id), "block.minecraft.banner.$id"))
    )

    @JvmField val BASE = register("base")
    @JvmField val STRIPE_BOTTOM = register("stripe_bottom")
    @JvmField val BORDER = register("border")
    @JvmField val CREEPER = register("creeper")
}
