// Stand-in for Minecraft's Weapon item component (the host, not rebuilt): the durability an attack
// costs, and how long a hit disables the target's shield.
package net.minecraft.world.item.component

data class Weapon(private val itemDamagePerAttack: Int = 1, private val disableBlockingForSeconds: Float = 0f) {
    fun itemDamagePerAttack() = itemDamagePerAttack
    fun disableBlockingForSeconds() = disableBlockingForSeconds
}
