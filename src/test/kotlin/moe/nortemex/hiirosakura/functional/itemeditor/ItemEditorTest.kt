package moe.nortemex.hiirosakura.functional.itemeditor

import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.MouseButton
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performMouseInput
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.pressKey
import androidx.compose.ui.test.withKeyDown
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.runComposeUiTest
import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap
import kotlinx.coroutines.runBlocking
import moe.nortemex.hiirosakura.common.HiiroSakuraDataManager
import moe.nortemex.ibukigourd.ui.toast.ToastHandler
import moe.nortemex.ibukigourd.util.mc
import moe.nortemex.nebula.serialization.base.SerializeObject
import moe.solsanor.hiirosakura.launcher.GameWindow
import moe.solsanor.hiirosakura.launcher.Host
import moe.solsanor.hiirosakura.openConfigTab
import moe.solsanor.hiirosakura.restart
import net.minecraft.core.component.DataComponents
import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.network.chat.Component
import net.minecraft.resources.Identifier
import net.minecraft.sounds.SoundEvents
import net.minecraft.world.entity.EquipmentSlotGroup
import net.minecraft.world.entity.ai.attributes.AttributeModifier
import net.minecraft.world.entity.ai.attributes.Attributes
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.ItemUseAnimation
import net.minecraft.world.item.Items
import net.minecraft.world.item.component.Consumable
import net.minecraft.world.item.component.ItemAttributeModifiers
import net.minecraft.world.item.component.CustomModelData
import net.minecraft.world.item.component.ItemLore
import net.minecraft.world.item.enchantment.Enchantments
import net.minecraft.world.item.consume_effects.ClearAllStatusEffectsConsumeEffect
import net.minecraft.world.item.enchantment.ItemEnchantments
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

@OptIn(ExperimentalTestApi::class)
class ItemEditorTest {

	/**
	 * The Sharpness holder from the built-in enchantment registry, used both to enchant the sword
	 * and to read its level back.
	 */
	private val sharpness = BuiltInRegistries.ENCHANTMENT.get(Enchantments.SHARPNESS.identifier()).get()

	/** A joined player holding a named sword with Sharpness I, no stacks saved, no toasts. */
	@BeforeEach
	fun start() {
		mc.thread = Thread.currentThread()
		Host.start
		Host.join()
		// The stack in slot 0 is what "Add held item" is expected to pick up.
		mc.player!!.inventory.nonEquipmentItems[0] = ItemStack(Items.DIAMOND_SWORD).apply {
			set(DataComponents.CUSTOM_NAME, Component.literal("Old"))
			set(DataComponents.ENCHANTMENTS, ItemEnchantments(Object2IntOpenHashMap(mapOf(sharpness to 1))))
		}
		ItemStackManager.items.clear()
		// a toast left by another test would cover the tabs
		ToastHandler.toasts.clear()
		// Saving the emptied manager clears its stored data too, so a restart cannot bring back
		// stacks from another test; saveData suspends, hence runBlocking.
		runBlocking { HiiroSakuraDataManager.saveData(ItemStackManager) }
	}

	/** Other tests start off a server. */
	@AfterEach
	fun leave() = Host.leave()

	/** From the mod list's Config button to the items tab, its stacks loaded. */
	private fun ComposeUiTest.openItems() {
		openConfigTab("Items")
		// The tab shows "Loading…" while stacks load; this waits up to ten seconds for that text
		// to go away.
		waitUntil(timeoutMillis = 10_000) { onAllNodesWithText("Loading…").fetchSemanticsNodes().isEmpty() }
	}

	/** The held sword added through the stack editor, as it is. */
	private fun ComposeUiTest.addHeld() {
		onNodeWithText("Add held item").performClick()
		onNodeWithText("Confirm").performClick()
		// The listed stack shows its custom name, "Old".
		onNodeWithText("Old").assertExists()
	}

