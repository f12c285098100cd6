/*
 * Singleton KProperty1 whose get(entry) returns a Tag entry's tag string through delegation.
 */
package moe.nortemex.hiirosakura.functional.misc.matcher

import kotlin.reflect.KProperty1

private data object TagProperty : KProperty1<ItemStackMatchEntry.Tag, String> by ItemStackMatchEntry.Tag::tag
