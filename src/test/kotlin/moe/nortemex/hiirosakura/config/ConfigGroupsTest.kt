/*
 * Drives the config groups through the hosted client. Before each test every config is reset to
 * its default and the host world is left and joined again. A test then sets a group's values and
 * performs the game action the group reacts to: a drop, a break, a door use or chat. It checks the
 * world, inventory, chat or toasts afterwards. The last test uses the Compose config page instead
 * and checks that a switch flipped there survives a re-registration.
 */
package moe.nortemex.hiirosakura.config

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runComposeUiTest
import moe.nortemex.hiirosakura.functional.chataddons.ChatFilterHandler
import moe.nortemex.hiirosakura.functional.chataddons.ChatInjectHandler
import moe.nortemex.hiirosakura.functional.gameplay.AutoReplant
import moe.nortemex.hiirosakura.functional.gameplay.ItemDropIntercept
import moe.nortemex.hiirosakura.functional.gameplay.chaindoors.ChainDoors
import moe.nortemex.hiirosakura.functional.gameplay.chaindoors.ChainDoorsRule
import moe.nortemex.hiirosakura.functional.misc.matcher.BlockInfoMatchEntry
import moe.nortemex.hiirosakura.functional.misc.matcher.BlockInfoMatcher
import moe.nortemex.hiirosakura.functional.misc.matcher.ItemStackMatchEntry
import moe.nortemex.hiirosakura.functional.misc.matcher.ItemStackMatcher
import moe.nortemex.ibukigourd.config.ClientModConfigHandler
import moe.nortemex.ibukigourd.config.item.ToggleKeybind
import moe.nortemex.ibukigourd.ui.toast.ToastHandler
import moe.nortemex.ibukigourd.util.mc
import moe.nortemex.nebula.config.Config
import moe.nortemex.nebula.config.ConfigGroup
import moe.solsanor.hiirosakura.launcher.GameWindow
import moe.solsanor.hiirosakura.launcher.Host
import moe.solsanor.hiirosakura.launcher.ModListScreen
import net.minecraft.world.item.Items
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.level.block.DoorBlock
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

@OptIn(ExperimentalTestApi::class)
class ConfigGroupsTest {

	/**
	 * Finds a group's child config by name and casts it unchecked. A wrong type argument fails
	 * only where the value is used, and a missing name throws NoSuchElementException from first.
	 */
	@Suppress("UNCHECKED_CAST")
	private fun <T> ConfigGroup.config(name: String) = children.first { it.name == name } as Config<T>

	@BeforeEach
	fun start() {
		// Pointing the client's thread at the test thread lets game calls made here count as on
		// the game thread.
		mc.thread = Thread.currentThread()
		// Host.start is only read for its effect of starting the host.
		Host.start
		// Recurses into nested groups and resets every other child, so values set by an earlier
		// test do not carry over.
		fun reset(group: ConfigGroup): Unit = group.children.forEach { if (it is ConfigGroup) reset(it) else (it as Config<*>).reset() }
		reset(HSConfig)
		mc.setScreen(null)
		// Leaving before joining gives each test a fresh join, whatever state the last test left.
		Host.leave()
		Host.join()
	}

	@AfterEach
	fun stop() = Host.leave()

	/**
	 * Wraps one block in a matcher with a single block entry, the form the rules take.
	 */
	private fun block(block: net.minecraft.world.level.block.Block) = BlockInfoMatcher(listOf(BlockInfoMatchEntry.Block(block)))

