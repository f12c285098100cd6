// Stand-in for IbukiGourd's own strings, read from stubs/assets/ibukigourd/lang/en_us.json.
package moe.nortemex.ibukigourd.lang

import moe.nortemex.ibukigourd.text.Translatable
import net.minecraft.network.chat.MutableComponent

object IGLang {
    object misc {
        val add: MutableComponent get() = Translatable("ibukigourd.misc.add")
        val edit: MutableComponent get() = Translatable("ibukigourd.misc.edit")
        val delete: MutableComponent get() = Translatable("ibukigourd.misc.delete")
        val remove: MutableComponent get() = Translatable("ibukigourd.misc.remove")
        val confirm: MutableComponent get() = Translatable("ibukigourd.misc.confirm")
        val cancel: MutableComponent get() = Translatable("ibukigourd.misc.cancel")
        val hasNothing: MutableComponent get() = Translatable("ibukigourd.misc.has_nothing")
    }

    object keybind {
        val unbound: MutableComponent get() = Translatable("ibukigourd.keybind.unbound")
        val listening: MutableComponent get() = Translatable("ibukigourd.keybind.listening")
    }

    object configWrapper {
        val mapKey: MutableComponent get() = Translatable("ibukigourd.config_wrapper.map_key")
        val mapValue: MutableComponent get() = Translatable("ibukigourd.config_wrapper.map_value")
        val keyTaken: MutableComponent get() = Translatable("ibukigourd.config_wrapper.key_taken")
        fun entries(count: Int): MutableComponent = Translatable("ibukigourd.config_wrapper.entries", count)
        fun listConfigWrapperText(count: Int): MutableComponent = Translatable("ibukigourd.config_wrapper.list", count)
    }
}
