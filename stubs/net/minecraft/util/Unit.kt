// Stand-in for Minecraft's unit value (the host, not rebuilt): the value of a marker component.
package net.minecraft.util

enum class Unit { INSTANCE }
