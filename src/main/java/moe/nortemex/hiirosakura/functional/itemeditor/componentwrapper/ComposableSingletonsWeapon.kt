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
internal object `ComposableSingletons$WeaponKt` {
    /**
     * The integer key identifies this group to Compose. Passing false means it captures nothing
     * that must be tracked.
     */
    internal val `lambda$923758669`: Function2<Composer, Int, Unit> = composableLambdaInstance(923758669, false, @Composable {
        Icon(
            Icons.EditNote, contentDescription = null
        )
    }) as Function2<Composer, Int, Unit>
}
