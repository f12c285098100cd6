package moe.nortemex.hiirosakura.functional.task

import androidx.compose.runtime.mutableStateListOf
import kotlinx.coroutines.runBlocking
import moe.nortemex.hiirosakura.common.HiiroSakuraData
import moe.nortemex.hiirosakura.common.HiiroSakuraDataManager
import moe.nortemex.ibukigourd.event.events.client.ClientTickEvent
import moe.nortemex.ibukigourd.input.InputHandler
import moe.nortemex.ibukigourd.ui.util.Keyed
import moe.nortemex.ibukigourd.ui.util.copyValue
import moe.nortemex.ibukigourd.util.moveElement
import moe.nortemex.nebula.common.api.Initializable
import moe.nortemex.nebula.common.util.checkType
import moe.nortemex.nebula.serialization.base.SerializeArray
import moe.nortemex.nebula.serialization.base.SerializeElement

/**
 * Keeps the player's key-bound tasks, saved as `tasks.json`; each task's key binding is registered
 * while the task is kept. Also starts the client tick that runs the tasks, and the quick execute
 * screen's key.
 */
object TaskManager : HiiroSakuraData, Initializable {

	override val key = "tasks"

	/** Keys are never reused, so a key held by an open dialog only matches the task it was taken from. */
	private var nextKey = 0L

	private val tasks = mutableStateListOf<Keyed<KeybindTickTask>>()

	val taskList: List<Keyed<KeybindTickTask>> get() = tasks

	override fun init() {
		HiiroSakuraDataManager.register(this)
		ClientTickEvent.Start.register { HSTickTask.tick(HSTickTask.ExecuteOn.TickStart) }
		ClientTickEvent.End.register { HSTickTask.tick(HSTickTask.ExecuteOn.TickEnd) }
		InputHandler.register(QuickTickTaskExecuteScreen.keybind)
	}

	fun add(task: KeybindTickTask) {
		tasks += Keyed(nextKey++, task)
		InputHandler.register(task.keybind)
		save()
	}

	fun update(index: Int, task: KeybindTickTask) {
		InputHandler.unregister(tasks[index].value.keybind)
		tasks[index] = tasks[index].copyValue(task)
		InputHandler.register(task.keybind)
		save()
	}

	fun removeAt(index: Int) {
		InputHandler.unregister(tasks.removeAt(index).value.keybind)
		save()
	}

	fun moveElement(from: Int, to: Int) {
		tasks.moveElement(from, to)
		save()
	}

	private fun save() {
		runBlocking { HiiroSakuraDataManager.saveData(this@TaskManager) }
	}

	override fun serialization(): SerializeElement = SerializeArray().apply { tasks.forEach { add(it.value.serialization()) } }

	override fun deserialization(data: SerializeElement) {
		val loaded = data.checkType { array: SerializeArray -> array.map { KeybindTickTask.deserialization(it).getOrThrow() } }
		tasks.forEach { InputHandler.unregister(it.value.keybind) }
		tasks.clear()
		loaded.forEach {
			tasks += Keyed(nextKey++, it)
			InputHandler.register(it.keybind)
		}
	}

}
