/*
 * Singleton KProperty1 delegating to Rarity::rarity, so get(entry) returns that entry's Minecraft
 * Rarity.
 */
package moe.nortemex.hiirosakura.functional.misc.matcher

import net.minecraft.world.item.Rarity
import kotlin.reflect.KProperty1

private data object RarityProperty : KProperty1<ItemStackMatchEntry.Rarity, Rarity> by ItemStackMatchEntry.Rarity::rarity
