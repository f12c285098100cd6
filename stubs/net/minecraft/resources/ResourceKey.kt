// Stand-in for Minecraft's resource key (the host, not rebuilt): an id within a registry, or the
// key of a registry itself.
package net.minecraft.resources

data class ResourceKey<T>(val registryName: Identifier, private val location: Identifier) {
    fun identifier() = location

    companion object {
        private val ROOT = Identifier("minecraft", "root")

        @JvmStatic
        fun <T> createRegistryKey(location: Identifier): ResourceKey<net.minecraft.core.Registry<T>> = ResourceKey(ROOT, location)

        @JvmStatic
        fun <T> create(registry: ResourceKey<out net.minecraft.core.Registry<T>>, location: Identifier): ResourceKey<T> =
            ResourceKey(registry.identifier(), location)
    }
}
