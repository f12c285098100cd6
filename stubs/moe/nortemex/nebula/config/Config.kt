// Stand-in for Nebula's config tree (not served): groups of named values with defaults, each
// written and read through its serde, so a whole tree saves to one serialized object.
package moe.nortemex.nebula.config

import kotlin.reflect.KProperty
import moe.nortemex.nebula.serialization.base.SerializeElement
import moe.nortemex.nebula.serialization.base.SerializeObject
import moe.nortemex.nebula.serialization.codec.Codec

abstract class ConfigNode(val name: String) {
    var parent: ConfigGroup? = null
        internal set

    /** Dotted names from the root down to this node. */
    val path: String get() = parent?.let { "${it.path}.$name" } ?: name

    abstract fun serialize(): SerializeElement

    /** Reads what it can; a value that does not fit keeps its current value. */
    abstract fun deserialize(data: SerializeElement)
}

open class ConfigGroup(name: String) : ConfigNode(name) {
    val children = mutableListOf<ConfigNode>()

    fun <C : ConfigNode> addConfig(config: C): C {
        config.parent = this
        children += config
        return config
    }

    override fun serialize() = SerializeObject().also { obj -> children.forEach { obj[it.name] = it.serialize() } }

    override fun deserialize(data: SerializeElement) {
        if (data !is SerializeObject) return
        children.forEach { child -> data[child.name]?.let(child::deserialize) }
    }
}

open class ConfigSerde<T>(
    val serialize: (T) -> SerializeElement,
    val deserialize: (SerializeElement) -> Result<T>,
) {
    class ViaCodec<T>(codec: Codec<T>) : ConfigSerde<T>(codec::serialization, codec::deserialization)

    companion object {
        fun <T> of(codec: Codec<T>): ConfigSerde<T> = ViaCodec(codec)
    }
}

abstract class Config<T>(name: String, val defaultValue: T) : ConfigNode(name) {
    private val listeners = mutableListOf<(T) -> Unit>()

    var value: T = defaultValue
        set(v) {
            field = v
            listeners.toList().forEach { it(v) }
        }

    fun onChange(listener: (T) -> Unit): () -> Unit {
        listeners += listener
        return { listeners -= listener }
    }

    fun reset() {
        value = defaultValue
    }

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = value

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        this.value = value
    }
}

open class ConfigItem<T>(name: String, defaultValue: T, val serde: ConfigSerde<T>) : Config<T>(name, defaultValue) {
    override fun serialize() = serde.serialize(value)

    override fun deserialize(data: SerializeElement) {
        serde.deserialize(data).onSuccess { value = it }
    }
}

fun <T> config(group: ConfigGroup, name: String, defaultValue: T, serde: ConfigSerde<T>): ConfigItem<T> =
    group.addConfig(ConfigItem(name, defaultValue, serde))
