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

/**
 * Shared composable lambdas of the serialize array editor that capture no state.
 */
internal object `ComposableSingletons$SerializeArrayEditorKt` {

    /**
     * Renders the localized array type label; it takes no parameters, so one instance serves every
     * call.
     */
    internal val `lambda$-483621331`: @Composable () -> Unit = {
        Text(HSLang.serializeEditor.arrayType)
    }

    /**
     * The icon passes a null content description, so accessibility services skip it, and it is
     * fixed at 15 dp regardless of surrounding layout.
     */
    internal val `lambda$506540276`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.delete,
            contentDescription = null,
            modifier = Modifier.size(15.dp)
        )
    }

    /**
     * Same label as the other array type lambda, but kept as a separate instance.
     */
    internal val `lambda$-1321418822`: @Composable () -> Unit = {
        Text(HSLang.serializeEditor.arrayType)
    }
}
