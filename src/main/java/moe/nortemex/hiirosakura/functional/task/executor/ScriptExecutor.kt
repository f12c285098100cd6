package moe.nortemex.hiirosakura.functional.task.executor

import moe.nortemex.hiirosakura.functional.script.CommonScriptLoader
import moe.nortemex.hiirosakura.functional.script.deobfuscation.HSBlockHitResult
import moe.nortemex.hiirosakura.functional.script.deobfuscation.HSHitResult
import moe.nortemex.hiirosakura.input.InputSimulator
import moe.nortemex.ibukigourd.text.InlineStyleText
import moe.nortemex.ibukigourd.ui.preset.Text
import moe.nortemex.ibukigourd.ui.toast.ToastHandler
import moe.nortemex.ibukigourd.util.mc
import net.minecraft.world.phys.BlockHitResult
import org.apache.commons.jexl3.JexlBuilder
import org.apache.commons.jexl3.JexlFeatures
import org.apache.commons.jexl3.MapContext
import org.apache.commons.jexl3.introspection.JexlPermissions
import org.slf4j.LoggerFactory

/**
 * Runs a JEXL script. The common scripts run first in the same context, so what they define is
 * there for it; the script sees what the crosshair targets as `hit`, simulated input as `input`
 * and, run for an event, its context as `event`. An error is logged and shown in a toast, never
 * thrown.
 */
class ScriptExecutor(val script: String) {

	fun execute(event: Any? = null): Any? = runCatching {
		val context = MapContext().apply {
			set("hit", mc.hitResult?.let { if (it is BlockHitResult) HSBlockHitResult(it) else HSHitResult(it) })
			set("input", InputSimulator)
			set("event", event)
		}
		CommonScriptLoader.scripts.forEach { engine.createScript(it).execute(context) }
		engine.createScript(script).execute(context)
	}.onFailure {
		log.error("Script failed: $script", it)
		ToastHandler.showContent { Text(InlineStyleText(it.message ?: it.toString())) }
	}.getOrNull()

	private companion object {
		// Global assignment on, so what a common script assigns stays for the script after it. Beside
		// JEXL's restricted set of Java packages, scripts reach only what is written for them.
		val engine = JexlBuilder().strict(true).safe(false).features(JexlFeatures.createDefault())
			.permissions(JexlPermissions.RESTRICTED.compose(
				"moe.nortemex.hiirosakura.functional.script.deobfuscation.*",
				"moe.nortemex.hiirosakura.functional.event.events.*",
				"moe.nortemex.ibukigourd.event.*",
				"moe.nortemex.hiirosakura.input.*",
			)).create()
		val log = LoggerFactory.getLogger("ScriptExecutor")
	}

}
