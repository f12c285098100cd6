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

	/** Starts a run of this task: its first time may be now, the client tick carries it on. */
	fun execute() = schedule(delay, period, times, executeOn) { executor.execute() }

	private class Run(val delay: Int, val period: Int, val times: Int, val executeOn: ExecuteOn, val action: () -> Unit) {
		var tick = 0
		var done = 0

		/** Runs the action if this tick is one of its times; whether the run has ended. */
		fun step(): Boolean {
			if (done < times && tick >= delay && (tick - delay) % period.coerceAtLeast(1) == 0) {
				done++
				action()
			}
			tick++
			return done >= times
		}
	}

	companion object {
		private val runs = mutableListOf<Run>()

		/**
		 * Runs [action] after [delay] ticks (at once for none), then every [period] ticks, [times]
		 * times in all, each tick at its [executeOn] phase.
		 */
		fun schedule(delay: Int, period: Int, times: Int, executeOn: ExecuteOn, action: () -> Unit) {
			val run = Run(delay, period, times, executeOn, action)
			if (!run.step()) runs += run
		}

		/** One [phase] of a client tick: each run of that phase counts it and ends after its last time. */
		fun tick(phase: ExecuteOn) {
			runs.filter { it.executeOn == phase }.forEach { if (it.step()) runs -= it }
		}
	}

}
