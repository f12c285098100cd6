// Stand-in for Minecraft's ItemAttributeModifiers item component (the host, not rebuilt): the
// attribute modifiers an item gives, each with the slot it applies in and how the tooltip shows it.
package net.minecraft.world.item.component

import net.minecraft.core.Holder
import net.minecraft.network.chat.Component
import net.minecraft.world.entity.EquipmentSlotGroup
import net.minecraft.world.entity.ai.attributes.Attribute
import net.minecraft.world.entity.ai.attributes.AttributeModifier

data class ItemAttributeModifiers(private val modifiers: List<Entry>) {
    fun modifiers() = modifiers

    data class Entry(
        private val attribute: Holder<Attribute>,
        private val modifier: AttributeModifier,
        private val slot: EquipmentSlotGroup,
        private val display: Display = Display.Default,
    ) {
        fun attribute() = attribute
        fun modifier() = modifier
        fun slot() = slot
        fun display() = display
    }

    /** The tooltip line of a modifier: the game's own, none, or the given text. */
    sealed interface Display {
        object Default : Display
        object Hidden : Display
        data class OverrideText(private val component: Component) : Display {
            fun component() = component
        }
    }

    companion object {
        @JvmField val EMPTY = ItemAttributeModifiers(emptyList())
    }
}
