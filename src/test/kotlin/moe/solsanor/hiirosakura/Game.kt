package moe.solsanor.hiirosakura

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.MouseButton
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performMouseInput
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.runBlocking
import moe.nortemex.hiirosakura.common.HiiroSakuraData
import moe.nortemex.hiirosakura.common.loadDataResult
import moe.nortemex.ibukigourd.input.InputHandler
import moe.nortemex.nebula.serialization.base.SerializeElement
import moe.nortemex.ibukigourd.util.mc
import moe.solsanor.hiirosakura.launcher.Host
import moe.solsanor.hiirosakura.launcher.ModListScreen
import kotlin.math.cos
import kotlin.math.sin

// What the tests do in the stand-in game, as a player would.

/** The game stops, saving its data; [data] is emptied and read again as the next start does. */
fun restart(data: HiiroSakuraData, empty: SerializeElement) {
	// The stop comes first so that the reload reads what it has just saved.
	Host.stop()
	reload(data, empty)
}

/** [data] is emptied and read again from what is saved, as a start after a crash would. */
fun reload(data: HiiroSakuraData, empty: SerializeElement) {
	// Emptying first means that anything unsaved is gone after the load, so the test sees only
	// what persisted.
	data.deserialization(empty)
	// runBlocking waits for the load to finish before the test goes on.
	runBlocking { loadDataResult(data) }
}

/** From the mod list's Config button to the mod screen's [tab]. */
@OptIn(ExperimentalTestApi::class)
fun ComposeUiTest.openConfigTab(tab: String) {
	mc.setScreen(ModListScreen())
	onNodeWithText("Config").performClick()
	onNodeWithText(tab).performClick()
}

/** A key tapped in game. */
fun tapKey(keyCode: Int) {
	// The press and the release come with no tick between them.
	InputHandler.onKey(keyCode, true)
	InputHandler.onKey(keyCode, false)
}

/** The ticks, counted from 1, after which the key went down. */
fun ticksPressing(keyCode: Int, ticks: Int) = (1..ticks).filter {
	// The tick runs before the check, so 1 means after the first tick.
	Host.tick()
	InputHandler.wasKeyPressed(keyCode)
}

/** A click on the slot [index] of [slots] (clockwise from the top) of the radial menu centred in the window. */
@OptIn(ExperimentalTestApi::class)
fun ComposeUiTest.clickSlot(index: Int, slots: Int, button: MouseButton = MouseButton.Primary) {
	// The -90 puts slot 0 at the top, and the half slot aims at its middle. For slot 0 of 4 this
	// gives -90 + 45 = -45 degrees.
	val angle = Math.toRadians(-90.0 + 360.0 * (index + 0.5) / slots)
	onRoot().performMouseInput {
		// The click lands 120 dp from the centre. Screen y grows downwards, so rising angles go
		// clockwise.
		val at = center + Offset(cos(angle).toFloat(), sin(angle).toFloat()) * 120.dp.toPx()
		moveTo(at)
		press(button)
		release(button)
	}
	waitForIdle()
}
