package moe.nortemex.hiirosakura.ui.widget.serializereditor

import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldLabelScope
import androidx.compose.runtime.Composable

/**
 * The Boolean argument is ignored, so each label shows the same fixed type name whatever value the
 * field passes.
 */
val intLabel: @Composable TextFieldLabelScope.(Boolean) -> Unit = @Composable { it: Boolean -> Text(text = "Int") }

val longLabel: @Composable TextFieldLabelScope.(Boolean) -> Unit = @Composable { it: Boolean -> Text(text = "Long") }

val floatLabel: @Composable TextFieldLabelScope.(Boolean) -> Unit = @Composable { it: Boolean -> Text(text = "Float") }

val doubleLabel: @Composable TextFieldLabelScope.(Boolean) -> Unit = @Composable { it: Boolean -> Text(text = "Double") }
