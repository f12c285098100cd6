/*
 * Opens the editor of a matcher's stone item entry, then uses the item picker to search for and
 * choose a diamond. Confirming both dialogs must write the new item back to the config. Each
 * dialog opens on top of the last, so onLast picks its node.
 */
package moe.nortemex.hiirosakura.ui.widget

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.runComposeUiTest
import moe.nortemex.hiirosakura.config.items.matcher.configItemStackMatcher
import moe.nortemex.hiirosakura.functional.misc.matcher.ItemStackMatchEntry
import moe.nortemex.hiirosakura.functional.misc.matcher.ItemStackMatcher
import moe.nortemex.ibukigourd.ui.configwrapper.UIWrappers
import moe.nortemex.nebula.config.ConfigGroup
import moe.solsanor.hiirosakura.launcher.Host
import net.minecraft.world.item.Items
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

@OptIn(ExperimentalTestApi::class)
class ItemSelectorTest {

	@Test
	fun `the item picker sets the entry's item`() = runComposeUiTest {
		// Host.start is read before the content is built.
		Host.start
		val config = configItemStackMatcher(ConfigGroup("hiirosakura"), "matcher", ItemStackMatcher(listOf(ItemStackMatchEntry.Item(Items.STONE))))
		setContent { UIWrappers.find(config)!!.content(config) }

		// the matcher editor, then the item entry's editor
		onAllNodesWithContentDescription("Edit").onLast().performClick()
		// The second Edit opens the item entry's editor inside the matcher editor.
		onAllNodesWithContentDescription("Edit").onLast().performClick()
		// the picker's icon opens the browser; searched for "diam", it offers the diamond
		onAllNodesWithText("stone").onLast().performClick()
		onAllNodes(hasSetTextAction()).onLast().performTextInput("diam")
		// The search for "diam" filters out items such as dirt.
		onNodeWithText("dirt").assertDoesNotExist()
		onAllNodesWithText("diamond").onLast().performClick()
		// After the diamond is chosen, its display name shows in the entry editor.
		onNodeWithText("Diamond").assertExists()
		// The first Confirm closes the entry editor and the second closes the matcher editor.
		onAllNodesWithText("Confirm").onLast().performClick()
		onAllNodesWithText("Confirm").onLast().performClick()
		waitForIdle()

		assertEquals(ItemStackMatcher(listOf(ItemStackMatchEntry.Item(Items.DIAMOND))), config.value)
	}

}
