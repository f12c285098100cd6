/*
 * Singleton KProperty1 whose get(entry) returns a Name entry's name string through delegation.
 */
package moe.nortemex.hiirosakura.functional.misc.matcher

import kotlin.reflect.KProperty1

private data object NameProperty : KProperty1<ItemStackMatchEntry.Name, String> by ItemStackMatchEntry.Name::name
