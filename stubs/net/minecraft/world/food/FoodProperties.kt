// Stand-in for Minecraft's food component (the host, not rebuilt): the hunger and saturation eating
// restores, and whether it may be eaten when not hungry.
package net.minecraft.world.food

data class FoodProperties(private val nutrition: Int, private val saturation: Float, private val canAlwaysEat: Boolean = false) {
    fun nutrition() = nutrition
    fun saturation() = saturation
    fun canAlwaysEat() = canAlwaysEat
}
