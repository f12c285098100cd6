// Stand-in for NeoForge's setup events (the host's loader, not rebuilt).
package net.neoforged.fml.event.lifecycle

import net.neoforged.bus.api.Event

class FMLCommonSetupEvent : Event()

class FMLClientSetupEvent : Event()
