// Stand-in for Minecraft's LodestoneTracker item component (the host, not rebuilt): the lodestone a
// compass points to, if any, and whether the compass stays bound to it.
package net.minecraft.world.item.component

import java.util.Optional
import net.minecraft.core.GlobalPos

data class LodestoneTracker(private val target: Optional<GlobalPos>, private val tracked: Boolean) {
    fun target() = target
    fun tracked() = tracked
}
