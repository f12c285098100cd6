/*
 * Seven composable content blocks, icons and text labels, are each created once when the object
 * initializes. Each block is returned unchanged by its internal getter, so every call hands back
 * the same lambda instance.
 */
package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

import moe.nortemex.ibukigourd.lang.IGLang
import moe.nortemex.ibukigourd.ui.icon.Icons
import moe.nortemex.ibukigourd.ui.icon.defaults.add
import moe.nortemex.ibukigourd.ui.icon.defaults.editNote
import moe.nortemex.ibukigourd.ui.preset.Text

// Shared, state-free composable lambdas used by the fireworks component editor.
object `ComposableSingletons$FireworksKt` {
    /**
     * The editNote icon gets a null content description, so accessibility services read no label
     * for it.
     */
    private var `lambda$1488929203`: @Composable () -> Unit = {
        Icon(Icons.editNote, null)
    }
    /**
     * Unlike the add icon two blocks below, this one carries the localized add string as its
     * description.
     */
    private var `lambda$_1119341335`: @Composable () -> Unit = {
        Icon(Icons.add, IGLang.misc.add.string)
    }
    private var `lambda$917743208`: @Composable () -> Unit = {
        Icon(Icons.add, null)
    }
    private var `lambda$979653094`: @Composable () -> Unit = {
        Text(IGLang.misc.add)
    }
    /**
     * Renders the same edit label as the last block, but it is a separate instance with its own
     * getter.
     */
    private var `lambda$740913261`: @Composable () -> Unit = {
        Text(IGLang.misc.edit)
    }
    private var `lambda$_2069107690`: @Composable () -> Unit = {
        Text(IGLang.misc.remove)
    }
    private var `lambda$_543843212`: @Composable () -> Unit = {
        Text(IGLang.misc.edit)
    }

    /**
     * The getters only read the private vars, and nothing in this object reassigns them.
     */
    internal fun `getLambda$1488929203`(): @Composable () -> Unit {
        return `lambda$1488929203`
    }

    internal fun `getLambda$_1119341335`(): @Composable () -> Unit {
        return `lambda$_1119341335`
    }

    internal fun `getLambda$917743208`(): @Composable () -> Unit {
        return `lambda$917743208`
    }

    internal fun `getLambda$979653094`(): @Composable () -> Unit {
        return `lambda$979653094`
    }

    internal fun `getLambda$740913261`(): @Composable () -> Unit {
        return `lambda$740913261`
    }

    internal fun `getLambda$_2069107690`(): @Composable () -> Unit {
        return `lambda$_2069107690`
    }

    internal fun `getLambda$_543843212`(): @Composable () -> Unit {
        return `lambda$_543843212`
    }
}
