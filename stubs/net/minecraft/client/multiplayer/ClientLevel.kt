// Stand-in for Minecraft's client level (the host, not rebuilt).
package net.minecraft.client.multiplayer

import net.minecraft.world.level.Level

class ClientLevel : Level()
