package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.base

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import moe.nortemex.hiirosakura.ui.widget.serializereditor.SerializeElementEditor
import moe.nortemex.hiirosakura.ui.widget.truncateLines
import moe.nortemex.hiirosakura.util.keyOrUnknown
import moe.nortemex.hiirosakura.util.registryAccess
import moe.nortemex.ibukigourd.ui.toast.ToastHandler
import moe.nortemex.ibukigourd.util.NebulaOps
import moe.nortemex.nebula.serialization.base.SerializeElement
import net.minecraft.core.component.DataComponentType

private val logger = moe.nortemex.hiirosakura.util.logger("HiiroSakura/ItemEditor")

/**
 * The editor of a component with none of its own: its value encoded as a tree in the serialize
 * editor. Each edit is decoded back and handed on; an edit that does not decode (a value half
 * typed) stays in the tree until one does.
 */
@Composable
fun <T : Any> DefaultComponentWrapper(
	componentType: DataComponentType<T>,
	component: T,
	modifier: Modifier,
	remove: () -> Unit,
	onValueChange: (T) -> Unit,
) {
	val data = remember(componentType) { mutableStateOf<SerializeElement?>(null) }
	LaunchedEffect(component) { encodeComponent(componentType, component, data) }
	Column(modifier) {
		DataComponentEntryRow(componentType.keyOrUnknown, remove) {}
		data.value?.let { element ->
			SerializeElementEditor(element, {
				data.value = it
				componentType.codecOrThrow().parse(registryAccess!!.createSerializationContext(NebulaOps), it)
					.result().ifPresent(onValueChange)
			}, Modifier.padding(horizontal = 8.dp))
		}
	}
}

/**
 * Encodes the component into [data]; on failure the error is logged and its stack trace shown in a toast.
 */
private inline fun <T : Any> encodeComponent(
	componentType: DataComponentType<T>,
	component: T,
	data: MutableState<SerializeElement?>
) {
	// Any exception from the codec lookup or encoding, including a missing registry access, is
	// caught here, so encoding failures never propagate to the caller.
	runCatching {
		componentType.codecOrThrow().encodeStart(
			registryAccess!!.createSerializationContext(NebulaOps),
			component
		).getOrThrow()
	}.onSuccess {
		// On failure the previous value of data is left unchanged.
		data.value = it
	}.onFailure {
		logger.error(it.message, it)
		// Only the first eight lines of the stack trace are shown, keeping the toast small.
		ToastHandler.showContent { Text(it.stackTraceToString().truncateLines(8)) }
	}
}