	@Test
	fun `a drop is refused with a toast while a rule matches the held item, and goes ahead when disabled or unmatched`() {
		val enable = ItemDropIntercept.config<ToggleKeybind>("enable")
		ItemDropIntercept.config<Map<String, ItemStackMatcher>>("matcher").value =
			mapOf("keep diamonds" to ItemStackMatcher(listOf(ItemStackMatchEntry.Item(Items.DIAMOND))))
		// The stack object itself is kept, so its count can be read after a drop changes it.
		val held = mc.player!!.mainHandItem
		enable.value = ToggleKeybind(true, enable.value.keybind)
		val toasts = ToastHandler.toasts.size
		Host.dropHeld()
		// The refused drop leaves the diamond at 1 and adds exactly one toast.
		assertEquals(1, held.count)
		assertEquals(toasts + 1, ToastHandler.toasts.size)

		// Slot 10's stack is not matched by the rule, so its drop goes ahead and its count falls
		// to 15.
		mc.player!!.inventory.selectedSlot = 10
		Host.dropHeld()
		assertEquals(15, mc.player!!.mainHandItem.count)

		// With the group disabled the same diamond drops, emptying the held stack.
		enable.value = ToggleKeybind(false, enable.value.keybind)
		mc.player!!.inventory.selectedSlot = 0
		Host.dropHeld()
		assertEquals(0, held.count)
	}

	@Test
	fun `a broken crop on its ground is replanted from the inventory`() {
		// One rule: wheat broken on farmland is replanted with wheat seeds taken from the
		// inventory.
		AutoReplant.config<List<AutoReplant.Entry>>("entries").value = listOf(
			AutoReplant.Entry(block(Blocks.WHEAT), ItemStackMatcher(listOf(ItemStackMatchEntry.Item(Items.WHEAT_SEEDS))), block(Blocks.FARMLAND)),
		)
		Host.aim(Host.targets[1])
		Host.breakBlock()
		// The break leaves air at once; the replant only shows after a tick.
		assertEquals(Blocks.AIR, mc.level!!.getBlockState(Host.target).block)
		Host.tick()
		assertEquals(Blocks.WHEAT, mc.level!!.getBlockState(Host.target).block)
		// The seeds come from slot 10, one of them used up, leaving 15.
		assertEquals(15, mc.player!!.inventory.nonEquipmentItems[10].count)
	}

	@Test
	fun `a used door opens the door its rule chains to it`() {
		ChainDoors.config<List<ChainDoorsRule>>("rules").value = listOf(ChainDoorsRule(block(Blocks.OAK_DOOR), block(Blocks.OAK_DOOR)))
		Host.aim(Host.targets[2])
		Host.interact(use = true)
		// The target door and the door one block east of it must both be open.
		val doors = listOf(Host.targets[2], Host.targets[2].relative(net.minecraft.core.Direction.EAST, 1))
		assertEquals(listOf(true, true), doors.map { mc.level!!.getBlockState(it).getValue(DoorBlock.OPEN) })
	}

	@Test
	fun `a received message the filter finds in is hidden, and a sent one is rewritten by the inject`() {
		ChatFilterHandler.config<List<String>>("filter_exp").value = listOf("secret")
		// The inject key is a regex matched against the whole message, with $1 as its first group,
		// so "hi all" becomes "hello, all!".
		ChatInjectHandler.config<Map<String, String>>("inject").value = mapOf("^hi (\\w+)$" to "hello, $1!")
		Host.receiveChat("a secret")
		Host.receiveChat("news")
		Host.sendChat("hi all")
		// The filtered "a secret" never reaches the chat, so the last two lines are the unfiltered
		// message and the rewritten one.
		assertEquals(listOf("<Other> news", "<Player> hello, all!"), Host.chat.takeLast(2))
	}

	@Test
	fun `a config switched on the config page is on after a restart`() = runComposeUiTest {
		// no toast of an earlier test over the switch
		ToastHandler.toasts.clear()
		setContent { GameWindow() }
		mc.setScreen(ModListScreen())
		onNodeWithText("Config").performClick()
		// The first toggle on the config page is taken to be the item drop intercept's enable
		// switch.
		onAllNodes(isToggleable()).onFirst().performClick()
		onNodeWithContentDescription("back").performClick()
		waitForIdle()
		val enable = ItemDropIntercept.config<ToggleKeybind>("enable")
		// Resetting the value and registering the config again stands in for the restart; the
		// switch reads enabled only if the page's click was stored.
		enable.reset()
		ClientModConfigHandler.register(HSConfig)
		assertTrue(enable.value.enabled)
	}

}
