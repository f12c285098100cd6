/*
 * Tests single item editor widgets on their own, outside the game window. It covers the food
 * component's number fields, the block list dialog and the equippable component's allowed entities
 * editor. Each test holds the edited value in Compose state and renders the widget with a callback
 * that stores what it hands back. It drives the dialogs and then checks the stored value.
 * Host.start is read first in each test.
 */
package moe.nortemex.hiirosakura.functional.itemeditor

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performMouseInput
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.runComposeUiTest
import moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.EquippableComponentWrapper
import moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.FoodComponentWrapper
import moe.nortemex.hiirosakura.ui.widget.BlockEditorDialog
import moe.solsanor.hiirosakura.launcher.Host
import net.minecraft.core.HolderSet
import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.resources.Identifier
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.food.FoodProperties
import net.minecraft.world.item.equipment.Equippable
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.Blocks
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import java.util.Optional

@OptIn(ExperimentalTestApi::class)
class ComponentEditorsTest {

	@Test
	fun `a number field keeps what is being typed and hands on each valid value`() = runComposeUiTest {
		Host.start
		// Starts at nutrition 4 and saturation 2.4; only the saturation should end up changed.
		var food by mutableStateOf(FoodProperties(4, 2.4f))
		setContent { FoodComponentWrapper(Identifier.parse("food"), food, { food = it }, {}) }
		// the row's edit button (the other is its bin)
		onAllNodes(hasClickAction() and !hasContentDescription("Delete")).onFirst().performClick()

		// In the dialog, fields[0] holds the nutrition and fields[1] the saturation.
		val fields = onAllNodes(hasSetTextAction() and hasAnyAncestor(isDialog()))
		fields[1].performTextClearance()
		// typed key by key: "1" and "1." are 1.0 already, yet the field must not rewrite them as "1.0"
		"1.05".forEach { fields[1].performTextInput(it.toString()) }
		// a count that is not a number is refused, the last valid one stays
		fields[0].performTextClearance()
		fields[0].performTextInput("x")
		onAllNodesWithText("Confirm").onLast().performClick()
		waitForIdle()

		// Nutrition stays 4 because "x" is refused, and saturation ends at 1.05 as typed key by
		// key.
		assertEquals(FoodProperties(4, 1.05f), food)
	}

	@Test
	fun `the block list adds a picked block once and removes a hovered one`() = runComposeUiTest {
		Host.start
		// Starts with stone alone.
		var blocks by mutableStateOf<List<Block>>(listOf(Blocks.STONE))
		setContent { BlockEditorDialog(blocks, { blocks = it }, {}, {}) }

		// Dirt is picked and added twice; the second add must not list it again.
		repeat(2) {
			onAllNodesWithText("Add").onLast().performClick()
			onAllNodes(hasSetTextAction()).onLast().performTextClearance()
			onAllNodes(hasSetTextAction()).onLast().performTextInput("minecraft:dirt")
			onAllNodesWithText("minecraft:dirt").onLast().performClick()
			onAllNodesWithText("Add").onLast().performClick()
		}
		// Hovering the stone entry brings up its Delete button, the first on screen.
		onAllNodesWithText("stone").onFirst().performMouseInput { moveTo(center) }
		onAllNodesWithContentDescription("Delete").onFirst().performClick()
		onAllNodesWithText("Confirm").onLast().performClick()
		waitForIdle()

		// Stone is gone and dirt is listed once.
		assertEquals(listOf(Blocks.DIRT), blocks)
	}

	@Test
	fun `the allowed entities editor adds a picked type once and removes the card whose button is pressed`() = runComposeUiTest {
		Host.start
		// Pig and Player are allowed to start with.
		val allowed = HolderSet.direct(listOf(EntityType.PIG, EntityType.PLAYER).map { BuiltInRegistries.ENTITY_TYPE.wrapAsHolder(it) })
		var equippable by mutableStateOf(Equippable(EquipmentSlot.MAINHAND, allowedEntities = Optional.of(allowed)))
		setContent { EquippableComponentWrapper(Identifier.parse("equippable"), equippable, { equippable = it }, {}) }
		onAllNodes(hasClickAction() and !hasContentDescription("Delete")).onFirst().performClick()
		// the allowed entities' edit button, after the asset's and the camera overlay's edit and clear buttons
		onAllNodes(hasAnyAncestor(isDialog()) and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button))[4].performClick()

		// the selector shows the first type; Zombie is added, Pig is listed already
		for (type in listOf("Zombie", "Pig")) {
			// The selector, showing Pig, is opened, then the last node with the type's text is
			// taken as its entry in the list.
			onAllNodesWithText("Pig").onFirst().performClick()
			onAllNodesWithText(type).onLast().performClick()
		}
		// the second card's bin, then its confirm
		onAllNodes(hasContentDescription("Delete") and hasAnyAncestor(isDialog()))[1].performClick()
		// Confirm is pressed three times, each time on the newest Confirm on screen.
		repeat(3) { onAllNodesWithText("Confirm").onLast().performClick() }
		waitForIdle()

		// Player's card was second and is deleted, so Pig stays first and Zombie is appended once.
		assertEquals(listOf(EntityType.PIG, EntityType.ZOMBIE), equippable.allowedEntities().get().map { it.value() })
	}
}
