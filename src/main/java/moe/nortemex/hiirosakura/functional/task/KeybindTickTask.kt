package moe.nortemex.hiirosakura.functional.task

import moe.nortemex.ibukigourd.input.KeyTriggerTiming
import moe.nortemex.ibukigourd.input.Keybind
import moe.nortemex.ibukigourd.input.KeybindSetting
import moe.nortemex.nebula.common.util.checkType
import moe.nortemex.nebula.common.util.requireKey
import moe.nortemex.nebula.serialization.base.SerializeElement
import moe.nortemex.nebula.serialization.base.SerializeObject

/**
 * An icon task that its [keybind] runs in game.
 */
class KeybindTickTask(task: IconTickTask, val keybind: Keybind = newKeybind()) : IconTickTask(
	task.name, task.icon, task.delay, task.period, task.times, task.executorType, task.executeOn, task.executor,
) {

	init {
		keybind.action = ::execute
	}

	override fun serialization(): SerializeObject = super.serialization().apply {
		this["keybind"] = keybind.serialization()
	}

	companion object {
		/** A new task with a key binding of its own, not bound yet. */
		val empty: KeybindTickTask get() = KeybindTickTask(IconTickTask.empty)

		private fun newKeybind() = Keybind(
			defaultSetting = KeybindSetting(
				triggerTiming = KeyTriggerTiming.Press,
				allowExtraKeys = true,
				orderSensitive = false
			)
		)

		fun deserialization(data: SerializeElement): Result<KeybindTickTask> = IconTickTask.deserialization(data).mapCatching { task ->
			KeybindTickTask(task, newKeybind().apply { deserialization(data.checkType { obj: SerializeObject -> obj.requireKey("keybind") }) })
		}
	}

}
