// Stand-in for the codecs of Minecraft's values (the host, not rebuilt): one codec that writes a
// value by its type and reads it back by the declared type. Numbers, booleans and strings as
// themselves; an Identifier, a plain Component (its text), an enum constant (its lower-case name), a
// registry holder (its registered name), a DataComponentType (its id) and a TagKey (`#id`) as a
// string; the Unit marker as `{}`; an Optional as its value (none: left out); lists and maps as
// such; any other value as a map of its primary constructor's properties in order, under their
// snake_case names (a styled Component: its text, its style's set fields and its `extra` parts),
// a kind of a declared interface with its `type` first, as the game's data names it.
// What is missing reads as the type's empty value (0, false, "", none, the first constant or
// registry entry, a constructor's defaults), so a codec can also make a fresh value.
package net.minecraft.util

import com.mojang.serialization.Codec
import com.mojang.serialization.DataResult
import com.mojang.serialization.DynamicOps
import java.util.Optional
import kotlin.reflect.KClass
import kotlin.reflect.KParameter
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.KTypeProjection
import kotlin.reflect.full.allSupertypes
import kotlin.reflect.full.createInstance
import kotlin.reflect.full.createType
import kotlin.reflect.full.isSubclassOf
import kotlin.reflect.full.memberProperties
import kotlin.reflect.full.primaryConstructor
import kotlin.reflect.jvm.isAccessible
import net.minecraft.core.Holder
import net.minecraft.core.HolderSet
import net.minecraft.core.Registry
import net.minecraft.core.component.DataComponentType
import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.MutableComponent
import net.minecraft.network.chat.Style
import net.minecraft.resources.Identifier
import net.minecraft.tags.TagKey
import net.minecraft.world.item.component.ItemAttributeModifiers.Display
import net.minecraft.world.item.consume_effects.ApplyStatusEffectsConsumeEffect
import net.minecraft.world.item.consume_effects.ClearAllStatusEffectsConsumeEffect
import net.minecraft.world.item.consume_effects.ConsumeEffect
import net.minecraft.world.item.consume_effects.PlaySoundConsumeEffect
import net.minecraft.world.item.consume_effects.RemoveStatusEffectsConsumeEffect
import net.minecraft.world.item.consume_effects.TeleportRandomlyConsumeEffect

class ValueCodec<A>(private val type: KType) : Codec<A> {
    override fun <T> encodeStart(ops: DynamicOps<T>, input: A): DataResult<T> = DataResult.of { write(ops, input) }

    @Suppress("UNCHECKED_CAST")
    override fun <T> parse(ops: DynamicOps<T>, input: T): DataResult<A> = DataResult.of { read(ops, input, type) as A }

