/*
 * Checks the hit geometry of findSectorIndex on a ring of four sectors. It also checks that
 * RadialMenu pages with the scroll wheel, routing slot clicks to onOptionClick and center clicks
 * to onEmptyClick.
 */
package moe.nortemex.hiirosakura.ui.widget.radialmenu

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.click
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performMouseInput
import androidx.compose.ui.test.runComposeUiTest
import androidx.compose.ui.unit.dp
import moe.nortemex.ibukigourd.input.MouseButton
import moe.solsanor.hiirosakura.clickSlot
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

@OptIn(ExperimentalTestApi::class)
class RadialMenuTest {

	@Test
	fun `a point hits the sector around its angle within the ring, the one across 0 degrees too, and nothing in the hole or outside`() {
		// Four quarters around a center of (100, 100); the first runs from 270 to 0 and wraps
		// across 0 degrees.
		val sectors = listOf(Sector(270f, 0f), Sector(0f, 90f), Sector(90f, 180f), Sector(180f, 270f))
		// Places a point at the given angle and radius from the center, using the same angle
		// convention as the sectors.
		fun at(degrees: Double, radius: Float) = Offset(
			(100 + radius * Math.cos(Math.toRadians(degrees))).toFloat(),
			(100 + radius * Math.sin(Math.toRadians(degrees))).toFloat(),
		)
		fun hit(degrees: Double, radius: Float) = findSectorIndex(sectors, Offset(100f, 100f), at(degrees, radius), 20f, 80f)
		// At radius 50, inside the 20..80 ring, -45 and 359 both fall in the wrapping sector 0,
		// and 45, 135 and 225 fall in sectors 1, 2 and 3.
		assertEquals(listOf(0, 0, 1, 2, 3), listOf(-45.0, 359.0, 45.0, 135.0, 225.0).map { hit(it, 50f) })
		// Radius 10 falls in the hole and radius 90 lies outside, so both give -1.
		assertEquals(listOf(-1, -1), listOf(hit(45.0, 10f), hit(45.0, 90f)))
	}

	@Test
	fun `the wheel turns to the next page and stops at the last, whose free slots are empty`() = runComposeUiTest {
		val clicks = mutableListOf<Int?>()
		setContent {
			// Nine options over 8 slots per page: page one holds 0..7 and page two holds 8 plus
			// seven free slots.
			RadialMenu(
				(0..8).toList(), rememberRadialMenuState(), 60.dp, 180.dp, 120.dp, 8.dp, 2.dp, 6f, 8,
				Color.Black, Color.Black, Color.Gray, Color.Blue, Color.Blue, Color.White,
				onOptionClick = { item, _ -> clicks += item },
				onEmptyClick = { clicks += -1 },
				optionContent = { _, _ -> },
				centerContent = {},
			)
		}
		clickSlot(0, 8)
		// Two scroll steps, but the wheel stops on page two, so slot 0 then gives 8.
		repeat(2) { onRoot().performMouseInput { scroll(1f) } }
		clickSlot(0, 8)
		// A free slot reports a null item to onOptionClick, while a click at the center goes to
		// onEmptyClick.
		clickSlot(1, 8)
		onRoot().performMouseInput { click(center) }
		assertEquals(listOf(0, 8, null, -1), clicks)
	}

}
