package moe.nortemex.hiirosakura.ui.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * One width for the segmented buttons of [items], so each fits the widest label in [style]: the
 * text, the check icon a selected button shows (18dp and 8dp of space), and 12dp on each side.
 */
@Composable
fun <T> rememberSegmentedButtonWidth(items: List<T>, style: TextStyle, toText: (T) -> AnnotatedString): Dp {
	val measurer = rememberTextMeasurer()
	val density = LocalDensity.current
	// Keyed on items, style and density, so a new list, style or density remeasures. A change in
	// toText alone does not.
	return remember(items, style, density) {
		// An empty items list gives 0, so the width is just the 50dp of fixed space.
		val widest = items.maxOfOrNull { measurer.measure(toText(it), style).size.width } ?: 0
		// The measured width is in pixels. A widest label of 120px at density 2 gives 60dp + 18 +
		// 8 + 24 = 110dp.
		with(density) { widest.toDp() } + 18.dp + 8.dp + 24.dp
	}
}
