/*
 * Edits a SerializeObject through SerializeElementEditor, which reports each change through its
 * callback into a Compose state. The tests check that a changed primitive and an added key reach
 * that state, and that a blank key or an existing key is refused. Each test starts from a deep
 * copy, so original stays the value to compare against.
 */
package moe.nortemex.hiirosakura.ui.widget.serializereditor

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.runComposeUiTest
import moe.nortemex.nebula.serialization.base.SerializeElement
import moe.nortemex.nebula.serialization.base.SerializeObject
import moe.nortemex.nebula.serialization.base.SerializePrimitive
import moe.solsanor.hiirosakura.launcher.Host
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotSame
import org.junit.jupiter.api.Test

@OptIn(ExperimentalTestApi::class)
class SerializeElementEditorTest {

	/**
	 * Each test edits a deep copy, so this object must stay equal to its first value.
	 */
	private val original = SerializeObject.build {
		"name" to SerializePrimitive("Sword")
		"count" to SerializePrimitive(3)
	}

	/**
	 * Returns a reader instead of the tree, since each change from the callback replaces the state
	 * with a new element.
	 */
	private fun ComposeUiTest.editor(): () -> SerializeElement {
		Host.start
		var tree by mutableStateOf<SerializeElement>(original.deepCopy())
		setContent { SerializeElementEditor(tree, { tree = it }) }
		return { tree }
	}

	// the root's header row: its expand toggle, then its add button
	private fun ComposeUiTest.addKey(key: String) {
		// Types the key into the add dialog's text field and confirms, leaving the value type at
		// its default.
		onAllNodes(hasClickAction())[1].performClick()
		onNode(hasSetTextAction() and hasAnyAncestor(isDialog())).performTextReplacement(key)
		onAllNodesWithText("Confirm").onLast().performClick()
		waitForIdle()
	}

	@Test
	fun `a changed primitive and an added key come out of onValueChange`() = runComposeUiTest {
		val tree = editor()

		// The text "5" is stored as the number 5, equal to SerializePrimitive(5).
		onNode(hasSetTextAction() and hasText("3")).performTextReplacement("5")
		waitForIdle()
		assertEquals(SerializeObject.build { "name" to SerializePrimitive("Sword"); "count" to SerializePrimitive(5) }, tree())

		// a new key of type Int starts at 0
		onAllNodes(hasClickAction())[1].performClick()
		// The type selector starts at String, and Int is picked from its list.
		onNodeWithText("String").performClick()
		onAllNodesWithText("Int").onLast().performClick()
		onNode(hasSetTextAction() and hasAnyAncestor(isDialog())).performTextReplacement("damage")
		onAllNodesWithText("Confirm").onLast().performClick()
		waitForIdle()
		assertEquals(
			SerializeObject.build {
				"name" to SerializePrimitive("Sword")
				"count" to SerializePrimitive(5)
				"damage" to SerializePrimitive(0)
			},
			tree(),
		)
		// The new key shows in the tree with its label.
		onNodeWithText("damage :").assertExists()
		// The state holds a different object from original, so the edits never touched it.
		assertNotSame(original, tree())
	}

	@Test
	fun `a blank or existing key is refused`() = runComposeUiTest {
		val tree = editor()

		// The dialog stays open after each refusal, so the same text field is reused below.
		addKey("name")
		onNodeWithText("Key already exists").assertExists()
		// A key of only spaces counts as empty.
		onNode(hasSetTextAction() and hasAnyAncestor(isDialog())).performTextReplacement("  ")
		onAllNodesWithText("Confirm").onLast().performClick()
		onNodeWithText("Key cannot be empty").assertExists()
		// Neither refused key reached the state.
		assertEquals(original, tree())

		onNode(hasSetTextAction() and hasAnyAncestor(isDialog())).performTextReplacement("lore")
		onAllNodesWithText("Confirm").onLast().performClick()
		waitForIdle()
		// A key added with the default String type starts as an empty string.
		assertEquals(SerializePrimitive(""), (tree() as SerializeObject)["lore"])
	}
}
