package moe.nortemex.hiirosakura.functional.task

import moe.nortemex.hiirosakura.functional.task.executor.ScriptExecutor

/**
 * A task the client tick runs: once started, its executor runs after [delay] ticks, then every
 * [period] ticks, [times] times in all, at the [executeOn] phase of the tick.
 */
sealed class HSTickTask(
	val name: String,
	val delay: Int,
	val period: Int,
	val times: Int,
	val executorType: ExecutorType,
	val executeOn: ExecuteOn,
	val executor: ScriptExecutor,
) {

	enum class ExecutorType { Script }

	enum class ExecuteOn { TickStart, TickEnd }

	/** Starts a run of this task; the client tick carries it on. */
	fun execute() {
		runs += Run(this)
	}

	private class Run(val task: HSTickTask) {
		var tick = 0
		var done = 0
	}

	companion object {
		private val runs = mutableListOf<Run>()

		/**
		 * One [phase] of a client tick: each run of that phase counts it, runs its executor when due,
		 * and ends after its last time.
		 */
		fun tick(phase: ExecuteOn) {
			runs.filter { it.task.executeOn == phase }.forEach { run ->
				val task = run.task
				if (run.done < task.times && run.tick >= task.delay && (run.tick - task.delay) % task.period.coerceAtLeast(1) == 0) {
					run.done++
					task.executor.execute()
				}
				run.tick++
				if (run.done >= task.times) runs -= run
			}
		}
	}

}
