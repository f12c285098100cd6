// Stand-in for Minecraft's AttackRange item component (the host, not rebuilt): the reach of an
// attack, in survival and in creative, the hitbox margin and the factor for mobs.
package net.minecraft.world.item.component

data class AttackRange(
    private val minRange: Float = 0f,
    private val maxRange: Float = 3f,
    private val minCreativeRange: Float = 0f,
    private val maxCreativeRange: Float = 5f,
    private val hitboxMargin: Float = 0.3f,
    private val mobFactor: Float = 1f,
) {
    fun minRange() = minRange
    fun maxRange() = maxRange
    fun minCreativeRange() = minCreativeRange
    fun maxCreativeRange() = maxCreativeRange
    fun hitboxMargin() = hitboxMargin
    fun mobFactor() = mobFactor
}
