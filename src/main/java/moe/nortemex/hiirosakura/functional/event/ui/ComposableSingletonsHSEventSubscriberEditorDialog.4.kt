package moe.nortemex.hiirosakura.functional.event.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

import moe.nortemex.hiirosakura.HSLang
import moe.nortemex.hiirosakura.functional.event.EventTypes
import moe.nortemex.ibukigourd.ui.preset.Text

// Composable lambda bodies used by the event subscriber editor dialog.
@Suppress("ClassName", "ComposableLambdaParameterPosition", "ComposableEffectLifecycle")
internal object ComposableSingletonsHSEventSubscriberEditorDialogKt {
    // Label of the dialog's cancel button.
    @JvmField
    val lambda1784294511: @Composable RowScope.() -> Unit = {
        Text(HSLang.task.cancel)
    }

    // Shows the comment text of an event type id.
    @JvmField
    @Suppress("FunctionName")
    val lambda482074213Lambda01: @Composable (String) -> Unit = { id ->
        Text(EventTypes.id2TextComment(id))
    }
}
