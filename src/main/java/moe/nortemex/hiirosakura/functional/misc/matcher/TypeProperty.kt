/*
 * Singleton KProperty1 that reads the type string from any ItemStackMatchEntry, not just one
 * subtype.
 */
package moe.nortemex.hiirosakura.functional.misc.matcher

import kotlin.reflect.KProperty1

private data object TypeProperty : KProperty1<ItemStackMatchEntry, String> by ItemStackMatchEntry::type
