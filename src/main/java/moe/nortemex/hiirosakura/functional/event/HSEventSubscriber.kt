package moe.nortemex.hiirosakura.functional.event

import moe.nortemex.hiirosakura.functional.misc.matcher.int
import moe.nortemex.hiirosakura.functional.misc.matcher.string
import moe.nortemex.hiirosakura.functional.task.HSTickTask
import moe.nortemex.hiirosakura.functional.task.executor.ScriptExecutor
import moe.nortemex.nebula.common.util.checkType
import moe.nortemex.nebula.common.util.requireKey
import moe.nortemex.nebula.serialization.base.SerializeElement
import moe.nortemex.nebula.serialization.base.SerializeObject
import moe.nortemex.nebula.serialization.base.SerializePrimitive

/**
 * A script subscribed to the events of one type: while enabled, each such event runs it as a tick
 * task does (after [delay] ticks, every [period] ticks, [times] times, at [executeOn]), with the
 * event's context as `event`. A run due at once runs within the event, so it can cancel it.
 */
class HSEventSubscriber(
	val name: String,
	var enabled: Boolean,
	val eventTypeId: String,
	val executorType: ExecutorType,
	val executor: ScriptExecutor,
	val delay: Int = 0,
	val period: Int = 1,
	val times: Int = 1,
	val executeOn: HSTickTask.ExecuteOn = HSTickTask.ExecuteOn.TickStart,
) {

	/**
	 * The tick tasks' own enum, so subscribers and tick tasks store the same names.
	 */
	typealias ExecutorType = HSTickTask.ExecutorType

	/**
	 * Each call schedules a new task, so an event that fires again before the last series ends
	 * starts another one.
	 */
	fun run(context: Any?) = HSTickTask.schedule(delay, period, times, executeOn) { executor.execute(context) }

	/**
	 * Enums are stored by constant name, so renaming a constant of ExecutorType or ExecuteOn makes
	 * saved subscribers fail in valueOf when loaded.
	 */
	fun serialization(): SerializeElement = SerializeObject.build {
		"name" to SerializePrimitive(name)
		"enabled" to SerializePrimitive(enabled)
		"event_type" to SerializePrimitive(eventTypeId)
		"executor_type" to SerializePrimitive(executorType.name)
		"script" to SerializePrimitive(executor.script)
		"delay" to SerializePrimitive(delay)
		"period" to SerializePrimitive(period)
		"times" to SerializePrimitive(times)
		"execute_on" to SerializePrimitive(executeOn.name)
	}

	companion object {
		/**
		 * Every key is required. A missing key, an unknown enum name, or an "enabled" that is not
		 * a boolean throws, and through HSEventManager.deserialization the whole list fails to
		 * load.
		 */
		fun deserialization(data: SerializeElement): HSEventSubscriber = data.checkType { obj: SerializeObject ->
			HSEventSubscriber(
				obj.string("name"),
				obj.requireKey("enabled").checkType { p: SerializePrimitive -> p.value as Boolean },
				obj.string("event_type"),
				ExecutorType.valueOf(obj.string("executor_type")),
				ScriptExecutor(obj.string("script")),
				obj.requireKey("delay").int,
				obj.requireKey("period").int,
				obj.requireKey("times").int,
				HSTickTask.ExecuteOn.valueOf(obj.string("execute_on")),
			)
		}
	}

}
