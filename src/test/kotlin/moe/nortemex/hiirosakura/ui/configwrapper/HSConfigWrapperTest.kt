/*
 * Builds the matcher map editor for an item matcher map config and drives its nested dialogs to
 * add one entry, a key with a matcher holding one count rule. It then checks the value written
 * back to the config. onLast picks the matching node from the dialog opened most recently, since
 * the dialogs underneath stay in the tree.
 */
package moe.nortemex.hiirosakura.ui.configwrapper

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.runComposeUiTest
import moe.nortemex.hiirosakura.config.items.matcher.configItemStackMatcherMap
import moe.nortemex.hiirosakura.functional.misc.matcher.ItemStackMatchEntry
import moe.nortemex.hiirosakura.functional.misc.matcher.ItemStackMatcher
import moe.nortemex.ibukigourd.event.events.client.ClientLifecycleEvent
import moe.nortemex.ibukigourd.ui.configwrapper.UIWrappers
import moe.nortemex.nebula.config.ConfigGroup
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.Test

@OptIn(ExperimentalTestApi::class)
class HSConfigWrapperTest {

	companion object {
		@JvmStatic
		@BeforeAll
		fun registerWrappers() {
			// Both run once for the class, before any test looks up a wrapper.
			HSConfigWrapper.init()
			ClientLifecycleEvent.Starting.invoke()
		}
	}

	@Test
	fun `the matcher map editor adds a rule whose matcher has a count entry`() = runComposeUiTest {
		// an empty default, as item_drop_intercept's, must still find the matcher map wrapper
		val config = configItemStackMatcherMap(ConfigGroup("hiirosakura"), "matcher", emptyMap())
		// The !! turns a missing wrapper into a test failure.
		val wrapper = UIWrappers.find(config)!!
		setContent { wrapper.content(config) }

		onAllNodesWithContentDescription("Edit").onLast().performClick()
		onAllNodesWithText("Add").onLast().performClick()
		// the add dialog: a key and the new rule's matcher
		onAllNodes(hasSetTextAction()).onLast().performTextInput("drop")
		onAllNodesWithContentDescription("Edit").onLast().performClick()
		// the matcher editor: the add button, then the count option and its dialog
		onAllNodesWithContentDescription("Add").onLast().performClick()
		// Confirming the count dialog unchanged keeps its default range, which the matcher editor
		// then shows as 1..64.
		onAllNodesWithText("Count").onLast().performClick()
		onAllNodesWithText("Confirm").onLast().performClick()
		onAllNodesWithText("1..64").onLast().assertExists()
		// Closes the matcher editor, adds the entry to the map, and confirms the map editor, which
		// writes config.value.
		onAllNodesWithText("Confirm").onLast().performClick()
		onAllNodesWithText("Add").onLast().performClick()
		onAllNodesWithText("drop").onLast().assertExists()
		onAllNodesWithText("Confirm").onLast().performClick()
		waitForIdle()

		assertEquals(mapOf("drop" to ItemStackMatcher(listOf(ItemStackMatchEntry.Count(1..64)))), config.value)
	}

}
