// Stand-in for Minecraft's item stack (the host, not rebuilt): an item, a count and the data
// components on it (the item's prototype components, patched by those set on or removed from the
// stack); name, rarity and enchantments are read from those components as the game does, falling
// back to the item's own. Saved with its codec as its item's id, count and component patch.
package net.minecraft.world.item

import com.mojang.serialization.Codec
import com.mojang.serialization.DataResult
import com.mojang.serialization.DynamicOps
import java.util.stream.Stream
import net.minecraft.core.Holder
import net.minecraft.core.component.DataComponentMap
import net.minecraft.core.component.DataComponentPatch
import net.minecraft.core.component.DataComponentType
import net.minecraft.core.component.DataComponents
import net.minecraft.core.component.PatchedDataComponentMap
import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.MutableComponent
import net.minecraft.resources.Identifier
import net.minecraft.tags.TagKey
import net.minecraft.world.item.enchantment.ItemEnchantments
import net.minecraft.world.level.ItemLike

/**
 * The game's getRarity raises the rarity of an enchanted stack (common or uncommon to rare, rare
 * to epic); this stub returns the component unchanged.
 */
class ItemStack private constructor(val item: Item, var count: Int, private val components: PatchedDataComponentMap) {
    constructor(item: ItemLike, count: Int = 1) : this(item.asItem(), count, PatchedDataComponentMap(item.asItem().components()))

    constructor(item: Holder<Item>, count: Int, components: PatchedDataComponentMap) : this(item.value(), count, components)

    val isEmpty: Boolean get() = item == Items.AIR || count <= 0

    fun getComponents(): DataComponentMap = components

    /** What is set on or removed from the stack against its item's prototype. */
    val componentsPatch: DataComponentPatch get() = components.asPatch()

    val maxStackSize: Int get() = get(DataComponents.MAX_STACK_SIZE) ?: 1

    fun has(type: DataComponentType<*>) = components.has(type)

    fun <T> get(type: DataComponentType<out T>): T? = components.get(type)

    /** Sets (or with null removes) the component; returns the one it replaced. */
    fun <T> set(type: DataComponentType<in T>, value: T?): T? = components.set(type, value)

    fun copy() = ItemStack(item, count, components.copy())

    /**
     * The game reads the ITEM_NAME component before the item's id; this stub goes straight from
     * CUSTOM_NAME to the translated id.
     */
    val hoverName: Component
        get() = get(DataComponents.CUSTOM_NAME) ?: BuiltInRegistries.ITEM.getKey(item).let {
            Component.translatable("item.${it.namespace}.${it.path}")
        }

    /** The name in the colour of the stack's rarity. */
    val styledHoverName: MutableComponent get() = hoverName.copy().withStyle(rarity.color())

    val rarity: Rarity get() = get(DataComponents.RARITY) ?: Rarity.COMMON

    val enchantments: ItemEnchantments get() = get(DataComponents.ENCHANTMENTS) ?: ItemEnchantments.EMPTY

    val tags: Stream<TagKey<Item>> get() = BuiltInRegistries.ITEM.tagsOf(item)

    override fun toString() = "$count ${BuiltInRegistries.ITEM.getKey(item)}"

    companion object {
        @JvmField val EMPTY = ItemStack(Items.AIR, 0)

        @JvmStatic
        fun isSameItemSameComponents(a: ItemStack, b: ItemStack) = a.item == b.item && a.components == b.components

        /** The same item, count and components. */
        @JvmStatic
        fun matches(a: ItemStack, b: ItemStack) = a.count == b.count && isSameItemSameComponents(a, b)

        /** `{id, count, components}`; the components as a patch of the item's prototype. */
        @JvmField val CODEC: Codec<ItemStack> = object : Codec<ItemStack> {
            override fun <T> encodeStart(ops: DynamicOps<T>, input: ItemStack): DataResult<T> = DataResult.of {
                val map = linkedMapOf("id" to ops.createString(BuiltInRegistries.ITEM.getKey(input.item).toString()), "count" to ops.createNumeric(input.count))
                if (!input.componentsPatch.isEmpty()) map["components"] = DataComponentPatch.CODEC.encodeStart(ops, input.componentsPatch).getOrThrow()
                ops.createMap(map)
            }

            // This codec accepts air and any count. The game's codec needs an item other than air
            // and a count from 1 to 99.
            override fun <T> parse(ops: DynamicOps<T>, input: T): DataResult<ItemStack> = DataResult.of {
                val map = ops.getMap(input).getOrThrow()
                val item = BuiltInRegistries.ITEM.get(Identifier.parse(ops.getStringValue(map["id"] ?: error("No id")).getOrThrow())).orElseThrow()
                val patch = map["components"]?.let { DataComponentPatch.CODEC.parse(ops, it).getOrThrow() } ?: DataComponentPatch.EMPTY
                ItemStack(item, map["count"]?.let { ops.getNumberValue(it).getOrThrow().toInt() } ?: 1, PatchedDataComponentMap.fromPatch(item.value().components(), patch))
            }
        }
    }
}
