package moe.nortemex.hiirosakura.functional.customradialmenu

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.runBlocking
import moe.nortemex.hiirosakura.common.HiiroSakuraData
import moe.nortemex.hiirosakura.common.HiiroSakuraDataManager
import moe.nortemex.nebula.common.api.Initializable
import moe.nortemex.nebula.common.util.checkType
import moe.nortemex.nebula.serialization.base.SerializeElement
import moe.nortemex.nebula.serialization.base.SerializeObject

/**
 * Keeps the player's custom radial menus by name, saved as `custom_radial_menus.json`; each kept
 * menu's shortcut is registered (the menu loaded) once it is read or created.
 */
object CustomRadialMenuManager : Initializable, HiiroSakuraData {

	override val key = "custom_radial_menus"

	/** The menus in the order they were made; a new map on each change, so readers recompose. */
	var customRadialMenus: Map<String, CustomRadialMenu> by mutableStateOf(emptyMap())
		private set

	override fun init() {
		HiiroSakuraDataManager.register(this)
	}

	/** Keeps [menu] under [name]; a blank or taken name is refused. The caller loads the menu. */
	fun add(name: String, menu: CustomRadialMenu): Result<Unit> = runCatching {
		require(name.isNotBlank() && name !in customRadialMenus) { "Invalid or taken name: $name" }
		customRadialMenus = customRadialMenus + (name to menu)
	}

	/** Drops the menu, its shortcut unregistered. */
	fun remove(key: String): Result<Unit> = runCatching {
		val menu = requireNotNull(customRadialMenus[key]) { "No menu: $key" }
		menu.unload()
		customRadialMenus = customRadialMenus - key
	}

	/** Renames the menu in its place; a blank or taken new name is refused. */
	fun rename(old: String, new: String): Result<Unit> = runCatching {
		require(old in customRadialMenus) { "No menu: $old" }
		require(new.isNotBlank() && (new == old || new !in customRadialMenus)) { "Invalid or taken name: $new" }
		customRadialMenus = customRadialMenus.entries.associate { (name, menu) -> (if (name == old) new else name) to menu }
	}

	fun updateSetting(key: String, setting: RadialMenuSetting): Result<Unit> = runCatching {
		requireNotNull(customRadialMenus[key]) { "No menu: $key" }.setting = setting
	}

	fun save() {
		runBlocking { HiiroSakuraDataManager.saveData(this@CustomRadialMenuManager) }
	}

	override fun serialization(): SerializeElement = SerializeObject().apply {
		customRadialMenus.forEach { (name, menu) -> this[name] = CustomRadialMenu.serialization(menu) }
	}

	override fun deserialization(data: SerializeElement) {
		val loaded = data.checkType { obj: SerializeObject -> obj.mapValues { CustomRadialMenu.deserialization(it.value).getOrThrow() } }
		customRadialMenus.values.forEach { it.unload() }
		customRadialMenus = loaded
		loaded.values.forEach { it.load() }
	}

}
