/*
 * Exercises radial menus end to end. It covers the config page's create, import and delete flows,
 * opening a menu by its shortcut and clicking its slots in game, and the manager's naming rules.
 * Before each test every menu and task is removed and no screen is open. Persistence is checked by
 * restarting or reloading the manager after the page has gone idle.
 */
package moe.nortemex.hiirosakura.functional.customradialmenu

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.MouseButton
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.runComposeUiTest
import moe.nortemex.hiirosakura.functional.task.HSTickTask
import moe.nortemex.hiirosakura.functional.task.IconTickTask
import moe.nortemex.hiirosakura.functional.task.KeybindTickTask
import moe.nortemex.hiirosakura.functional.task.TaskManager
import moe.nortemex.hiirosakura.functional.task.executor.ScriptExecutor
import moe.nortemex.ibukigourd.ui.ComposeScreen
import moe.nortemex.ibukigourd.util.mc
import moe.nortemex.nebula.serialization.base.SerializeObject
import moe.solsanor.hiirosakura.clickSlot
import moe.solsanor.hiirosakura.launcher.GameWindow
import moe.solsanor.hiirosakura.launcher.Host
import moe.solsanor.hiirosakura.openConfigTab
import moe.solsanor.hiirosakura.reload
import moe.solsanor.hiirosakura.restart
import moe.solsanor.hiirosakura.tapKey
import moe.solsanor.hiirosakura.ticksPressing
import net.minecraft.world.item.Items
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertInstanceOf
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

@OptIn(ExperimentalTestApi::class)
class CustomRadialMenuTest {

	@BeforeEach
	fun start() {
		mc.thread = Thread.currentThread()
		Host.start
		CustomRadialMenuManager.customRadialMenus.keys.forEach { CustomRadialMenuManager.remove(it) }
		// Tasks are removed from the front one at a time until the list is empty.
		while (TaskManager.taskList.isNotEmpty()) TaskManager.removeAt(0)
		mc.setScreen(null)
	}

	/**
	 * Restarts only the radial menu manager, passing it an empty SerializeObject.
	 */
	private fun restart() = restart(CustomRadialMenuManager, SerializeObject())

	/**
	 * A menu holding one empty icon task, bound to the given key codes. 74 is the J key code, the
	 * same key the first test binds through the page.
	 */
	private fun menu(vararg keys: Int) = CustomRadialMenu(tasks = listOf(IconTickTask.empty)).apply { shortcuts.keys = keys.toList() }

	@Test
	fun `a menu made on its page with a task and a shortcut comes back on the next start, opens by its shortcut and runs the clicked task`() = runComposeUiTest {
		setContent { GameWindow() }
		openConfigTab("Radial menus")
		onNodeWithContentDescription("Add").performClick()
		onNode(hasSetTextAction()).performTextInput("Tools")
		onNodeWithText("Save").performClick()
		// "新建任务" is the button that starts a new task in the menu being edited.
		onNodeWithText("新建任务").performClick()
		onNode(hasSetTextAction() and hasText("Name")).performTextInput("tap D")
		// 68 is the D key code; the task's script presses it when run.
		onNode(hasSetTextAction() and hasText("Script")).performTextInput("input.pressKey(68)")
		onNodeWithText("Save").performClick()
		onNodeWithText("Not bound").performClick()
		// Pressing and releasing J while the binder waits records J as the shortcut.
		onNodeWithText("Press keys…").performKeyInput {
			keyDown(Key.J)
			keyUp(Key.J)
		}
		// The screen is closed and the UI idles before the restart, so the page's edits are
		// written first.
		mc.setScreen(null)
		waitForIdle()
		restart()

		assertEquals(listOf("tap D"), CustomRadialMenuManager.customRadialMenus.getValue("Tools").getTasks().map { it.value.name })
		// J opens the menu as a Compose screen. Clicking slot (0, 8) runs the task and closes the
		// menu. The D press then shows up as [1] over three ticks.
		tapKey(74)
		assertInstanceOf(ComposeScreen::class.java, mc.screen)
		clickSlot(0, 8)
		assertNull(mc.screen)
		assertEquals(listOf(1), ticksPressing(68, 3))
	}

