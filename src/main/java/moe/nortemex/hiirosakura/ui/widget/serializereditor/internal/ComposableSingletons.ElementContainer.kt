package moe.nortemex.hiirosakura.ui.widget.serializereditor.internal

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import moe.nortemex.ibukigourd.ui.icon.Icons
import moe.nortemex.ibukigourd.ui.icon.defaults.add

/**
 * Shared "add" icon content held in one top-level value so callers reuse the same lambda. A null
 * description marks the icon as decorative.
 */
internal val lambda: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.add,
        contentDescription = null,
        modifier = Modifier.size(16.dp)
    )
}
