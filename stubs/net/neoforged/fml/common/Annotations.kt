// Stand-in for NeoForge's mod annotations (the host's loader, not rebuilt).
package net.neoforged.fml.common

import net.neoforged.api.distmarker.Dist

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class Mod(val value: String, val dist: Array<Dist> = [Dist.CLIENT, Dist.DEDICATED_SERVER])

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class EventBusSubscriber(val modid: String = "", val value: Array<Dist> = [Dist.CLIENT, Dist.DEDICATED_SERVER])
