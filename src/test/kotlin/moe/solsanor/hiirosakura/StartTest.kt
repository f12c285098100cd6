/*
 * Starts the launcher host and checks what the mod's start leaves behind: a config screen factory
 * on the mod container, exactly the hs:eval and hs:camera client commands, the script loader among
 * the reload listeners and HSConfig among the config roots. The second test drives the mod list UI
 * through Config into the mod's screen and back again.
 */
package moe.solsanor.hiirosakura

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runComposeUiTest
import com.mojang.brigadier.tree.LiteralCommandNode
import moe.nortemex.hiirosakura.config.HSConfig
import moe.nortemex.hiirosakura.functional.script.CommonScriptLoader
import moe.nortemex.hiirosakura.ui.HiiroSakuraScreen
import moe.nortemex.ibukigourd.config.ClientModConfigHandler
import moe.nortemex.ibukigourd.util.mc
import moe.solsanor.hiirosakura.launcher.GameWindow
import moe.solsanor.hiirosakura.launcher.Host
import moe.solsanor.hiirosakura.launcher.ModListScreen
import net.neoforged.neoforge.client.gui.IConfigScreenFactory
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertInstanceOf
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class StartTest {

	@Test
	fun `the start runs both setups and the initializers, which register the screen, commands, reload listener and config`() {
		Host.start
		assertNotNull(Host.container.getCustomExtension(IConfigScreenFactory::class.java))
		// Compares the set of top-level literal names, so their order does not matter but an extra
		// or a missing command fails; the cast holds only while every child of the root is a
		// literal node.
		assertEquals(setOf("hs:eval", "hs:camera"), Host.commands.root.children.map { (it as LiteralCommandNode).literal }.toSet())
		assertTrue(CommonScriptLoader in Host.reloadListeners.listeners.values)
		assertTrue(HSConfig in ClientModConfigHandler.roots)
	}

	@OptIn(ExperimentalTestApi::class)
	@Test
	fun `Config in the mod list opens the mod's screen with its pages, and back returns to the mod list`() = runComposeUiTest {
		Host.start
		val modList = ModListScreen()
		mc.setScreen(modList)
		setContent { GameWindow() }
		onNodeWithText("Config").performClick()
		assertInstanceOf(HiiroSakuraScreen::class.java, mc.screen)
		onNodeWithText("HiiroSakura").assertExists()
		onNodeWithContentDescription("back").performClick()
		waitForIdle()
		// Back must restore the very ModListScreen instance that was set above, the one the Config
		// button was clicked from.
		assertEquals(modList, mc.screen)
		onNodeWithText("Config").assertExists()
	}

}
