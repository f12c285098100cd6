/*
 * Singleton KProperty1 delegating to Matcher::matcher, so get(entry) returns the entry's nested
 * ItemStackMatcher.
 */
package moe.nortemex.hiirosakura.functional.misc.matcher

import kotlin.reflect.KProperty1

private data object MatcherProperty : KProperty1<ItemStackMatchEntry.Matcher, ItemStackMatcher> by ItemStackMatchEntry.Matcher::matcher
