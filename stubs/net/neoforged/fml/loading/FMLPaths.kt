// Stand-in for NeoForge's game paths (the host's loader, not rebuilt): the game folder is the
// system property "minecraft.gameDir", by default the working folder.
package net.neoforged.fml.loading

import java.nio.file.Path

enum class FMLPaths(private val relative: String) {
    GAMEDIR(""), CONFIGDIR("config");

    fun get(): Path = Path.of(System.getProperty("minecraft.gameDir", ".")).resolve(relative).toAbsolutePath().normalize()
}
