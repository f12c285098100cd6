// Stand-in for NeoForge's config screen extension point (the host's loader, not rebuilt).
package net.neoforged.neoforge.client.gui

import net.minecraft.client.gui.screens.Screen
import net.neoforged.fml.IExtensionPoint
import net.neoforged.fml.ModContainer

fun interface IConfigScreenFactory : IExtensionPoint {
    fun createScreen(container: ModContainer, modListScreen: Screen): Screen
}
