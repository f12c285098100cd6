package moe.nortemex.hiirosakura.config.items

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import moe.nortemex.hiirosakura.HSLang
import moe.nortemex.hiirosakura.functional.gameplay.chaindoors.ChainStrategy
import moe.nortemex.ibukigourd.lang.IGLang
import moe.nortemex.ibukigourd.ui.icon.Icons
import moe.nortemex.ibukigourd.ui.icon.defaults.editNote
import moe.nortemex.ibukigourd.ui.preset.Text
import moe.nortemex.ibukigourd.ui.preset.modifier.plainTooltip

/**
 * Holds the fixed composable lambdas used by the chain-doors rule list, created once at class load
 * so each recomposition reuses the same instance instead of allocating a new one.
 */
object ComposableSingletonsConfigChainDoorsRuleListKt {

    /**
     * Confirm and cancel labels appear twice, as separate instances, so each dialog's buttons keep
     * their own lambda.
     */
    internal val lambda1728140816: @Composable RowScope.() -> Unit = {
        Text(IGLang.misc.confirm)
    }

    internal val lambda778558252: @Composable RowScope.() -> Unit = {
        Text(IGLang.misc.cancel)
    }

    internal val lambdaNeg1914274322: @Composable RowScope.() -> Unit = {
        Text(IGLang.misc.confirm)
    }

    internal val lambdaNeg967677422: @Composable RowScope.() -> Unit = {
        Text(IGLang.misc.cancel)
    }

    /**
     * Null content description: the icon is treated as decorative and gives accessibility services
     * no label.
     */
    internal val lambda1794184609: @Composable () -> Unit = {
        Icon(Icons.editNote, null)
    }

    internal val lambda913410199: @Composable () -> Unit = {
        Text(HSLang.chainDoors.strategy)
    }

    internal val lambdaNeg399951592: @Composable () -> Unit = {
        Text(HSLang.chainDoors.originDoor)
    }

    internal val lambdaNeg1874376959: @Composable () -> Unit = {
        Text(HSLang.chainDoors.chainDoor)
    }

    internal val lambda1958127559: @Composable () -> Unit = {
        Text(IGLang.misc.add)
    }

    internal val lambda1709986698: @Composable () -> Unit = {
        Text(ChainStrategy.Neighborhood.hoverText)
    }

    // Strategy name whose tooltip shows the strategy's hover text
    internal val lambdaNeg1363983231: @Composable () -> Unit = {
        Text(ChainStrategy.Neighborhood.text, Modifier.plainTooltip { lambda1709986698() })
    }

    internal val lambda879401971: @Composable () -> Unit = {
        Text(ChainStrategy.Recursive.hoverText)
    }

    /**
     * Same pairing as the Neighborhood entry: the strategy name is shown, and its hover text
     * appears only in the tooltip.
     */
    internal val lambda1731799850: @Composable () -> Unit = {
        Text(ChainStrategy.Recursive.text, Modifier.plainTooltip { lambda879401971() })
    }
}
