/*
 * Holds an ordered list of keyed subscribers and stores it through HiiroSakuraDataManager. init
 * registers this object there and hooks one listener on each event in EventTypes.events, so
 * subscribers hear events only after it has run. Each listener filters the list afresh on every
 * fire, so edits take effect at once. Every edit is followed by a blocking save, and
 * deserialization replaces the whole list.
 */
package moe.nortemex.hiirosakura.functional.event

import androidx.compose.runtime.mutableStateListOf
import kotlinx.coroutines.runBlocking
import moe.nortemex.hiirosakura.common.HiiroSakuraData
import moe.nortemex.hiirosakura.common.HiiroSakuraDataManager
import moe.nortemex.ibukigourd.ui.util.Keyed
import moe.nortemex.ibukigourd.ui.util.copyValue
import moe.nortemex.ibukigourd.util.moveElement
import moe.nortemex.nebula.common.api.Initializable
import moe.nortemex.nebula.common.util.checkType
import moe.nortemex.nebula.serialization.base.SerializeArray
import moe.nortemex.nebula.serialization.base.SerializeElement

/**
 * Keeps the event subscribers, saved as `event_subscribers.json`, and runs the enabled ones of an
 * event's type, in their order, when it fires.
 */
object HSEventManager : HiiroSakuraData, Initializable {

	override val key = "event_subscribers"

	/**
	 * Never reset, not even by deserialization, so each row key stays unique: loading two
	 * subscribers after three adds gives them keys 3 and 4.
	 */
	private var nextKey = 0L

	private val list = mutableStateListOf<Keyed<HSEventSubscriber>>()

	val subscribers: List<Keyed<HSEventSubscriber>> get() = list

	@Suppress("UNCHECKED_CAST")
	override fun init() {
		HiiroSakuraDataManager.register(this)
		EventTypes.events.forEach { (id, event) ->
			(event as HSEvent<Any?>).register { context ->
				list.filter { it.value.enabled && it.value.eventTypeId == id }.forEach { it.value.run(context) }
			}
		}
	}

	fun add(subscriber: HSEventSubscriber) {
		list += Keyed(nextKey++, subscriber)
		save()
	}

	operator fun set(index: Int, subscriber: HSEventSubscriber) {
		list[index] = list[index].copyValue(subscriber)
		save()
	}

	fun removeSubscriber(index: Int) {
		list.removeAt(index)
		save()
	}

	fun moveElement(from: Int, to: Int) {
		list.moveElement(from, to)
		save()
	}

	private fun save() {
		runBlocking { HiiroSakuraDataManager.saveData(this@HSEventManager) }
	}

	override fun serialization(): SerializeElement = SerializeArray().apply { list.forEach { add(it.value.serialization()) } }

	override fun deserialization(data: SerializeElement) {
		// If reading any element throws, the clear below is never reached and the old list stays.
		val loaded = data.checkType { array: SerializeArray -> array.map(HSEventSubscriber::deserialization) }
		list.clear()
		loaded.forEach { list += Keyed(nextKey++, it) }
	}

}
