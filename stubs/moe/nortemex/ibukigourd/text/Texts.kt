// Stand-in for IbukiGourd's text helpers over Minecraft's components.
package moe.nortemex.ibukigourd.text

import net.minecraft.network.chat.Component
import net.minecraft.network.chat.MutableComponent

fun Translatable(key: String, vararg args: Any): MutableComponent = Component.translatable(key, *args)
