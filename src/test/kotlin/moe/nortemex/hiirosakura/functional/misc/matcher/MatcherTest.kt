/*
 * Tests the item and block matchers in four ways: a config group holding both matcher maps
 * survives a JSON round trip, the include and exclude rules decide a match, each item rule reads
 * its part of a stack, and block rules read the targeted block state from the client level. The
 * tests share no state except the item registry tag binding and the client level, which the block
 * test sets and clears.
 */
package moe.nortemex.hiirosakura.functional.misc.matcher

import moe.nortemex.hiirosakura.config.items.matcher.configBlockInfoItemStackMap
import moe.nortemex.hiirosakura.config.items.matcher.configItemStackMatcherMap
import moe.nortemex.hiirosakura.functional.misc.matcher.MatchEntry.MatchMode.Exclude
import moe.nortemex.nebula.config.ConfigGroup
import moe.nortemex.nebula.serialization.json.JsonDialect
import net.minecraft.client.Minecraft
import net.minecraft.client.multiplayer.ClientLevel
import net.minecraft.core.BlockPos
import net.minecraft.core.Direction
import net.minecraft.core.Holder
import net.minecraft.core.component.DataComponents
import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.tags.TagKey
import net.minecraft.network.chat.Component
import net.minecraft.resources.Identifier
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items
import net.minecraft.world.item.Rarity
import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap
import net.minecraft.world.item.enchantment.Enchantment
import net.minecraft.world.item.enchantment.ItemEnchantments
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.level.block.state.properties.Property
import net.minecraft.world.phys.BlockHitResult
import net.minecraft.world.phys.Vec3
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class MatcherTest {

	/**
	 * Builds a fresh group holding both map entries, empty by default, under fixed keys. Two
	 * instances therefore use the same keys, so a group serialized from one can be deserialized
	 * into the other.
	 */
	private class Tree {
		val group = ConfigGroup("hiirosakura")
		val matchers = configItemStackMatcherMap(group, "matcher", emptyMap())
		val pairs = configBlockInfoItemStackMap(group, "pairs", emptyMap())
	}

	/**
	 * Wraps the entries, in the given order, into one item matcher.
	 */
	private fun items(vararg entries: ItemStackMatchEntry) = ItemStackMatcher(entries.toList())

	@Test
	fun `a map of matchers is saved as JSON and read back equal`() {
		val saved = Tree()
		// Covers every item entry kind, an exclude mode, a ranged and an unranged enchantment, a
		// nested matcher and an empty matcher, so the round trip has to write and read each of
		// them.
		saved.matchers.value = mapOf(
			"all" to items(
				ItemStackMatchEntry.Item(Items.DIAMOND),
				ItemStackMatchEntry.Count(2..5, Exclude),
				ItemStackMatchEntry.Name("sword"),
				ItemStackMatchEntry.Rarity(Rarity.EPIC),
				ItemStackMatchEntry.Enchantment("minecraft:sharpness", 1..3),
				ItemStackMatchEntry.Enchantment("minecraft:mending"),
				ItemStackMatchEntry.Tag("minecraft:gems"),
				ItemStackMatchEntry.DataComponentType(DataComponents.CUSTOM_NAME, Exclude),
				ItemStackMatchEntry.Matcher(items(ItemStackMatchEntry.Script("1 + 1 == 2"))),
			),
			"empty" to ItemStackMatcher(),
		)
		// Keys of this map are block matchers and its values are item matchers; the position has a
		// negative coordinate.
		saved.pairs.value = mapOf(
			"crop" to (BlockInfoMatcher(
				listOf(
					BlockInfoMatchEntry.Block(Blocks.WHEAT),
					BlockInfoMatchEntry.Pos(BlockPos(1, -2, 3), Exclude),
					BlockInfoMatchEntry.Property("age", "7"),
					BlockInfoMatchEntry.Tag("minecraft:crops"),
					BlockInfoMatchEntry.Matcher(BlockInfoMatcher(listOf(BlockInfoMatchEntry.Script("true")))),
				)
			) to items(ItemStackMatchEntry.Item(Items.WHEAT_SEEDS)))
		)

		// A new tree starts with empty maps, so any equality after deserializing can only come
		// from the JSON.
		val loaded = Tree()
		// The group is encoded to text and decoded again, and getOrThrow turns a decode failure
		// into a test failure instead of an empty result.
		loaded.group.deserialize(JsonDialect.decode(JsonDialect.encode(saved.group.serialize())).getOrThrow())

		// This check holds only if matchers and their entries compare by value.
		assertEquals(saved.matchers.value, loaded.matchers.value)
		assertEquals(saved.pairs.value, loaded.pairs.value)
	}

	@Test
	fun `include entries admit, exclude entries keep out`() {
		val diamonds = ItemStack(Items.DIAMOND, 8)
		val stone = ItemStack(Items.STONE)

		// An empty matcher has no include entry that could admit the stack.
		assertFalse(ItemStackMatcher().match(diamonds), "an empty matcher matches nothing")

		val diamond = items(ItemStackMatchEntry.Item(Items.DIAMOND))
		assertTrue(diamond.match(diamonds))
		assertFalse(diamond.match(stone))

		// any include entry admits, any exclude entry keeps out
		val smallStacks = items(
			ItemStackMatchEntry.Item(Items.DIAMOND),
			ItemStackMatchEntry.Item(Items.STONE),
			ItemStackMatchEntry.Count(5..64, Exclude),
		)
		// Stone has a count of 1, which is outside 5..64, so its item entry admits it. The
		// diamonds have a count of 8, which is inside 5..64, so they are kept out even though an
		// item entry includes them.
		assertTrue(smallStacks.match(stone))
		assertFalse(smallStacks.match(diamonds))

		// exclude entries alone admit everything else
		val notStone = items(ItemStackMatchEntry.Item(Items.STONE, Exclude))
		// With only exclude entries, the diamonds pass because nothing excludes them.
		assertTrue(notStone.match(diamonds))
		assertFalse(notStone.match(stone))

		// a nested matcher counts as one entry
		assertFalse(items(ItemStackMatchEntry.Item(Items.DIAMOND), ItemStackMatchEntry.Matcher(notStone, Exclude)).match(diamonds))
	}

	@Test
	fun `rules read the stack's name, rarity, enchantments, components and tags`() {
		// The holder is built directly with no namespace in its id, and the test expects it to
		// match "minecraft:sharpness".
		val sharpness = Holder.Reference(Identifier.parse("sharpness"), Enchantment(Component.literal("Sharpness")))
		// The sword gets a custom name, epic rarity and sharpness at level 4; the plain sword gets
		// none of these.
		val sword = ItemStack(Items.DIAMOND_SWORD).apply {
			set(DataComponents.CUSTOM_NAME, Component.literal("Old Sword"))
			set(DataComponents.RARITY, Rarity.EPIC)
			set(DataComponents.ENCHANTMENTS, ItemEnchantments(Object2IntOpenHashMap(mapOf(sharpness to 4))))
		}
		val plain = ItemStack(Items.DIAMOND_SWORD)

		fun fits(entry: ItemStackMatchEntry, stack: ItemStack) = items(entry).match(stack)
		// "old sword" matches the name "Old Sword", so this rule compares names regardless of
		// case.
		assertTrue(fits(ItemStackMatchEntry.Name("old sword"), sword))
		assertFalse(fits(ItemStackMatchEntry.Name("old sword"), plain))
		assertTrue(fits(ItemStackMatchEntry.Rarity(Rarity.EPIC), sword))
		assertFalse(fits(ItemStackMatchEntry.Rarity(Rarity.EPIC), plain))
		assertTrue(fits(ItemStackMatchEntry.Enchantment("minecraft:sharpness"), sword))
		// Level 4 lies in 3..5 but not in 1..3; with no range, any level of the enchantment
		// matches.
		assertTrue(fits(ItemStackMatchEntry.Enchantment("minecraft:sharpness", 3..5), sword))
		assertFalse(fits(ItemStackMatchEntry.Enchantment("minecraft:sharpness", 1..3), sword))
		assertFalse(fits(ItemStackMatchEntry.Enchantment("minecraft:mending"), sword))
		assertTrue(fits(ItemStackMatchEntry.DataComponentType(DataComponents.CUSTOM_NAME), sword))
		assertFalse(fits(ItemStackMatchEntry.DataComponentType(DataComponents.CUSTOM_NAME), plain))
		// The tools tag is bound to the diamond sword before the tag checks, so the plain sword
		// matches through its item alone and a diamond does not.
		BuiltInRegistries.ITEM.bindTag(TagKey("item", Identifier.parse("tools")), Items.DIAMOND_SWORD)
		assertTrue(fits(ItemStackMatchEntry.Tag("minecraft:tools"), plain))
		assertFalse(fits(ItemStackMatchEntry.Tag("minecraft:tools"), ItemStack(Items.DIAMOND)))
		// The script's truth value decides the match.
		assertTrue(fits(ItemStackMatchEntry.Script("1 + 1 == 2"), plain))
		assertFalse(fits(ItemStackMatchEntry.Script("1 + 1 == 3"), plain))
	}

	@Test
	fun `block rules read the targeted block from the level`() {
		// The age property is built here and the wheat is stored with age 7 at pos.
		val age = Property<Int>("age")
		val pos = BlockPos(4, 64, 4)
		val level = ClientLevel().apply { setBlockAndUpdate(pos, BlockState(Blocks.WHEAT, mapOf(age to 7))) }
		// Block entries read from the game's current level, so the level is set here and always
		// cleared in finally to keep it away from other tests.
		Minecraft.getInstance().level = level
		try {
			// Only pos holds a block; elsewhere targets (0, 64, 0), which was never set.
			val info = BlockInfo(BlockHitResult(Vec3(4.5, 64.5, 4.5), Direction.UP, pos, false))
			val elsewhere = BlockInfo(BlockHitResult(Vec3(0.5, 64.5, 0.5), Direction.UP, BlockPos(0, 64, 0), false))
			val ripeCrop = BlockInfoMatcher(
				listOf(BlockInfoMatchEntry.Tag("minecraft:crops"), BlockInfoMatchEntry.Property("age", "7"), BlockInfoMatchEntry.Pos(BlockPos(0, 64, 0), Exclude))
			)
			// The wheat passes through the crops tag and age 7, and it is not at the excluded
			// position.
			assertTrue(ripeCrop.match(info))
			assertFalse(ripeCrop.match(elsewhere), "air at an excluded position")
			assertTrue(BlockInfoMatcher(listOf(BlockInfoMatchEntry.Block(Blocks.WHEAT))).match(info))
			assertFalse(BlockInfoMatcher(listOf(BlockInfoMatchEntry.Block(Blocks.WHEAT))).match(elsewhere))
			// The stored age is 7, so a rule asking for 3 fails.
			assertFalse(BlockInfoMatcher(listOf(BlockInfoMatchEntry.Property("age", "3"))).match(info))
		} finally {
			Minecraft.getInstance().level = null
		}
	}

}