	@Test
	fun `the held item added on the items page is listed, saved, and back after a restart`() = runComposeUiTest {
		// A hidden +5.5 main hand attack damage modifier and a consumable that clears all status
		// effects are added. The round trip then covers components beyond name and enchantments.
		val modifiers = ItemAttributeModifiers(listOf(ItemAttributeModifiers.Entry(Attributes.ATTACK_DAMAGE,
			AttributeModifier(Identifier.parse("hiirosakura:test"), 5.5, AttributeModifier.Operation.ADD_VALUE),
			EquipmentSlotGroup.MAINHAND, ItemAttributeModifiers.Display.Hidden)))
		mc.player!!.inventory.nonEquipmentItems[0].apply {
			set(DataComponents.ATTRIBUTE_MODIFIERS, modifiers)
			set(DataComponents.CONSUMABLE, Consumable(1.6f, ItemUseAnimation.EAT, BuiltInRegistries.SOUND_EVENT.wrapAsHolder(SoundEvents.GENERIC_EAT), true,
				listOf(ClearAllStatusEffectsConsumeEffect.INSTANCE)))
		}
		setContent { GameWindow() }
		openItems()
		addHeld()
		mc.setScreen(null)
		waitForIdle()
		// Only the item manager restarts; the tab is opened again to list what was read back.
		restart(ItemStackManager, SerializeObject())
		openItems()
		onNodeWithText("Old").assertExists()
		val saved = ItemStackManager.items.single().value
		assertEquals(Items.DIAMOND_SWORD, saved.item)
		assertEquals(1, saved.enchantments.getLevel(sharpness))
		assertEquals(modifiers, saved.get(DataComponents.ATTRIBUTE_MODIFIERS))
		// The consume effect is checked by its type, not by equality.
		assertTrue(saved.get(DataComponents.CONSUMABLE)!!.onConsumeEffects().single() is ClearAllStatusEffectsConsumeEffect)
	}

	@Test
	fun `editing count, custom name and an enchantment level through their editors changes the stack`() = runComposeUiTest {
		setContent { GameWindow() }
		openItems()
		addHeld()
		// The "编辑" button opens the stack editor for the listed stack.
		onNodeWithText("编辑").performClick()
		// Count sits on the editor's first page; the components are on the "Data components" tab.
		onNode(hasSetTextAction() and hasText("Count")).performTextReplacement("5")
		onNodeWithText("Data components").performClick()
		onNode(hasSetTextAction() and hasText("Old")).performTextReplacement("New")
		// the edit button on the enchantments' chip opens their dialog, whose level field takes 3
		inRow("Enchantments", hasClickAction() and !hasContentDescription("Delete")).performClick()
		onNode(hasSetTextAction() and hasText("Level")).performTextReplacement("3")
		// The last Confirm closes the enchantment dialog, and the only one left closes the stack
		// editor and stores the stack.
		onAllNodesWithText("Confirm").onLast().performClick()
		onNodeWithText("Confirm").performClick()
		val edited = ItemStackManager.items.single().value
		assertEquals(5, edited.count)
		assertEquals("New", edited.hoverName.string)
		assertEquals(3, edited.enchantments.getLevel(sharpness))
	}

	@Test
	fun `removing a component in the editor removes it, a prototype one written as !id in the give command`() = runComposeUiTest {
		setContent { GameWindow() }
		openItems()
		addHeld()
		onNodeWithText("编辑").performClick()
		onNodeWithText("Data components").performClick()
		onNodeWithText("Custom name").assertExists()
		// Custom name was set on the stack, while max damage comes with the sword's prototype;
		// both are removed.
		inRow("Custom name", hasContentDescription("Delete")).performClick()
		inRow("Max damage", hasContentDescription("Delete")).performClick()
		onNodeWithText("Confirm").performClick()
		val edited = ItemStackManager.items.single().value
		assertFalse(edited.has(DataComponents.CUSTOM_NAME))
		assertFalse(edited.has(DataComponents.MAX_DAMAGE))
		// copy (shown to a creative player) puts the stack's give command on the clipboard
		onNodeWithText("复制剪贴板").performClick()
		// The removed prototype component is written as !minecraft:max_damage, the removed custom
		// name is simply absent, and the trailing 1 is the count.
		assertEquals("/give @p minecraft:diamond_sword[!minecraft:max_damage,minecraft:enchantments={enchantments:{\"minecraft:sharpness\":1}}] 1", mc.keyboardHandler.clipboard)
	}

