// Stand-in for Minecraft's server entry (the host, not rebuilt): the name and address joined.
package net.minecraft.client.multiplayer

class ServerData(@JvmField val name: String, @JvmField val ip: String)
