package moe.nortemex.hiirosakura.functional.itemeditor

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import moe.nortemex.hiirosakura.common.HiiroSakuraData
import moe.nortemex.hiirosakura.common.HiiroSakuraDataManager
import moe.nortemex.hiirosakura.common.loadDataResult
import moe.nortemex.hiirosakura.util.registryAccess
import moe.nortemex.ibukigourd.event.events.client.ClientLifecycleEvent
import moe.nortemex.ibukigourd.ui.util.Keyed
import moe.nortemex.ibukigourd.util.NebulaOps
import moe.nortemex.ibukigourd.util.moveElement
import moe.nortemex.nebula.common.util.checkType
import moe.nortemex.nebula.serialization.base.SerializeArray
import moe.nortemex.nebula.serialization.base.SerializeElement
import moe.nortemex.nebula.serialization.base.SerializeObject
import net.minecraft.core.RegistryAccess
import net.minecraft.world.item.ItemStack

/**
 * The item stacks the player keeps, saved as `items.json` with the [ItemSettings]. Stacks are read
 * through registries, so the list is loaded when the item page opens, with its registries, and let
 * go (saved) when it closes.
 */
object ItemStackManager : HiiroSakuraData {

	override val key = "items"

	/** Keys are never reused, so a row keeps its state while the list changes. */
	private var nextKey = 0L

	val items: SnapshotStateList<Keyed<ItemStack>> = mutableStateListOf()

	/** The registries the items are read with; null while none are loaded. */
	private var loadedWith: RegistryAccess? = null
	private var loading: Deferred<*>? = null
	/**
	 * IO dispatcher for the file read. SupervisorJob so that one failed or cancelled load does not
	 * cancel the scope, and later loads can still start.
	 */
	private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

	init {
		// Saves on client stop as well, which covers a changed icon; setting the icon does not
		// save by itself.
		ClientLifecycleEvent.Stopping.register { save() }
	}

	/** Loads the items with [registryAccess]; again only when other registries are asked for. */
	fun loadDataAsync(registryAccess: RegistryAccess): Deferred<*> {
		// For the same registries, the load already under way or done is handed back, so opening
		// the page twice reads the file once.
		loading?.takeIf { registryAccess == loadedWith }?.let { return it }
		// Set before the load starts, because deserialization reads [ops] from it.
		loadedWith = registryAccess
		return scope.async { loadDataResult(this@ItemStackManager) }.also { loading = it }
	}

	/** Saves the items loaded with [registryAccess] and lets them go. */
	fun close(registryAccess: RegistryAccess) {
		// A close for registries other than the loaded ones is ignored, so an older page closing
		// after a newer one opened leaves the newer list alone.
		if (registryAccess != loadedWith) return
		// Saved before loading is cleared, because save writes only while loading is complete.
		save()
		loading?.cancel()
		loading = null
		loadedWith = null
		items.clear()
	}

	fun add(itemStack: ItemStack) {
		items += Keyed(nextKey++, itemStack.copy())
		save()
	}

	fun moveElement(from: Int, to: Int) {
		items.moveElement(from, to)
		save()
	}

	/** Only once loaded, so a list not read yet never replaces the file. */
	private fun save() {
		if (loading?.isCompleted == true) runBlocking { HiiroSakuraDataManager.saveData(this@ItemStackManager) }
	}

	/**
	 * Falls back to the current registries when none are loaded; if there are none either, the !!
	 * throws.
	 */
	private val ops get() = (loadedWith ?: registryAccess!!).createSerializationContext(NebulaOps)

	override fun serialization(): SerializeElement = SerializeObject().apply {
		this["items"] = SerializeArray().apply { items.forEach { add(ItemStack.CODEC.encodeStart(ops, it.value).getOrThrow()) } }
		// An empty icon is left out; loading a file without one sets it back to EMPTY.
		if (!ItemSettings.icon.isEmpty) this["icon"] = ItemStack.CODEC.encodeStart(ops, ItemSettings.icon).getOrThrow()
	}

	override fun deserialization(data: SerializeElement) {
		val saved = data.checkType { saved: SerializeObject -> saved }
		// A file without "items" gives an empty list. A stack or icon that fails to parse throws
		// before the list is cleared, so the current items stay.
		val loaded = saved["items"]?.checkType { array: SerializeArray -> array.map { ItemStack.CODEC.parse(ops, it).getOrThrow() } }.orEmpty()
		ItemSettings.icon = saved["icon"]?.let { ItemStack.CODEC.parse(ops, it).getOrThrow() } ?: ItemStack.EMPTY
		items.clear()
		loaded.forEach { items += Keyed(nextKey++, it) }
	}

}

/**
 * The item page's settings, kept with its items: the stack chosen as the icon.
 */
object ItemSettings {
	var icon: ItemStack by mutableStateOf(ItemStack.EMPTY)
}
