package moe.nortemex.hiirosakura.functional.script

import moe.nortemex.hiirosakura.HiiroSakura
import net.minecraft.resources.Identifier
import net.minecraft.server.packs.resources.ResourceManager
import net.minecraft.server.packs.resources.SimplePreparableReloadListener

/**
 * Client reload listener that reads the mod's common scripts, the `.jexl` files under
 * `assets/hiirosakura/scripts`,
 * which every script run by ScriptExecutor gets first.
 */
object CommonScriptLoader : SimplePreparableReloadListener<List<String>>() {

	val RESOURCE_ID: Identifier = Identifier.parse("${HiiroSakura.MOD_ID}:common_scripts")

	var scripts: List<String> = emptyList()
		private set

	override fun prepare(manager: ResourceManager): List<String> =
		manager.listResources("scripts") { it.namespace == HiiroSakura.MOD_ID && it.path.endsWith(".jexl") }
			.values.map { resource -> resource.openAsReader().use { it.readText() } }

	override fun apply(prepared: List<String>, manager: ResourceManager) {
		scripts = prepared
	}

}
