/*
 * Drives the tasks page of the game window with Compose UI tests, then checks how tasks are saved,
 * restored after a restart, reordered, and run by key or from the radial menu. TaskManager is
 * shared between tests, so start empties its list and closes any screen. Runs are checked by which
 * ticks a task's key press happens on.
 */
package moe.nortemex.hiirosakura.functional.task

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.runComposeUiTest
import moe.nortemex.hiirosakura.functional.task.executor.ScriptExecutor
import moe.nortemex.ibukigourd.input.InputHandler
import moe.nortemex.ibukigourd.ui.ComposeScreen
import moe.nortemex.ibukigourd.util.mc
import moe.nortemex.nebula.serialization.base.SerializeArray
import moe.solsanor.hiirosakura.clickSlot
import moe.solsanor.hiirosakura.launcher.GameWindow
import moe.solsanor.hiirosakura.launcher.Host
import moe.solsanor.hiirosakura.openConfigTab
import moe.solsanor.hiirosakura.restart
import moe.solsanor.hiirosakura.tapKey
import moe.solsanor.hiirosakura.ticksPressing
import net.minecraft.world.item.Items
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertInstanceOf
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

@OptIn(ExperimentalTestApi::class)
class TaskTest {

	@BeforeEach
	fun start() {
		mc.thread = Thread.currentThread()
		Host.start
		// Removes from the front until the list is empty, so every test starts, and saves, with no
		// leftover tasks.
		while (TaskManager.taskList.isNotEmpty()) TaskManager.removeAt(0)
		mc.setScreen(null)
	}

	/**
	 * Each test reads TaskManager's list after this call, so whatever passes must have come back
	 * from the saved state.
	 */
	private fun restart() = restart(TaskManager, SerializeArray())

	/** From the mod list's Config button to the tasks page's editor on a new task. */
	private fun ComposeUiTest.newTask(name: String, script: String, delay: String = "0", period: String = "1", times: String = "1") {
		openConfigTab("Tasks")
		onNodeWithText("New task").performClick()
		fun field(label: String, text: String) = onNode(hasSetTextAction() and hasText(label)).run {
			performTextClearance()
			performTextInput(text)
		}
		field("Name", name)
		field("Delay", delay)
		field("Period", period)
		field("Times", times)
		field("Script", script)
	}

	@Test
	fun `a task made on the tasks page is saved, comes back on the next start, and its bound key runs it by delay, period and times`() = runComposeUiTest {
		setContent { GameWindow() }
		// A delay of 2, a period of 3 and 2 runs give presses on ticks 2 and 2 + 3 = 5, which is
		// what ticksPressing checks over 9 ticks.
		newTask("tap B", "input.pressKey(66)", delay = "2", period = "3", times = "2")
		onNodeWithText("Save").performClick()
		onNodeWithText("tap B").assertExists()
		// the row's key chip takes the next key pressed
		onNodeWithText("Not bound").performClick()
		onNodeWithText("Press keys…").performKeyInput {
			keyDown(Key.K)
			keyUp(Key.K)
		}
		onNodeWithText("K").assertExists()
		// The screen is closed and the UI is left to settle before the restart reads the saved
		// state.
		mc.setScreen(null)
		waitForIdle()
		restart()

		assertEquals(listOf("tap B"), TaskManager.taskList.map { it.value.name })
		// Any pending press of 66 is read before key 75 (K) runs the task.
		InputHandler.wasKeyPressed(66)
		tapKey(75)
		assertEquals(listOf(2, 5), ticksPressing(66, 9))
	}

	@Test
	fun `the editor refuses a count that is not a number, and an empty name`() = runComposeUiTest {
		setContent { GameWindow() }
		// An empty script is accepted, but "x" as the run count is not.
		newTask("t", "", times = "x")
		onNodeWithText("Save").assertIsNotEnabled()
		onNode(hasSetTextAction() and hasText("Times")).performTextClearance()
		onNode(hasSetTextAction() and hasText("Times")).performTextInput("2")
		onNodeWithText("Save").assertIsEnabled()
		onNode(hasSetTextAction() and hasText("Name")).performTextClearance()
		onNodeWithText("Save").assertIsNotEnabled()
	}

	@Test
	fun `a reordered list is saved in its new order`() {
		listOf("a", "b", "c").forEach {
			// Each task has icon AIR, delay 0, period 1, 1 run and an empty script.
			TaskManager.add(KeybindTickTask(IconTickTask(it, Items.AIR, 0, 1, 1, HSTickTask.ExecutorType.Script, HSTickTask.ExecuteOn.TickStart, ScriptExecutor(""))))
		}
		// Moving index 0 to index 2 turns a, b, c into b, c, a.
		TaskManager.moveElement(0, 2)
		restart()
		assertEquals(listOf("b", "c", "a"), TaskManager.taskList.map { it.value.name })
	}

	@Test
	fun `the quick execute key opens the radial screen, and a click on an option runs its task`() = runComposeUiTest {
		setContent { GameWindow() }
		newTask("tap C", "input.pressKey(67)")
		onNodeWithText("Save").performClick()
		mc.setScreen(null)
		waitForIdle()

		// Key 82 opens the radial screen. The task is the only one, so it sits in slot 0 of 8, and
		// it must press 67 on tick 1 after the click.
		tapKey(82)
		assertInstanceOf(ComposeScreen::class.java, mc.screen)
		onNodeWithText("Nothing selected").assertExists()
		clickSlot(0, 8)
		assertNull(mc.screen)
		assertEquals(listOf(1), ticksPressing(67, 3))
	}

}
