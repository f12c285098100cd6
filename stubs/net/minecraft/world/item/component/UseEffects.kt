// Stand-in for Minecraft's UseEffects item component (the host, not rebuilt): what using the item
// lets its user do, and how fast the user moves meanwhile.
package net.minecraft.world.item.component

data class UseEffects(
    private val canSprint: Boolean = false,
    private val interactVibrations: Boolean = true,
    private val speedMultiplier: Float = 0.2f,
) {
    fun canSprint() = canSprint
    fun interactVibrations() = interactVibrations
    fun speedMultiplier() = speedMultiplier
}
