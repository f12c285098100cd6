// Stand-in for Minecraft's equipment slot groups (the host, not rebuilt): where an item must be worn
// or held for its attribute modifiers to apply.
package net.minecraft.world.entity

enum class EquipmentSlotGroup { ANY, MAINHAND, OFFHAND, HAND, FEET, LEGS, CHEST, HEAD, ARMOR, BODY, SADDLE }
