// Stand-in for Minecraft's inventory menu and container clicks (the host, not rebuilt).
package net.minecraft.world.inventory

class InventoryMenu(val containerId: Int)

enum class ContainerInput { PICKUP, QUICK_MOVE, SWAP, CLONE, THROW, QUICK_CRAFT, PICKUP_ALL }
