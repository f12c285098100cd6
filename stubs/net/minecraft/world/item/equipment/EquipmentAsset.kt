// Stand-in for Minecraft's equipment assets (the host, not rebuilt): the model an equipped item is
// drawn with, named by a key under the "equipment_asset" root; the client reads them from
// assets/<namespace>/equipment/<path>.json.
package net.minecraft.world.item.equipment

import net.minecraft.core.Registry
import net.minecraft.resources.Identifier
import net.minecraft.resources.ResourceKey

interface EquipmentAsset

object EquipmentAssets {
    @JvmField val ROOT_ID: ResourceKey<Registry<EquipmentAsset>> = ResourceKey.createRegistryKey(Identifier("minecraft", "equipment_asset"))
}
