/*
 * Singleton KProperty1 whose get(entry) returns a Count entry's count IntRange through delegation.
 */
package moe.nortemex.hiirosakura.functional.misc.matcher

import kotlin.reflect.KProperty1

private data object CountProperty : KProperty1<ItemStackMatchEntry.Count, IntRange> by ItemStackMatchEntry.Count::count
