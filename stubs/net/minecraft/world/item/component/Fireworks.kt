// Stand-in for Minecraft's Fireworks item component (the host, not rebuilt): the flight duration
// and the explosions of a firework rocket.
package net.minecraft.world.item.component

data class Fireworks(private val flightDuration: Int, private val explosions: List<FireworkExplosion>) {
    fun flightDuration() = flightDuration
    fun explosions() = explosions

    companion object {
        const val MAX_EXPLOSIONS = 256
    }
}
