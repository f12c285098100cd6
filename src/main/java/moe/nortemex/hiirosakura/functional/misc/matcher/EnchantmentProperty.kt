/*
 * Singleton KProperty1 delegating to Enchantment::enchantment, so get(entry) returns that entry's
 * enchantment string.
 */
package moe.nortemex.hiirosakura.functional.misc.matcher

import kotlin.reflect.KProperty1

private data object EnchantmentProperty : KProperty1<ItemStackMatchEntry.Enchantment, String> by ItemStackMatchEntry.Enchantment::enchantment
