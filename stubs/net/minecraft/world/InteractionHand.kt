// Stand-in for Minecraft's hands and interaction results (the host, not rebuilt).
package net.minecraft.world

enum class InteractionHand { MAIN_HAND, OFF_HAND }

enum class InteractionResult { SUCCESS, PASS }
