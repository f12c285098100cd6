// Stand-in for Nebula's list and map configs: each element goes through the element serde; an
// element that does not read back is dropped.
package moe.nortemex.nebula.config.item

import kotlin.reflect.KClass
import moe.nortemex.nebula.config.Config
import moe.nortemex.nebula.config.ConfigSerde
import moe.nortemex.nebula.serialization.base.SerializeArray
import moe.nortemex.nebula.serialization.base.SerializeElement
import moe.nortemex.nebula.serialization.base.SerializeObject

class ConfigList<T : Any>(
    name: String,
    defaultValue: List<T>,
    val elementType: KClass<T>,
    val serde: ConfigSerde<T>,
) : Config<List<T>>(name, defaultValue) {
    override fun serialize() = SerializeArray().also { arr -> value.forEach { arr.add(serde.serialize(it)) } }

    override fun deserialize(data: SerializeElement) {
        if (data is SerializeArray) value = data.mapNotNull { serde.deserialize(it).getOrNull() }
    }

    fun clear() {
        value = emptyList()
    }

    fun add(element: T) {
        value = value + element
    }

    fun addAll(elements: Collection<T>) {
        value = value + elements
    }
}

class ConfigMap<T : Any>(
    name: String,
    defaultValue: Map<String, T>,
    val entryValueType: KClass<T>,
    val serde: ConfigSerde<T>,
) : Config<Map<String, T>>(name, defaultValue) {
    override fun serialize() = SerializeObject().also { obj -> value.forEach { (k, v) -> obj[k] = serde.serialize(v) } }

    override fun deserialize(data: SerializeElement) {
        if (data is SerializeObject) value = data.mapNotNull { (k, v) -> serde.deserialize(v).getOrNull()?.let { k to it } }.toMap()
    }
}
