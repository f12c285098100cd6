/*
 * Drives chat commands through Host: each command is sent as a chat line, then one tick runs it.
 * The tests cover /hs:eval scripts that read the targeted block and press keys, how script errors
 * and bad commands are reported, functions taken from the common scripts, and /hs:camera. The
 * level, hit result and options are set on mc right before each command.
 */
package moe.nortemex.hiirosakura.functional.script

import moe.nortemex.ibukigourd.input.InputHandler
import moe.nortemex.ibukigourd.ui.toast.ToastHandler
import moe.nortemex.ibukigourd.util.mc
import moe.solsanor.hiirosakura.launcher.Host
import net.minecraft.client.CameraType
import net.minecraft.client.multiplayer.ClientLevel
import net.minecraft.core.BlockPos
import net.minecraft.core.Direction
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.phys.BlockHitResult
import net.minecraft.world.phys.Vec3
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

class ScriptCommandTest {

	@BeforeEach
	fun start() {
		// mc.thread is pointed at the test thread before Host.start is read for its effect.
		mc.thread = Thread.currentThread()
		Host.start
	}

	private fun run(line: String) {
		// Asserts made after run see the command's effects because the tick that runs it has
		// already passed.
		Host.sendChat(line)
		Host.tick()
	}

	@Test
	fun `hs eval runs the script, which reads the targeted block through the wrappers and presses a key`() {
		val pos = BlockPos(1, 64, 1)
		// Wheat sits on farmland, and the hit result targets the wheat's top face.
		mc.level = ClientLevel().apply {
			setBlockAndUpdate(pos, Blocks.WHEAT.defaultBlockState())
			setBlockAndUpdate(pos.relative(Direction.DOWN, 1), Blocks.FARMLAND.defaultBlockState())
		}
		mc.hitResult = BlockHitResult(Vec3(1.5, 64.5, 1.5), Direction.UP, pos, false)
		// Read once beforehand, so any earlier press of key 65 is taken before the script runs.
		InputHandler.wasKeyPressed(65)
		// The script presses 65 only when the block is a crop and the block one below is farmland,
		// and presses 66 otherwise, so both wrapper reads are checked at once.
		run("""/hs:eval "hit.getBlock().isCrop() && hit.offset('down', 1).block.getType() == 'minecraft:farmland' ? input.pressKey(65) : input.pressKey(66)"""")
		assertTrue(InputHandler.wasKeyPressed(65))
		assertFalse(InputHandler.wasKeyPressed(66))
	}

	@Test
	fun `a script error is reported in a toast and a bad command in the chat, neither thrown`() {
		// The counts are taken before each command, and each failure must add exactly one toast or
		// one chat line. The chat text is the failure message, to help find out why.
		val toasts = ToastHandler.toasts.size
		run("""/hs:eval "nothing.here()"""")
		assertEquals(toasts + 1, ToastHandler.toasts.size, Host.chat.toString())
		val chat = Host.chat.size
		run("/hs:eval")
		assertEquals(chat + 1, Host.chat.size)
	}

	@Test
	fun `the common scripts loaded by the reload listener are there for every script`() {
		// twice comes from the common scripts; twice(33) must give 66, the key asserted below.
		assertTrue(CommonScriptLoader.scripts.any { "twice" in it })
		run("""/hs:eval "input.pressKey(twice(33))"""")
		assertTrue(InputHandler.wasKeyPressed(66))
	}

	@Test
	fun `hs camera steps to the next perspective, or switches to the one named`() {
		// With no argument, first person steps to third person back; a named argument sets that
		// perspective directly.
		mc.options.cameraType = CameraType.FIRST_PERSON
		run("/hs:camera")
		assertEquals(CameraType.THIRD_PERSON_BACK, mc.options.cameraType)
		run("/hs:camera first_person")
		assertEquals(CameraType.FIRST_PERSON, mc.options.cameraType)
	}

}
