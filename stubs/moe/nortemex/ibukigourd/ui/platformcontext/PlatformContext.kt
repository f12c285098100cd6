// Stand-in for IbukiGourd's platform context: what text fields inside a game screen use for the
// clipboard, the context-menu texts and the context menu itself. The game's clipboard is the
// system one; the stand-in keeps its own, so tests never touch the desktop.
package moe.nortemex.ibukigourd.ui.platformcontext

import androidx.compose.foundation.ContextMenuRepresentation
import androidx.compose.foundation.DarkDefaultContextMenuRepresentation
import androidx.compose.foundation.LocalContextMenuRepresentation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.Clipboard
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.platform.LocalLocalization
import androidx.compose.ui.platform.PlatformLocalization

object MinecraftClipboard : Clipboard {
    private var entry: ClipEntry? = null
    override suspend fun getClipEntry() = entry
    override suspend fun setClipEntry(clipEntry: ClipEntry?) {
        entry = clipEntry
    }

    override val nativeClipboard get() = java.awt.datatransfer.Clipboard("minecraft")
}

object MinecraftPlatformLocalization : PlatformLocalization {
    override val copy = "Copy"
    override val cut = "Cut"
    override val paste = "Paste"
    override val selectAll = "Select All"
}

val Material3ContextMenuRepresentation: ContextMenuRepresentation get() = DarkDefaultContextMenuRepresentation

/** The platform context, and [values]. */
@Composable
fun IGCompositionLocalProvider(vararg values: ProvidedValue<*>, content: @Composable () -> Unit) = CompositionLocalProvider(
    LocalClipboard provides MinecraftClipboard,
    LocalLocalization provides MinecraftPlatformLocalization,
    LocalContextMenuRepresentation provides Material3ContextMenuRepresentation,
    *values,
    content = content,
)
