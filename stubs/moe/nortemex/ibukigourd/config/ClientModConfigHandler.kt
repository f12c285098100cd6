// Stand-in for IbukiGourd's client config handler: each registered config root is read from
// config/<root name>.json at registration and written back when asked and when the client stops.
package moe.nortemex.ibukigourd.config

import java.nio.file.Files
import moe.nortemex.ibukigourd.event.events.client.ClientLifecycleEvent
import moe.nortemex.ibukigourd.text.Translatable
import moe.nortemex.nebula.config.ConfigGroup
import moe.nortemex.nebula.config.ConfigNode
import moe.nortemex.nebula.config.util.ConfigUtil
import moe.nortemex.nebula.serialization.json.JsonDialect
import net.minecraft.network.chat.MutableComponent
import net.neoforged.fml.loading.FMLPaths

object ClientModConfigHandler {
    val roots = mutableListOf<ConfigGroup>()

    private fun file(root: ConfigGroup) = ConfigUtil.configFile("${root.name}.json", FMLPaths.CONFIGDIR.get())

    fun register(root: ConfigGroup) {
        roots += root
        val file = file(root)
        if (Files.exists(file)) JsonDialect.decode(ConfigUtil.readFileToString(file)).onSuccess(root::deserialize)
        ClientLifecycleEvent.Stopping.register { save(root) }
    }

    fun save(root: ConfigGroup) = ConfigUtil.writeToFile(JsonDialect.encode(root.serialize()), file(root))
}

/** "<root>.config.<rest of the path>". */
val ConfigNode.translateText: MutableComponent
    get() = Translatable(path.split('.').let { (listOf(it.first(), "config") + it.drop(1)).joinToString(".") })
