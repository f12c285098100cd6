package moe.nortemex.hiirosakura.ui.widget.textcomponenteditor.toolbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

import moe.nortemex.ibukigourd.lang.IGLang
import moe.nortemex.ibukigourd.ui.preset.Text

// Content of the cancel and confirm TextButtons in ColorStyleControl.
internal object `ComposableSingletons$ColorStyleControlKt` {

    /**
     * Held in a property so the same lambda instance is reused across recompositions rather than
     * rebuilt each time.
     */
    val `lambda$1356410494`: @Composable RowScope.() -> Unit = {
        Text(IGLang.misc.cancel)
    }

    /**
     * Label comes from IGLang, so the button text follows the active language.
     */
    val `lambda$1493910916`: @Composable RowScope.() -> Unit = {
        Text(IGLang.misc.confirm)
    }
}
