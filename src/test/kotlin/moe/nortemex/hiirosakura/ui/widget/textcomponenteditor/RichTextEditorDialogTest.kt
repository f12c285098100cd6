package moe.nortemex.hiirosakura.ui.widget.textcomponenteditor

import androidx.compose.material3.Text
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.MouseButton
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performMouseInput
import androidx.compose.ui.test.performTextInputSelection
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.runComposeUiTest
import androidx.compose.ui.text.TextRange
import moe.nortemex.ibukigourd.ui.ComposeScreen
import moe.nortemex.ibukigourd.util.mc
import moe.solsanor.hiirosakura.launcher.GameWindow
import moe.solsanor.hiirosakura.launcher.Host
import net.minecraft.network.chat.Component
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

@OptIn(ExperimentalTestApi::class)
class RichTextEditorDialogTest {

	@Test
	fun `a line edited bold and red comes out with that style`() = runComposeUiTest {
		Host.start
		var edited: Component? = null
		// the lore editor's call, on a screen of the stand-in game
		mc.setScreen(ComposeScreen(null) {
			RichTextEditorDialog(value = Component.literal("Hello"), onValueChange = { edited = it }, title = { Text("Lore") }, onDismissRequest = { mc.setScreen(null) })
		})
		setContent { GameWindow() }

		// the whole line selected, then bold
		onAllNodes(hasSetTextAction()).onFirst().performTextInputSelection(TextRange(0, 5))
		onAllNodes(isToggleable()).onFirst().performMouseInput { click() }
		// the text colour: picked in the colour picker (middle click), then applied (left click)
		onAllNodesWithText("A").onFirst().performMouseInput { moveTo(center); press(MouseButton.Tertiary); release(MouseButton.Tertiary) }
		onAllNodes(hasSetTextAction()).onLast().performTextReplacement("#FF5555")
		onAllNodesWithText("Confirm").onLast().performClick()
		onAllNodesWithText("A").onFirst().performMouseInput { click() }
		onAllNodesWithText("Confirm").onLast().performClick()
		waitForIdle()

		val line = edited!!
		assertEquals("Hello", line.string)
		assertEquals(true, line.siblings.single().style.bold)
		assertEquals(0xFF5555, line.siblings.single().style.color)
	}

}
