package moe.nortemex.hiirosakura.functional.itemeditor

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import net.minecraft.core.component.DataComponentType
import net.minecraft.core.component.PatchedDataComponentMap

/**
 * The stack editor's components: what is read through it is observed, so a change (a component's
 * editor, its removal, another item's prototype) redraws what shows it.
 */
class ObservableDataComponentMap(delegate: PatchedDataComponentMap) {

	/**
	 * Bumped on every change. Reading it in [delegate]'s getter makes whatever reads the map
	 * recompose when it changes, since the map itself is not observed.
	 */
	private var changes by mutableIntStateOf(0)

	/** The components; set anew when the item type changes. */
	var delegate: PatchedDataComponentMap = delegate
		get() = field.also { changes }
		set(value) {
			field = value
			changes++
		}

	/**
	 * Goes through [delegate]'s getter, so the read is observed.
	 */
	fun get(type: DataComponentType<*>): Any? = delegate.get(type)

	fun keySet(): Set<DataComponentType<*>> = delegate.keySet()

	/** Removes the component of [type] (one of the prototype's is marked removed). */
	fun componentRemove(type: DataComponentType<*>): () -> Unit = {
		delegate.remove(type)
		changes++
	}

	/** Sets the component of [type]. */
	@Suppress("UNCHECKED_CAST")
	fun componentUpdate(type: DataComponentType<*>): (Any?) -> Unit = {
		delegate.set(type as DataComponentType<Any?>, it)
		changes++
	}
}
