package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.base

import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import moe.nortemex.hiirosakura.ui.widget.truncateLines
import moe.nortemex.hiirosakura.util.registryAccess
import moe.nortemex.ibukigourd.ui.toast.ToastHandler
import moe.nortemex.ibukigourd.util.NebulaOps
import moe.nortemex.nebula.serialization.base.SerializeElement
import net.minecraft.core.component.DataComponentType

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
