package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

import moe.nortemex.ibukigourd.ui.icon.Icons
import moe.nortemex.ibukigourd.ui.icon.defaults.EditNote

/**
 * Created once so the same icon content instance is reused whenever the editor recomposes.
 */
@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$UseEffectsKt` {
    /**
     * A null content description leaves the icon unannounced, so any accessible label must come
     * from nearby content.
     */
    internal val `lambda$399743372`: Function2<Composer, Int, Unit> = composableLambdaInstance(399743372, false, @Composable {
        Icon(
            Icons.EditNote, contentDescription = null
        )
    }) as Function2<Composer, Int, Unit>
}
