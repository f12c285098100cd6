package moe.nortemex.hiirosakura.functional.task

import moe.nortemex.hiirosakura.functional.misc.matcher.int
import moe.nortemex.hiirosakura.functional.misc.matcher.string
import moe.nortemex.hiirosakura.functional.task.executor.ScriptExecutor
import moe.nortemex.hiirosakura.util.asItem
import moe.nortemex.hiirosakura.util.serialization
import moe.nortemex.ibukigourd.text.InlineStyleText
import moe.nortemex.nebula.common.util.checkType
import moe.nortemex.nebula.common.util.requireKey
import moe.nortemex.nebula.serialization.DeserializationException
import moe.nortemex.nebula.serialization.Serializable
import moe.nortemex.nebula.serialization.base.SerializeElement
import moe.nortemex.nebula.serialization.base.SerializeObject
import moe.nortemex.nebula.serialization.base.SerializePrimitive
import net.minecraft.world.item.Item
import net.minecraft.world.item.Items

/**
 * A tick task shown by its [icon] and its name, the name written with inline styles.
 */
open class IconTickTask(
	name: String,
	val icon: Item,
	delay: Int,
	period: Int,
	times: Int,
	executorType: ExecutorType,
	executeOn: ExecuteOn,
	executor: ScriptExecutor,
) : HSTickTask(name, delay, period, times, executorType, executeOn, executor), Serializable {

	val nameAsInlineStyleText: InlineStyleText get() = InlineStyleText(name)

	override fun serialization(): SerializeObject = SerializeObject.build {
		"name" to SerializePrimitive(name)
		"icon" to icon.serialization
		"delay" to SerializePrimitive(delay)
		"period" to SerializePrimitive(period)
		"times" to SerializePrimitive(times)
		"executor_type" to SerializePrimitive(executorType.name)
		"execute_on" to SerializePrimitive(executeOn.name)
		"script" to SerializePrimitive(executor.script)
	}

	companion object {
		/** A new task: no name, no icon, run once at once. */
		val empty: IconTickTask
			get() = IconTickTask("", Items.AIR, 0, 1, 1, ExecutorType.Script, ExecuteOn.TickStart, ScriptExecutor(""))

		fun deserialization(data: SerializeElement): Result<IconTickTask> = DeserializationException.runCatching {
			data.checkType { obj: SerializeObject ->
				IconTickTask(
					obj.string("name"),
					obj.requireKey("icon").asItem,
					obj.requireKey("delay").int,
					obj.requireKey("period").int,
					obj.requireKey("times").int,
					ExecutorType.valueOf(obj.string("executor_type")),
					ExecuteOn.valueOf(obj.string("execute_on")),
					ScriptExecutor(obj.string("script")),
				)
			}
		}
	}

}
