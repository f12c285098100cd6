// Stand-in for Minecraft's equipment slots (the host, not rebuilt): where an item is worn or held.
package net.minecraft.world.entity

enum class EquipmentSlot { MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD, BODY, SADDLE }