	@Test
	fun `a component without an editor of its own is edited as a tree`() = runComposeUiTest {
		// Custom model data has no editor of its own, so the tree shows its float 1.5 and string
		// "red" as text fields.
		mc.player!!.inventory.nonEquipmentItems[0].set(DataComponents.CUSTOM_MODEL_DATA, CustomModelData(listOf(1.5f), emptyList(), listOf("red"), emptyList()))
		setContent { GameWindow() }
		openItems()
		addHeld()
		onNodeWithText("编辑").performClick()
		onNodeWithText("Data components").performClick()
		onNode(hasSetTextAction() and hasText("1.5")).performTextReplacement("2.5")
		onNode(hasSetTextAction() and hasText("red")).performTextReplacement("blue")
		onNodeWithText("Confirm").performClick()
		// Both edited leaves are written back into the component, and its other lists stay empty.
		assertEquals(CustomModelData(listOf(2.5f), emptyList(), listOf("blue"), emptyList()), ItemStackManager.items.single().value.get(DataComponents.CUSTOM_MODEL_DATA))
	}

	@Test
	fun `a lore line styled bold and red in the rich-text editor ends in the stack's lore`() = runComposeUiTest {
		// A single plain "Hello" lore line to style.
		mc.player!!.inventory.nonEquipmentItems[0].set(DataComponents.LORE, ItemLore(listOf(Component.literal("Hello"))))
		setContent { GameWindow() }
		openItems()
		addHeld()
		onNodeWithText("编辑").performClick()
		onNodeWithText("Data components").performClick()
		// the lore chip's edit button, then the line's
		inRow("Lore", hasClickAction() and !hasContentDescription("Delete")).performClick()
		// The line's own edit button inside the lore dialog.
		inRow("Hello", hasClickAction() and hasAnyAncestor(isDialog())).performClick()
		// the whole line selected backwards, then bold
		onNode(hasSetTextAction() and hasText("Hello")).performClick().performKeyInput { pressKey(Key.MoveEnd); withKeyDown(Key.ShiftLeft) { repeat(5) { pressKey(Key.DirectionLeft) } } }
		onAllNodes(isToggleable() and hasAnyAncestor(isDialog())).onFirst().performMouseInput { click() }
		// the text colour: picked in the colour picker (middle click), then applied (left click)
		onAllNodesWithText("A").onFirst().performMouseInput { moveTo(center); press(MouseButton.Tertiary); release(MouseButton.Tertiary) }
		// The hex field is the last text field on screen once the picker is open.
		onAllNodes(hasSetTextAction()).onLast().performTextReplacement("#FF5555")
		onAllNodesWithText("Confirm").onLast().performClick()
		// A left click on the same button applies the picked colour to the selection.
		onAllNodesWithText("A").onFirst().performMouseInput { click() }
		// the rich-text editor, the lore dialog, the stack editor
		repeat(3) { onAllNodesWithText("Confirm").onLast().performClick() }
		val line = ItemStackManager.items.single().value.get(DataComponents.LORE)!!.lines().single()
		// The text stays "Hello"; the style is carried by the line's only sibling.
		assertEquals("Hello", line.string)
		assertEquals(true, line.siblings.single().style.bold)
		assertEquals(0xFF5555, line.siblings.single().style.color)
	}

	/** The smallest node of [matcher] in the row of the component named [name]. */
	private fun ComposeUiTest.inRow(name: String, matcher: SemanticsMatcher): SemanticsNodeInteraction {
		// The first node with the label gives the row's vertical bounds.
		val row = onAllNodesWithText(name).fetchSemanticsNodes().first().boundsInRoot
		val nodes = onAllNodes(matcher).fetchSemanticsNodes()
		// Among matches whose centre falls within the row's height, the narrowest is taken, so a
		// small button wins over a wider container that also matches. No match throws
		// NoSuchElementException from minBy.
		return onAllNodes(matcher)[nodes.indices.filter { nodes[it].boundsInRoot.center.y in row.top..row.bottom }.minBy { nodes[it].size.width }]
	}

	@Test
	fun `give in creative puts the stack into the player's inventory`() = runComposeUiTest {
		setContent { GameWindow() }
		openItems()
		addHeld()
		// The "给予" button gives the stack to the player.
		onNodeWithText("给予").performClick()
		val inventory = mc.player!!.inventory
		// Slots 1 to 35 must hold exactly one sword; slot 0 still holds the original.
		val given = (1 until 36).map { inventory.getItem(it) }.single { it.item == Items.DIAMOND_SWORD }
		// ItemStack.matches compares item, count and components, so the given stack must be an
		// exact copy.
		assertTrue(ItemStack.matches(inventory.getItem(0), given))
	}

}
