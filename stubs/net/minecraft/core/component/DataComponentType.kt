// Stand-in for Minecraft's data component type (the host, not rebuilt).
package net.minecraft.core.component

class DataComponentType<T>
