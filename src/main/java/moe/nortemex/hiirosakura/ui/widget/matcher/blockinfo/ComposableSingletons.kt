package moe.nortemex.hiirosakura.ui.widget.matcher.blockinfo

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import moe.nortemex.hiirosakura.HSLang
import moe.nortemex.hiirosakura.functional.misc.matcher.BlockInfoMatchEntry
import moe.nortemex.ibukigourd.ui.icon.Icons
import moe.nortemex.ibukigourd.ui.icon.defaults.editNote
import moe.nortemex.ibukigourd.ui.preset.Text

// Shared composable lambdas used by the block info matcher widgets.
object `ComposableSingletons$BlockInfoMatcherKt` {
    /**
     * Each lambda is built once and held for the life of the object, so every caller shares one
     * instance. The first argument is its group key and must stay unique within this object and
     * match the name suffix. Passing false marks the lambda as untracked, since it reads no
     * changing captured state.
     */
    internal val `lambda$55540039`: @Composable () -> Unit = composableLambdaInstance(
        55540039, false
    ) {
        Icon(Icons.editNote, contentDescription = null)

    }

    /**
     * The same icon appears here under a separate key, so the two call sites remain distinct
     * groups.
     */
    internal val `lambda$_136681541`: @Composable () -> Unit = composableLambdaInstance(
        -136681541, false
    ) {
        Icon(Icons.editNote, contentDescription = null)

    }

    /**
     * The text is read from the language holder on each composition.
     */
    internal val `lambda$993266975`: @Composable () -> Unit = composableLambdaInstance(
        993266975, false
    ) {
        Text(HSLang.blockInfoMatcher.title)

    }

    /**
     * Each entry title below follows the same pattern, one lambda per entry type.
     */
    internal val `lambda$1812029027`: @Composable () -> Unit = composableLambdaInstance(
        1812029027, false
    ) {
        Text(BlockInfoMatchEntry.Block.title)

    }

    internal val `lambda$_126510270`: @Composable () -> Unit = composableLambdaInstance(
        -126510270, false
    ) {
        Text(BlockInfoMatchEntry.Script.title)

    }

    internal val `lambda$_2065049567`: @Composable () -> Unit = composableLambdaInstance(
        -2065049567, false
    ) {
        Text(BlockInfoMatchEntry.Pos.title)

    }

    internal val `lambda$291378432`: @Composable () -> Unit = composableLambdaInstance(
        291378432, false
    ) {
        Text(BlockInfoMatchEntry.Tag.title)

    }

    internal val `lambda$_1647160865`: @Composable () -> Unit = composableLambdaInstance(
        -1647160865, false
    ) {
        Text(BlockInfoMatchEntry.Property.title)

    }

    internal val `lambda$1464373882`: @Composable () -> Unit = composableLambdaInstance(
        1464373882, false
    ) {
        Text(BlockInfoMatchEntry.Matcher.title)

    }
}
