// Stand-in for Minecraft's command source interface and build context (the host, not rebuilt).
package net.minecraft.commands

interface SharedSuggestionProvider

class CommandBuildContext
