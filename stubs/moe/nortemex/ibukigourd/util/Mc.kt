// Stand-in for the author's IbukiGourd library (not served): the client shortcut.
package moe.nortemex.ibukigourd.util

import net.minecraft.client.Minecraft

val mc: Minecraft get() = Minecraft.getInstance()
