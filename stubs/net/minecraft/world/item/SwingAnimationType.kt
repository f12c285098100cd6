// Stand-in for Minecraft's swing animation kinds (the host, not rebuilt).
package net.minecraft.world.item

enum class SwingAnimationType { NONE, WHACK, STAB }
