package moe.nortemex.hiirosakura.ui.widget

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import moe.nortemex.hiirosakura.HSLang
import moe.nortemex.ibukigourd.ui.icon.Icons
import moe.nortemex.ibukigourd.ui.icon.defaults.close
import moe.nortemex.ibukigourd.ui.preset.Text

object `ComposableSingletons$ItemSelectorKt` {

    /**
     * These four lambdas emit nothing, so their slots render empty.
     */
    internal val `lambda$1500954683`: @Composable () -> Unit = {}

    internal val `lambda$1195320154`: @Composable () -> Unit = {}

    internal val `lambda$178095875`: @Composable () -> Unit = {}

    internal val `lambda$1863995810`: @Composable () -> Unit = {}

    /**
     * The null content description gives accessibility services no label for this close icon.
     */
    internal val `lambda$866443586`: @Composable () -> Unit = {
        Icon(Icons.close, null)
    }

    /**
     * The BoxScope receiver means this can only fill a slot that provides a Box scope. It shows
     * the item-initialisation-failure text.
     */
    internal val `lambda$1297200167`: @Composable BoxScope.() -> Unit = {
        Text(HSLang.common.itemInitFailure)
    }
}
