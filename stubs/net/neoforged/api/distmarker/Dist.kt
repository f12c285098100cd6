// Stand-in for NeoForge (the host's loader, not rebuilt).
package net.neoforged.api.distmarker

enum class Dist { CLIENT, DEDICATED_SERVER }
