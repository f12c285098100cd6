package moe.nortemex.hiirosakura.ui.widget.serializereditor

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import moe.nortemex.hiirosakura.HSLang
import moe.nortemex.ibukigourd.ui.icon.Icons
import moe.nortemex.ibukigourd.ui.icon.defaults.delete
import moe.nortemex.ibukigourd.ui.preset.Text

import net.minecraft.network.chat.Component

/**
 * Shared composable lambdas used by the serialize object editor.
 */
@Suppress("RemoveRedundantQualifierName")
internal object `ComposableSingletons$SerializeObjectEditorKt` {
	// Object type label
	internal val `lambda$1265294167`: @Composable (() -> Unit) = @Composable {
		// The cast throws ClassCastException at composition if objectType is not a Component, so
		// Text always receives a Component.
		val text: Component = HSLang.serializeEditor.objectType as Component
		Text(component = text)
	}

	// Delete icon
	internal val `lambda$1237062139`: @Composable (() -> Unit) = @Composable {
		// A null content description leaves the icon unannounced by accessibility services. The
		// size is fixed at 15 dp whatever the caller's layout.
		Icon(Icons.delete, null, Modifier.size(15.dp))
	}

	// Object type label
	internal val `lambda$468989926`: @Composable (() -> Unit) = @Composable {
		// This renders the same objectType label as the first lambda, so changing one does not
		// change the other.
		val text: Component = HSLang.serializeEditor.objectType as Component
		Text(component = text)
	}

	// Rename key label
	internal val `lambda$1679656006`: @Composable (() -> Unit) = @Composable {
		// The same cast rule applies to renameKey.
		val text: Component = HSLang.serializeEditor.renameKey as Component
		Text(component = text)
	}

	// Key label
	internal val `lambda$1940358423`: @Composable (() -> Unit) = @Composable {
		val text: Component = HSLang.serializeEditor.key as Component
		Text(component = text)
	}
}
