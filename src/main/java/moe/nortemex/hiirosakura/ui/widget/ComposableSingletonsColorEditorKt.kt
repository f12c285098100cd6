/*
 * Holds three composable content lambdas: an "add" text label, an add icon, and an "edit" text
 * label. Each is built once as a property of a singleton object and cast to a function taking a
 * Composer and an Int, so it can be passed wherever such content is expected.
 */
package moe.nortemex.hiirosakura.ui.widget

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.text.style.TextOverflow
import moe.nortemex.ibukigourd.text.Translatable
import moe.nortemex.ibukigourd.ui.icon.Icons
import moe.nortemex.ibukigourd.ui.icon.defaults.add
import moe.nortemex.ibukigourd.ui.preset.Text

/**
 * Covers the unchecked casts to Function2 in all three properties.
 */
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$ColorEditorKt` {
	/**
	 * No line limit is set, so the translated label wraps rather than being cut to a line count.
	 */
	internal val `lambda$_858384940`: Function2<Composer, Int, Unit> = (composableLambdaInstance(-858384940, false) @Composable {
        Text(
            Translatable("ibukigourd.misc.add"),
            overflow = TextOverflow.Clip,
            maxLines = Int.MAX_VALUE
        )
    }) as Function2<Composer, Int, Unit>
	/**
	 * With a null contentDescription, the icon gives accessibility services no label of its own.
	 */
	internal val `lambda$1645692690`: Function2<Composer, Int, Unit> = (composableLambdaInstance(1645692690, false) @Composable {
        Icon(
            Icons.add,
            contentDescription = null
        )
    }) as Function2<Composer, Int, Unit>
	/**
	 * Same text settings as the add label, but with the edit translation key.
	 */
	internal val `lambda$1021538226`: Function2<Composer, Int, Unit> = (composableLambdaInstance(1021538226, false) @Composable {
        Text(
            Translatable("ibukigourd.misc.edit"),
            overflow = TextOverflow.Clip,
            maxLines = Int.MAX_VALUE
        )
    }) as Function2<Composer, Int, Unit>
}
