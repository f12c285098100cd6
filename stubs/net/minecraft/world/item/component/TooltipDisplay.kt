// Stand-in for Minecraft's TooltipDisplay item component (the host, not rebuilt): whether the
// tooltip is hidden, and the components whose lines it leaves out, in order (a linked set).
package net.minecraft.world.item.component

import net.minecraft.core.component.DataComponentType

data class TooltipDisplay(private val hideTooltip: Boolean, private val hiddenComponents: Set<DataComponentType<*>>) {
    fun hideTooltip() = hideTooltip
    fun hiddenComponents() = hiddenComponents
}
