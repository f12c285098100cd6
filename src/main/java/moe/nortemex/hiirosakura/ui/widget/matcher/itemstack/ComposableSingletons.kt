package moe.nortemex.hiirosakura.ui.widget.matcher.itemstack

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

import moe.nortemex.hiirosakura.HSLang
import moe.nortemex.hiirosakura.functional.misc.matcher.ItemStackMatchEntry
import moe.nortemex.ibukigourd.ui.icon.Icons
import moe.nortemex.ibukigourd.ui.icon.defaults.EditNote
import moe.nortemex.ibukigourd.ui.preset.Text

/**
 * Shared composable lambdas used by the item stack matcher widgets.
 */
object `ComposableSingletons$ItemStackMatcherKt` {

    /**
     * The JvmName fixes the getter's name in the bytecode. Code that calls the getter by that name
     * stops linking if it is renamed, so keep the name whenever the property changes.
     */
    @get:JvmName("getLambda\$1021963703\$moe_nortemex_hiirosakura_neoforge_26_1_2")
    internal val lambda1021963703: @Composable () -> Unit = {
        Icon(Icons.EditNote, null)
    }

    /**
     * This has the same body as the lambda above but is a separate instance, so callers that
     * reference each getter keep working.
     */
    @get:JvmName("getLambda\$_1259699231\$moe_nortemex_hiirosakura_neoforge_26_1_2")
    internal val lambda_1259699231: @Composable () -> Unit = {
        Icon(Icons.EditNote, null)
    }

    @get:JvmName("getLambda\$158636767\$moe_nortemex_hiirosakura_neoforge_26_1_2")
    internal val lambda158636767: @Composable () -> Unit = {
        Text(HSLang.itemStackMatcher.title)
    }

    /**
     * Each entry title lambda reads the title when it is composed, not when the object is created.
     */
    @get:JvmName("getLambda\$_849816861\$moe_nortemex_hiirosakura_neoforge_26_1_2")
    internal val lambda_849816861: @Composable () -> Unit = {
        Text(ItemStackMatchEntry.Item.title)
    }

    @get:JvmName("getLambda\$1506611138\$moe_nortemex_hiirosakura_neoforge_26_1_2")
    internal val lambda1506611138: @Composable () -> Unit = {
        Text(ItemStackMatchEntry.Name.title)
    }

    @get:JvmName("getLambda\$_431928159\$moe_nortemex_hiirosakura_neoforge_26_1_2")
    internal val lambda_431928159: @Composable () -> Unit = {
        Text(ItemStackMatchEntry.Script.title)
    }

    @get:JvmName("getLambda\$1924499840\$moe_nortemex_hiirosakura_neoforge_26_1_2")
    internal val lambda1924499840: @Composable () -> Unit = {
        Text(ItemStackMatchEntry.Count.title)
    }

    @get:JvmName("getLambda\$_14039457\$moe_nortemex_hiirosakura_neoforge_26_1_2")
    internal val lambda_14039457: @Composable () -> Unit = {
        Text(ItemStackMatchEntry.Rarity.title)
    }

    @get:JvmName("getLambda\$_1952578754\$moe_nortemex_hiirosakura_neoforge_26_1_2")
    internal val lambda_1952578754: @Composable () -> Unit = {
        Text(ItemStackMatchEntry.Enchantment.title)
    }

    @get:JvmName("getLambda\$403849245\$moe_nortemex_hiirosakura_neoforge_26_1_2")
    internal val lambda403849245: @Composable () -> Unit = {
        Text(ItemStackMatchEntry.Tag.title)
    }

    @get:JvmName("getLambda\$_1534690052\$moe_nortemex_hiirosakura_neoforge_26_1_2")
    internal val lambda_1534690052: @Composable () -> Unit = {
        Text(ItemStackMatchEntry.DataComponentType.title)
    }

    @get:JvmName("getLambda\$_1197472006\$moe_nortemex_hiirosakura_neoforge_26_1_2")
    internal val lambda_1197472006: @Composable () -> Unit = {
        Text(ItemStackMatchEntry.Matcher.title)
    }
}
