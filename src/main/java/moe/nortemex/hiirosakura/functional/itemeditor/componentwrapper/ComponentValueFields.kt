package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper

import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

import java.util.Optional

/**
 * A text field for one value of a component: a text that [parse]s hands its value to
 * [onValueChange], one that does not is shown as an error and changes nothing. A value changed from
 * outside replaces the text.
 */
@Composable
internal fun <T> ComponentValueField(
	value: T,
	onValueChange: (T) -> Unit,
	parse: (String) -> T?,
	label: @Composable () -> Unit,
	modifier: Modifier = Modifier,
	format: (T) -> String = { it.toString() },
) {
	var text by remember { mutableStateOf(format(value)) }
	LaunchedEffect(value) {
		if (parse(text) != value) text = format(value)
	}
	OutlinedTextField(
		text,
		{
			text = it
			parse(it)?.let(onValueChange)
		},
		modifier,
		label = label,
		singleLine = true,
		isError = parse(text) == null,
	)
}

@Composable
internal fun ComponentIntField(value: Int, onValueChange: (Int) -> Unit, range: IntRange, label: @Composable () -> Unit, modifier: Modifier = Modifier) =
	ComponentValueField(value, onValueChange, { it.trim().toIntOrNull()?.takeIf { v -> v in range } }, label, modifier)

@Composable
internal fun ComponentFloatField(
	value: Float,
	onValueChange: (Float) -> Unit,
	range: ClosedFloatingPointRange<Float>,
	label: @Composable () -> Unit,
	modifier: Modifier = Modifier,
) = ComponentValueField(value, onValueChange, { it.trim().toFloatOrNull()?.takeIf { v -> v in range } }, label, modifier)

/** An empty text stands for no value. */
@Composable
internal fun ComponentOptionalFloatField(
	value: Optional<Float>,
	onValueChange: (Optional<Float>) -> Unit,
	range: ClosedFloatingPointRange<Float>,
	label: @Composable () -> Unit,
	modifier: Modifier = Modifier,
) = ComponentValueField(
	value, onValueChange,
	{ if (it.isBlank()) Optional.empty() else it.trim().toFloatOrNull()?.takeIf { v -> v in range }?.let { v -> Optional.of(v) } },
	label, modifier,
	{ it.map(Float::toString).orElse("") },
)
