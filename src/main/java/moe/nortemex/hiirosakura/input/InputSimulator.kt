package moe.nortemex.hiirosakura.input

import moe.nortemex.ibukigourd.event.events.client.ClientTickEvent
import moe.nortemex.ibukigourd.input.InputHandler
import moe.nortemex.ibukigourd.input.MouseButton
import moe.nortemex.nebula.common.api.Initializable

/**
 * Simulated key and mouse input for scripts and tasks: a press goes down now and comes up on the
 * next client tick, as a real tap would.
 */
object InputSimulator : Initializable {

	/**
	 * Release actions queued by presses; each runs once, at the start of the next client tick.
	 */
	private val releases = mutableListOf<() -> Unit>()

	override fun init() {
		ClientTickEvent.Start.register {
			// Copy and clear before running, so a press made while releases run is kept for the
			// next tick instead of being run now or wiped by the clear.
			releases.toList().also { releases.clear() }.forEach { it() }
		}
	}

	/** Taps the key with this GLFW key code. */
	fun pressKey(keyCode: Int) {
		InputHandler.onKey(keyCode, true)
		releases += { InputHandler.onKey(keyCode, false) }
	}

	/** Clicks the mouse button by name: left, middle, right, button_4, button_5. */
	fun clickMouse(button: String) {
		// valueOf throws for a name outside the enum, before any press is sent, so nothing is left
		// held down.
		val mouseButton = MouseButton.valueOf(button.uppercase())
		InputHandler.onMouseButton(mouseButton, true)
		releases += { InputHandler.onMouseButton(mouseButton, false) }
	}

}
