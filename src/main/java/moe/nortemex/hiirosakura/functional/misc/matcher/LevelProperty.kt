/*
 * Singleton KProperty1 that reads an Enchantment entry's level range, which may be null.
 */
package moe.nortemex.hiirosakura.functional.misc.matcher

import kotlin.reflect.KProperty1

private data object LevelProperty : KProperty1<ItemStackMatchEntry.Enchantment, IntRange?> by ItemStackMatchEntry.Enchantment::level