    private companion object {
        fun <T> write(ops: DynamicOps<T>, value: Any?): T = when (value) {
            null -> ops.empty()
            is Boolean -> ops.createBoolean(value)
            is Number -> ops.createNumeric(value)
            is String -> ops.createString(value)
            is Identifier -> ops.createString(value.toString())
            is Component -> if (value.style == Style.EMPTY && value.siblings.isEmpty()) ops.createString(value.string)
                else ops.createMap(LinkedHashMap<String, T>().apply {
                    // A translatable component is written as its rendered text; the game writes
                    // its key and arguments.
                    put("text", ops.createString(value.contentsText()))
                    (fields(value.style) - "hover_event").forEach { (k, v) -> put(k, write(ops, v)) }
                    if (value.siblings.isNotEmpty()) put("extra", write(ops, value.siblings))
                })
            is Unit -> ops.createMap(emptyMap())
            is Enum<*> -> ops.createString(value.name.lowercase())
            is Holder<*> -> ops.createString(value.registeredName)
            is DataComponentType<*> -> ops.createString(BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(value).toString())
            is TagKey<*> -> ops.createString("#${value.location()}")
            is Optional<*> -> write(ops, value.orElse(null))
            is Iterable<*> -> ops.createList(value.map { write(ops, it) })
            is Map<*, *> -> ops.createMap(value.entries.associateTo(LinkedHashMap()) { (k, v) ->
                val key = write(ops, k)
                ops.getStringValue(key).result().orElseGet { k.toString() } to write(ops, v)
            })
            else -> ops.createMap((kindOf(value) + fields(value)).mapValuesTo(LinkedHashMap()) { write(ops, it.value) })
        }

        /** The kinds of the interfaces that values are declared as, by the `type` that the game's data gives each. */
        val kinds: Map<KClass<*>, Map<String, KClass<*>>> = mapOf(
            Display::class to mapOf("default" to Display.Default::class, "hidden" to Display.Hidden::class, "override" to Display.OverrideText::class),
            ConsumeEffect::class to mapOf(
                "minecraft:apply_effects" to ApplyStatusEffectsConsumeEffect::class,
                "minecraft:remove_effects" to RemoveStatusEffectsConsumeEffect::class,
                "minecraft:clear_all_effects" to ClearAllStatusEffectsConsumeEffect::class,
                "minecraft:teleport_randomly" to TeleportRandomlyConsumeEffect::class,
                "minecraft:play_sound" to PlaySoundConsumeEffect::class,
            ),
        )

        /** The `type` that [value] is written with, when it is one of the [kinds]. */
        fun kindOf(value: Any): Map<String, Any> =
            kinds.values.firstNotNullOfOrNull { types -> types.entries.firstOrNull { it.value == value::class } }?.let { mapOf("type" to it.key) }.orEmpty()

        /** The primary constructor's properties that hold a value, by snake_case name. */
        fun fields(value: Any): Map<String, Any> {
            val kClass = value::class
            if (kClass.objectInstance != null) return emptyMap()
            val constructor = kClass.primaryConstructor ?: throw IllegalArgumentException("Not writable: $kClass")
            val properties = kClass.memberProperties.associateBy { it.name }
            val fields = LinkedHashMap<String, Any>()
            constructor.parameters.forEach { parameter ->
                val property = properties[parameter.name] ?: throw IllegalArgumentException("No property ${parameter.name} in $kClass")
                property.isAccessible = true
                val field = property.getter.call(value)
                if (field != null && field != Optional.empty<Any>()) fields[snakeCase(parameter.name!!)] = field
            }
            return fields
        }

        fun snakeCase(name: String) = name.replace(Regex("([a-z0-9])([A-Z])"), "$1_$2").lowercase()

        fun argument(type: KType, index: Int): KType =
            type.arguments.getOrNull(index)?.type ?: throw IllegalArgumentException("No type argument $index in $type")

        fun classOf(type: KType): KClass<*> = type.classifier as? KClass<*> ?: throw IllegalArgumentException("Not a class: $type")

        fun <T> read(ops: DynamicOps<T>, input: T?, type: KType): Any? {
            // A missing required field reads as the type's empty value here; the game's codecs
            // report an error.
            if (input == null || input == ops.empty()) return empty(type)
            val kClass = classOf(type)
            fun string() = ops.getStringValue(input).getOrThrow()
            fun number() = ops.getNumberValue(input).getOrThrow()
            return when {
                kClass == Optional::class -> Optional.ofNullable(read(ops, input, argument(type, 0)))
                kClass == Boolean::class -> ops.getBooleanValue(input).getOrThrow()
                kClass == Int::class -> number().toInt()
                kClass == Long::class -> number().toLong()
                kClass == Float::class -> number().toFloat()
                kClass == Double::class -> number().toDouble()
                kClass == Short::class -> number().toShort()
                kClass == Byte::class -> number().toByte()
                kClass == String::class -> string()
                kClass == Identifier::class -> Identifier.parse(string())
                kClass == Component::class || kClass == MutableComponent::class ->
                    ops.getStringValue(input).result().map { Component.literal(it) }.orElseGet { styled(ops, ops.getMap(input).getOrThrow()) }
                kClass == Unit::class -> Unit.INSTANCE
                // Names match ignoring case here; the game's enum codecs match the serialized name
                // exactly.
                kClass.isSubclassOf(Enum::class) -> kClass.java.enumConstants.first { (it as Enum<*>).name.equals(string(), true) }
                kClass.isSubclassOf(Holder::class) -> holder(argument(type, 0), Identifier.parse(string()))
                kClass == DataComponentType::class -> BuiltInRegistries.DATA_COMPONENT_TYPE.get(Identifier.parse(string())).orElseThrow().value()
                // The leading # is optional here; the game's tag codecs reject an id without it.
                kClass == TagKey::class -> TagKey<Any>(registryOf(argument(type, 0)).name, Identifier.parse(string().removePrefix("#")))
                kClass.isSubclassOf(Map::class) -> {
                    val (keyType, valueType) = mapTypes(type)
                    newMap(kClass).apply {
                        ops.getMap(input).getOrThrow().forEach { (k, v) -> put(read(ops, ops.createString(k), keyType), read(ops, v, valueType)) }
                    }
                }
                kClass.isSubclassOf(Iterable::class) -> {
                    // a holder set's elements are holders of its type argument
                    val elementType = if (kClass.isSubclassOf(HolderSet::class)) Holder::class.createType(listOf(KTypeProjection.invariant(argument(type, 0)))) else argument(type, 0)
                    val elements = ops.getList(input).getOrThrow().map { read(ops, it, elementType) }
                    collection(kClass, elements)
                }
                kClass in kinds -> read(ops, input, kinds.getValue(kClass).getValue(ops.getStringValue(ops.getMap(input).getOrThrow().getValue("type")).getOrThrow()).createType())
                kClass.objectInstance != null -> kClass.objectInstance
                else -> construct(kClass, ops.getMap(input).getOrThrow()) { v, t -> read(ops, v, t) }
            }
        }

        /**
         * Colours are read as numbers, as they are written; the game's text colour is a name or
         * "#rrggbb" string.
         */
        fun <T> styled(ops: DynamicOps<T>, fields: Map<String, T>): MutableComponent =
            Component.literal(fields["text"]?.let { ops.getStringValue(it).getOrThrow() } ?: "")
                .withStyle(construct(Style::class, fields - "hover_event") { v, t -> read(ops, v, t) } as Style)
                .apply { fields["extra"]?.let { ops.getList(it).getOrThrow().forEach { e -> append(read(ops, e, Component::class.createType()) as Component) } } }

        /** The value a missing [type] reads as. */
        fun empty(type: KType): Any? {
            if (type.isMarkedNullable) return null
            val kClass = classOf(type)
            return when {
                kClass == Optional::class -> Optional.empty<Any>()
                kClass == Boolean::class -> false
                kClass == Int::class -> 0
                kClass == Long::class -> 0L
                kClass == Float::class -> 0f
                kClass == Double::class -> 0.0
                kClass == Short::class -> 0.toShort()
                kClass == Byte::class -> 0.toByte()
                kClass == String::class -> ""
                kClass == Identifier::class -> Identifier("minecraft", "empty")
                kClass == Component::class || kClass == MutableComponent::class -> Component.empty()
                kClass.isSubclassOf(Enum::class) -> kClass.java.enumConstants.first()
                kClass.isSubclassOf(Holder::class) -> registryOf(argument(type, 0)).let { registry -> registry.wrapAsHolder(registry.first()) }
                kClass == DataComponentType::class -> BuiltInRegistries.DATA_COMPONENT_TYPE.first()
                kClass.isSubclassOf(Map::class) -> newMap(kClass)
                kClass.isSubclassOf(Iterable::class) -> collection(kClass, emptyList())
                kClass.objectInstance != null -> kClass.objectInstance
                else -> construct<Any?>(kClass, emptyMap()) { _, t -> empty(t) }
            }
        }

        /** A new [kClass] from its primary constructor: each field read by [read], a missing one left to its default. */
        fun <T> construct(kClass: KClass<*>, fields: Map<String, T>, read: (T?, KType) -> Any?): Any {
            val constructor = kClass.primaryConstructor ?: throw IllegalArgumentException("Not readable: $kClass")
            constructor.isAccessible = true
            val arguments = HashMap<KParameter, Any?>()
            constructor.parameters.forEach { parameter ->
                val field = fields[snakeCase(parameter.name!!)]
                if (field != null || !parameter.isOptional) arguments[parameter] = read(field, parameter.type)
            }
            return constructor.callBy(arguments)!!
        }

        /** The registry whose entries are [elementType]s (found by its entries). */
        @Suppress("UNCHECKED_CAST")
        fun registryOf(elementType: KType): Registry<Any?> {
            val kClass = classOf(elementType)
            return BuiltInRegistries.byName.values.firstOrNull { registry -> registry.any { kClass.isInstance(it) } } as Registry<Any?>?
                ?: throw IllegalArgumentException("No registry of $elementType")
        }

        fun holder(elementType: KType, id: Identifier): Holder<*> {
            val kClass = classOf(elementType)
            return BuiltInRegistries.byName.values.firstNotNullOfOrNull { registry -> registry.get(id).filter { kClass.isInstance(it.value()) }.orElse(null) }
                ?: throw IllegalArgumentException("No $elementType $id")
        }

        /** The key and value types of a map type, also of a map class that fixes them (Object2IntOpenHashMap<K>: K, Int). */
        fun mapTypes(type: KType): Pair<KType, KType> {
            val kClass = classOf(type)
            if (kClass == Map::class) return argument(type, 0) to argument(type, 1)
            val map = kClass.allSupertypes.first { it.classifier == Map::class }
            fun resolve(t: KType) = (t.classifier as? KTypeParameter)?.let { argument(type, kClass.typeParameters.indexOf(it)) } ?: t
            return resolve(argument(map, 0)) to resolve(argument(map, 1))
        }

        @Suppress("UNCHECKED_CAST")
        fun newMap(kClass: KClass<*>): MutableMap<Any?, Any?> =
            (if (kClass.java.isInterface) LinkedHashMap<Any?, Any?>() else kClass.createInstance()) as MutableMap<Any?, Any?>

        fun collection(kClass: KClass<*>, elements: List<Any?>): Any = when {
            kClass.isSubclassOf(HolderSet::class) -> HolderSet.direct(elements as List<Holder<Any?>>)
            kClass.isSubclassOf(Set::class) -> elements.toCollection(LinkedHashSet())
            else -> elements.toMutableList()
        }
    }
}
