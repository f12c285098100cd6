/*
 * Singleton KProperty1 that forwards every member to the componentType reference, so get(entry)
 * returns that entry's component type.
 */
package moe.nortemex.hiirosakura.functional.misc.matcher

import net.minecraft.core.component.DataComponentType
import kotlin.reflect.KProperty1

private data object ComponentTypeProperty :
    KProperty1<ItemStackMatchEntry.DataComponentType, DataComponentType<*>> by ItemStackMatchEntry.DataComponentType::componentType
