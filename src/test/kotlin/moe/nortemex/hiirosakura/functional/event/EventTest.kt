/*
 * Checks script event subscribers. It tests that one made on the events page persists, and that
 * break, command and chat events run their scripts. Those scripts can cancel the game's action or
 * rewrite a message. Each test starts with no subscribers, no screen and a freshly rejoined host
 * world. Scripts show they ran by pressing key 69, which is read back through
 * InputHandler.wasKeyPressed.
 */
package moe.nortemex.hiirosakura.functional.event

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.runComposeUiTest
import moe.nortemex.hiirosakura.functional.task.executor.ScriptExecutor
import moe.nortemex.ibukigourd.input.InputHandler
import moe.nortemex.ibukigourd.util.mc
import moe.nortemex.nebula.serialization.base.SerializeArray
import moe.solsanor.hiirosakura.launcher.GameWindow
import moe.solsanor.hiirosakura.launcher.Host
import moe.solsanor.hiirosakura.openConfigTab
import moe.solsanor.hiirosakura.restart
import net.minecraft.client.CameraType
import net.minecraft.world.level.block.Blocks
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

@OptIn(ExperimentalTestApi::class)
class EventTest {

	@BeforeEach
	fun start() {
		mc.thread = Thread.currentThread()
		Host.start
		// Subscribers are removed from index 0 until none are left.
		while (HSEventManager.subscribers.isNotEmpty()) HSEventManager.removeSubscriber(0)
		mc.setScreen(null)
		Host.leave()
		Host.join()
	}

	@AfterEach
	fun stop() = Host.leave()

	/**
	 * The event type id doubles as the subscriber's name.
	 */
	private fun subscribe(type: String, script: String, enabled: Boolean = true) =
		HSEventManager.add(HSEventSubscriber(type, enabled, type, HSEventSubscriber.ExecutorType.Script, ScriptExecutor(script)))

	@Test
	fun `a subscriber made on the events page is saved and comes back on the next start`() = runComposeUiTest {
		setContent { GameWindow() }
		openConfigTab("Events")
		onNodeWithText("Subscribe").performClick()
		onNode(hasSetTextAction() and hasText("Name")).performTextInput("mine")
		onNode(hasSetTextAction() and hasText("Script")).performTextInput("input.pressKey(69)")
		onNodeWithText("Save").performClick()
		onNodeWithText("mine").assertExists()
		mc.setScreen(null)
		waitForIdle()
		restart(HSEventManager, SerializeArray())

		val subscriber = HSEventManager.subscribers.single().value
		// No type is picked on the page, so the new subscriber listens to break_block.
		assertEquals(listOf("mine", "break_block", "input.pressKey(69)"), listOf(subscriber.name, subscriber.eventTypeId, subscriber.executor.script))
	}

	@Test
	fun `breaking a block runs its subscriber with the block in the context, and a cancelling one keeps the block`() {
		// The script presses 69 only for stone broken from its top face, the block and face
		// Host.breakBlock hits.
		subscribe("break_block", "event.blockState.block.getType() == 'minecraft:stone' && event.direction == 'UP' ? input.pressKey(69) : null")
		subscribe("break_block", "event.cancel()", enabled = false)
		// Read once before the break, so the true read afterwards comes from the break.
		InputHandler.wasKeyPressed(69)
		Host.breakBlock()
		assertTrue(InputHandler.wasKeyPressed(69))
		assertEquals(Blocks.AIR, mc.level!!.getBlockState(Host.target).block)

		// Rejoining restores the stone before the cancelling subscriber at index 1 is switched on.
		Host.join()
		HSEventManager.subscribers[1].value.enabled = true
		Host.breakBlock()
		// The cancelled break leaves the stone in place.
		assertEquals(Blocks.STONE, mc.level!!.getBlockState(Host.target).block)
	}

	@Test
	fun `a cancelling script stops a command from being sent, and a script may rewrite a chat message`() {
		// Scripts see the command without its slash, so 'hs:camera' matches the typed
		// "/hs:camera".
		subscribe("command_send", "event.command == 'hs:camera' ? event.cancel() : null")
		subscribe("message_send", "event.message = event.message + '!'")
		mc.options.cameraType = CameraType.FIRST_PERSON
		Host.sendChat("/hs:camera")
		// A tick passes so that a command which did get through would have changed the camera.
		Host.tick()
		assertEquals(CameraType.FIRST_PERSON, mc.options.cameraType)
		Host.sendChat("hi")
		// The appended "!" shows the script edited the message before it was sent.
		assertEquals("<Player> hi!", Host.chat.last())
	}

	@Test
	fun `the filter on the events page shows only the subscribers of the chosen type`() = runComposeUiTest {
		subscribe("break_block", "")
		subscribe("sound_play", "")
		setContent { GameWindow() }
		openConfigTab("Events")
		onNodeWithText("break_block").assertExists()
		// The type filter opens from "All events"; the last "Sound plays" text is the entry
		// picked.
		onNodeWithText("All events").performClick()
		onAllNodesWithText("Sound plays").onLast().performClick()
		onNodeWithText("break_block").assertDoesNotExist()
		onNodeWithText("sound_play").assertExists()
	}

}
