/*
 * Singleton KProperty1 whose get(entry) returns a Script entry's script string through delegation.
 */
package moe.nortemex.hiirosakura.functional.misc.matcher

import kotlin.reflect.KProperty1

private data object ScriptProperty : KProperty1<ItemStackMatchEntry.Script, String> by ItemStackMatchEntry.Script::script
