/*
 * Holds two composable renderers that show an event type id as a text label with a plain tooltip.
 * The first shows the id's text form and the second its comment form.
 */
package moe.nortemex.hiirosakura.functional.event.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import moe.nortemex.hiirosakura.functional.event.EventTypes
import moe.nortemex.ibukigourd.ui.preset.Text
import moe.nortemex.ibukigourd.ui.preset.modifier.plainTooltip

@Suppress("FunctionName")
internal object ComposableSingletonsHSEventSubscriberEditorDialogKt {

    /**
     * Converts the id once and uses that text for both the label and the tooltip.
     */
    @JvmField
    var lambda_482074213: @Composable (String) -> Unit = { it: String ->
        val text = EventTypes.id2Text(it)
        Text(
            text,
            modifier = Modifier.plainTooltip { Text(text) }
        )
    }

    /**
     * The label and the tooltip each call id2TextComment on the same item.
     */
    @JvmField
    var lambda_533653396: @Composable (String) -> Unit = { item: String ->
        val text = EventTypes.id2TextComment(item)
        Text(
            component = text,
            modifier = Modifier.Companion.plainTooltip { Text(EventTypes.id2TextComment(item)) }
        )
    }
}
