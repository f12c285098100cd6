// Stand-in for Minecraft (the host, not rebuilt): a namespaced id, "minecraft" when none is given.
package net.minecraft.resources

data class Identifier(val namespace: String, val path: String) : Comparable<Identifier> {
    override fun toString() = "$namespace:$path"

    /** By path, then namespace. */
    override fun compareTo(other: Identifier) = compareValuesBy(this, other, { it.path }, { it.namespace })

    companion object {
        @JvmStatic
        fun parse(id: String): Identifier {
            val i = id.indexOf(':')
            // ":x" throws here; the game gives minecraft:x.
            val result = if (i < 0) Identifier("minecraft", id) else Identifier(id.substring(0, i), id.substring(i + 1))
            require(result.namespace.matches(Regex("[a-z0-9_.-]+")) && result.path.matches(Regex("[a-z0-9_./-]+"))) {
                "Non [a-z0-9_.-] character in identifier: $id"
            }
            return result
        }
    }
}
