// Stand-in for IbukiGourd's toggle-with-key config: an on/off switch that its key binding also
// flips in game; drawn as the key chip and a switch, saved as the state and the keys.
package moe.nortemex.ibukigourd.config.item

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import moe.nortemex.ibukigourd.input.InputHandler
import moe.nortemex.ibukigourd.input.KeyTriggerTiming
import moe.nortemex.ibukigourd.input.Keybind
import moe.nortemex.ibukigourd.input.KeybindSetting
import moe.nortemex.ibukigourd.ui.configwrapper.ConfigRowWrapper
import moe.nortemex.ibukigourd.ui.configwrapper.ConfigUIWrapper
import moe.nortemex.ibukigourd.ui.configwrapper.asState
import moe.nortemex.ibukigourd.ui.configwrapper.uiWrapper
import moe.nortemex.ibukigourd.ui.preset.KeybindAssistChip
import moe.nortemex.nebula.common.util.checkType
import moe.nortemex.nebula.common.util.requireKey
import moe.nortemex.nebula.config.ConfigGroup
import moe.nortemex.nebula.config.ConfigItem
import moe.nortemex.nebula.config.ConfigSerde
import moe.nortemex.nebula.serialization.DeserializationException
import moe.nortemex.nebula.serialization.base.SerializeObject
import moe.nortemex.nebula.serialization.base.SerializePrimitive

/** Whether the toggle is on, and the config's key binding that flips it. */
class ToggleKeybind(val enabled: Boolean, val keybind: Keybind)

private object ToggleKeybindUIWrapper : ConfigUIWrapper<ConfigItem<ToggleKeybind>> {
    @Composable
    override fun content(it: ConfigItem<ToggleKeybind>) = ConfigRowWrapper(it) {
        val value by it.asState()
        KeybindAssistChip(value.keybind)
        Switch(value.enabled, { on -> it.value = ToggleKeybind(on, value.keybind) })
    }
}

/** A toggle config of this group; its key, registered for in game, flips it. */
fun ConfigGroup.configToggleKeybind(name: String, defaultValue: Boolean): ConfigItem<ToggleKeybind> {
    val keybind = Keybind(KeybindSetting(KeyTriggerTiming.Press, allowExtraKeys = false, orderSensitive = true))
    val serde = ConfigSerde<ToggleKeybind>(
        { SerializeObject().apply { this["enabled"] = SerializePrimitive(it.enabled); this["keys"] = it.keybind.serialization() } },
        {
            DeserializationException.runCatching {
                it.checkType { obj: SerializeObject ->
                    obj.requireKey("keys").let(keybind::deserialization)
                    ToggleKeybind(obj.requireKey("enabled").checkType { p: SerializePrimitive -> p.value as Boolean }, keybind)
                }
            }
        },
    )
    return addConfig(ConfigItem(name, ToggleKeybind(defaultValue, keybind), serde)).uiWrapper(ToggleKeybindUIWrapper).apply {
        keybind.action = { value = ToggleKeybind(!value.enabled, keybind) }
        InputHandler.register(keybind)
    }
}
