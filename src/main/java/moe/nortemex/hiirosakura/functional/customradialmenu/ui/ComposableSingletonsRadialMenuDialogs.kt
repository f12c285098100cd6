/*
 * Holds composable lambdas as fields of one object, so each is built once and every caller gets
 * the same instance instead of a new lambda on each recomposition. Every field only forwards to a
 * private function with the same name plus "Content", which emits the actual UI. The fields differ
 * only in receiver: no receiver, TextFieldLabelScope, or RowScope.
 */
package moe.nortemex.hiirosakura.functional.customradialmenu.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TextFieldLabelScope
import androidx.compose.runtime.Composable
import moe.nortemex.hiirosakura.HSLang
import moe.nortemex.ibukigourd.ui.preset.Text

object ComposableSingletonsRadialMenuDialogs {

    /**
     * This is the one field whose body is shown here. It emits the translated add label through
     * lambda495051770Content.
     */
    internal val lambda495051770: @Composable () -> Unit = { lambda495051770Content() }

    /**
     * The TextFieldLabelScope receiver lets this lambda fill slots typed as Material3 text field
     * label content.
     */
    internal val lambda366140428: @Composable TextFieldLabelScope.() -> Unit = { lambda366140428Content() }

    /**
     * The RowScope receiver lets content placed in row-typed slots use row-only modifiers such as
     * weight.
     */
    internal val lambda1391053228: @Composable RowScope.() -> Unit = { lambda1391053228Content() }

    internal val lambda670173050: @Composable RowScope.() -> Unit = { lambda670173050Content() }

    internal val lambda1382363331: @Composable () -> Unit = { lambda1382363331Content() }

    internal val lambda906362543: @Composable RowScope.() -> Unit = { lambda906362543Content() }

    internal val lambda1778811581: @Composable RowScope.() -> Unit = { lambda1778811581Content() }

    internal val lambda1965241709: @Composable () -> Unit = { lambda1965241709Content() }

    internal val lambda1082213220: @Composable () -> Unit = { lambda1082213220Content() }

    internal val lambda111987667: @Composable () -> Unit = { lambda111987667Content() }

    internal val lambda1937623444: @Composable () -> Unit = { lambda1937623444Content() }

    internal val lambda531708075: @Composable () -> Unit = { lambda531708075Content() }

    internal val lambda1293927702: @Composable () -> Unit = { lambda1293927702Content() }

    internal val lambda1175403817: @Composable () -> Unit = { lambda1175403817Content() }

    internal val lambda1231016865: @Composable RowScope.() -> Unit = { lambda1231016865Content() }

    internal val lambda72943853: @Composable RowScope.() -> Unit = { lambda72943853Content() }

    internal val lambda703479727: @Composable RowScope.() -> Unit = { lambda703479727Content() }

    internal val lambda1141578143: @Composable RowScope.() -> Unit = { lambda1141578143Content() }

    internal val lambda1913095876: @Composable () -> Unit = { lambda1913095876Content() }

    // Translated "add" label, with a tooltip when the text carries a hover event
    @Composable
    private fun lambda495051770Content() {
        Text(HSLang.customRadialMenu.add)
    }
}
