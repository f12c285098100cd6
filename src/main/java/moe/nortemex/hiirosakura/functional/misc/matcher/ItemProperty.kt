/*
 * Singleton KProperty1 delegating to Item::item, so get(entry) returns the Minecraft Item held by
 * that entry.
 */
package moe.nortemex.hiirosakura.functional.misc.matcher

import net.minecraft.world.item.Item
import kotlin.reflect.KProperty1

private data object ItemProperty : KProperty1<ItemStackMatchEntry.Item, Item> by ItemStackMatchEntry.Item::item
