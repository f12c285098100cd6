// Stand-in for IbukiGourd's key bindings: the keys of a binding, how they must be pressed, and the
// action InputHandler runs when they are; saved as the list of key codes.
package moe.nortemex.ibukigourd.input

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import moe.nortemex.nebula.common.util.checkType
import moe.nortemex.nebula.common.util.requireType
import moe.nortemex.nebula.serialization.Deserializable
import moe.nortemex.nebula.serialization.Serializable
import moe.nortemex.nebula.serialization.base.SerializeArray
import moe.nortemex.nebula.serialization.base.SerializeElement
import moe.nortemex.nebula.serialization.base.SerializePrimitive

enum class KeyTriggerTiming { Press }

data class KeybindSetting(
    val triggerTiming: KeyTriggerTiming,
    val allowExtraKeys: Boolean,
    val orderSensitive: Boolean,
)

class Keybind(val defaultSetting: KeybindSetting) : Serializable, Deserializable {
    /** The key codes, in the order they are to be pressed; empty while unbound. */
    var keys: List<Int> by mutableStateOf(emptyList())

    var action: () -> Unit = {}

    /** Whether the keys now held, in the order they went down, trigger this binding. */
    fun matches(held: List<Int>): Boolean {
        if (keys.isEmpty() || held.last() !in keys || !held.containsAll(keys)) return false
        if (!defaultSetting.allowExtraKeys && held.size != keys.size) return false
        return !defaultSetting.orderSensitive || held.filter { it in keys } == keys
    }

    override fun serialization(): SerializeElement = SerializeArray().apply { keys.forEach { add(SerializePrimitive(it)) } }

    override fun deserialization(data: SerializeElement) {
        keys = data.checkType { array: SerializeArray -> array.map { (it as SerializePrimitive).value.requireType<Number>().toInt() } }
    }
}