	@Test
	fun `on the page a task is imported by a click on its checkbox, and a deleted menu is gone from the saved file at once`() = runComposeUiTest {
		// Beta is added straight to the task manager, outside any menu, so the import list can
		// offer it.
		TaskManager.add(KeybindTickTask(IconTickTask("Beta", Items.AIR, 0, 1, 1, HSTickTask.ExecutorType.Script, HSTickTask.ExecuteOn.TickStart, ScriptExecutor(""))))
		CustomRadialMenuManager.add("Tools", menu()).getOrThrow()
		CustomRadialMenuManager.add("Keep", menu()).getOrThrow()
		setContent { GameWindow() }
		openConfigTab("Radial menus")
		onNodeWithText("Keep").performClick()
		onNodeWithText("从其他菜单导入").performClick()
		// The click lands 12 px right of the row's left edge, on its checkbox, not on the row
		// itself.
		onNode(hasClickAction() and hasText("Beta")).performTouchInput { click(centerLeft + Offset(12f, 0f)) }
		onNodeWithText("Save").performClick()
		// The first Delete belongs to Tools, listed first; "删除" confirms it.
		onAllNodesWithContentDescription("Delete")[0].performClick()
		onNodeWithText("删除").performClick()
		waitForIdle()
		// The manager is reloaded at once, with the page still open, so the removal must already
		// be saved.
		reload(CustomRadialMenuManager, SerializeObject())
		assertEquals(listOf("Keep"), CustomRadialMenuManager.customRadialMenus.keys.toList())
		// The imported task goes to the end of Keep's list, after its empty task.
		assertEquals("Beta", CustomRadialMenuManager.customRadialMenus.getValue("Keep").getTasks().last().value.name)
	}

	@Test
	fun `a task deleted in game is gone on the next start`() = runComposeUiTest {
		CustomRadialMenuManager.add("Tools", menu(74)).getOrThrow()
		// The menu is loaded by hand before its shortcut is tapped.
		CustomRadialMenuManager.customRadialMenus.getValue("Tools").load()
		setContent { GameWindow() }
		tapKey(74)
		// A middle click on the task's slot opens its options, which offer Delete.
		clickSlot(0, 8, MouseButton.Tertiary)
		onNodeWithText("Delete").performClick()
		waitForIdle()
		restart()
		assertEquals(0, CustomRadialMenuManager.customRadialMenus.getValue("Tools").getTasks().size)
	}

	@Test
	fun `an empty or taken name is refused, a rename keeps the menu's place, and a removed menu's shortcut opens nothing`() {
		val tools = menu(74).also { CustomRadialMenuManager.add("Tools", it).getOrThrow() }
		tools.load()
		CustomRadialMenuManager.add("Other", menu()).getOrThrow()
		// A taken name and a blank one are both refused, and so is a rename onto a taken name.
		assertTrue(CustomRadialMenuManager.add("Tools", menu()).isFailure)
		assertTrue(CustomRadialMenuManager.add(" ", menu()).isFailure)
		assertTrue(CustomRadialMenuManager.rename("Other", "Tools").isFailure)
		assertTrue(CustomRadialMenuManager.rename("Tools", "Main").isSuccess)
		// The renamed menu keeps the first place Tools had, ahead of Other.
		assertEquals(listOf("Main", "Other"), CustomRadialMenuManager.customRadialMenus.keys.toList())

		// Tools was loaded with shortcut 74; once the menu is removed under its new name, the
		// shortcut opens no screen.
		CustomRadialMenuManager.remove("Main").getOrThrow()
		tapKey(74)
		assertNull(mc.screen)
	}

}
