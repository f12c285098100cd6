package moe.nortemex.hiirosakura.ui.widget

import androidx.compose.runtime.Composable

/**
 * The dialog an add menu opens for one option. It starts from [defaultValue]'s value, hands the
 * finished value to addAction and closes through onDismiss.
 */
interface EntryEditor<T> {
	/**
	 * defaultValue is a function, so each opening can build its own value rather than share one
	 * instance.
	 */
	@Composable
	operator fun invoke(addAction: (T) -> Unit, defaultValue: () -> T, onDismiss: () -> Unit)
}

/**
 * One option of [FloatingAddButton]'s menu: its label, the value it adds, and the editor that
 * opens first (null adds the value directly).
 */
class AddMenuOption<T>(
	val text: @Composable () -> Unit,
	val defaultValue: () -> T,
	val editor: EntryEditor<T>? = null,
)
