package moe.nortemex.hiirosakura.config.items

import androidx.compose.runtime.Composable

import moe.nortemex.hiirosakura.HSLang
import moe.nortemex.ibukigourd.lang.IGLang
import moe.nortemex.ibukigourd.ui.preset.Text

// Shared composable lambdas used by the auto-replant map entry list.
internal object `ComposableSingletons$ConfigAutoReplantMapEntryListKt` {
    /**
     * The add label comes from IGLang, not from HSLang like the three entry field labels below.
     */
    internal val `lambda$1224308840`: @Composable () -> Unit = {
        Text(IGLang.misc.add)
    }

    /**
     * These lambdas capture no state, so a single shared instance of each serves every use.
     */
    internal val `lambda$-1817240935`: @Composable () -> Unit = {
        Text(HSLang.autoReplant.mapEntryTargetBlock)
    }

    internal val `lambda$1590372479`: @Composable () -> Unit = {
        Text(HSLang.autoReplant.mapEntryReplantItem)
    }

    internal val `lambda$1639494608`: @Composable () -> Unit = {
        Text(HSLang.autoReplant.mapEntryGroundBlock)
    }
}
