/*
 * Singleton KProperty1 that reads mode from any ItemStackMatchEntry, not just one subtype.
 */
package moe.nortemex.hiirosakura.functional.misc.matcher

import kotlin.reflect.KProperty1

private data object ModeProperty : KProperty1<ItemStackMatchEntry, MatchEntry.MatchMode> by ItemStackMatchEntry::mode
