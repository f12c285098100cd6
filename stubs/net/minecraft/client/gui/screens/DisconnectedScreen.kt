// Stand-in for Minecraft's disconnected screen (the host, not rebuilt): why the connection ended.
package net.minecraft.client.gui.screens

import net.minecraft.network.chat.Component

class DisconnectedScreen(val parent: Screen?, title: Component, val reason: Component) : Screen(title)
