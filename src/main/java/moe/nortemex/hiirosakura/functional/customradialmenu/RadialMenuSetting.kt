package moe.nortemex.hiirosakura.functional.customradialmenu

import moe.nortemex.hiirosakura.functional.misc.matcher.int
import moe.nortemex.hiirosakura.functional.task.QuickTickTaskExecuteScreen
import moe.nortemex.nebula.common.util.checkType
import moe.nortemex.nebula.common.util.requireKey
import moe.nortemex.nebula.common.util.requireType
import moe.nortemex.nebula.serialization.DeserializationException
import moe.nortemex.nebula.serialization.base.SerializeElement
import moe.nortemex.nebula.serialization.base.SerializeObject
import moe.nortemex.nebula.serialization.base.SerializePrimitive
import moe.nortemex.nebula.serialization.codec.Codec

/**
 * How a custom radial menu looks: its radii, corner, border and gap in dp, the options on one page,
 * and its colours as ARGB. A new menu looks like the quick execute screen.
 */
data class RadialMenuSetting(
	val innerRadius: Float = QuickTickTaskExecuteScreen.innerRadius,
	val outerRadius: Float = QuickTickTaskExecuteScreen.outerRadius,
	val optionRadius: Float = QuickTickTaskExecuteScreen.optionRadius,
	val cornerRadius: Float = QuickTickTaskExecuteScreen.cornerRadius,
	val borderWidth: Float = QuickTickTaskExecuteScreen.borderWidth,
	val gap: Float = QuickTickTaskExecuteScreen.gapDistance,
	val pageSize: Int = QuickTickTaskExecuteScreen.singlePageMaxCount,
	val outerColor: Int = QuickTickTaskExecuteScreen.outerColor,
	val innerColor: Int = QuickTickTaskExecuteScreen.innerColor,
	val borderColor: Int = QuickTickTaskExecuteScreen.idleBorderColor,
	val outerSelectedColor: Int = QuickTickTaskExecuteScreen.outerSelectedColor,
	val innerSelectedColor: Int = QuickTickTaskExecuteScreen.innerSelectedColor,
	val selectedBorderColor: Int = QuickTickTaskExecuteScreen.selectedBorderColor,
) {

	companion object : Codec<RadialMenuSetting> {
		override fun serialization(target: RadialMenuSetting): SerializeElement = SerializeObject.build {
			"inner_radius" to SerializePrimitive(target.innerRadius)
			"outer_radius" to SerializePrimitive(target.outerRadius)
			"option_radius" to SerializePrimitive(target.optionRadius)
			"corner_radius" to SerializePrimitive(target.cornerRadius)
			"border_width" to SerializePrimitive(target.borderWidth)
			"gap" to SerializePrimitive(target.gap)
			"page_size" to SerializePrimitive(target.pageSize)
			"outer_color" to SerializePrimitive(target.outerColor)
			"inner_color" to SerializePrimitive(target.innerColor)
			"border_color" to SerializePrimitive(target.borderColor)
			"outer_selected_color" to SerializePrimitive(target.outerSelectedColor)
			"inner_selected_color" to SerializePrimitive(target.innerSelectedColor)
			"selected_border_color" to SerializePrimitive(target.selectedBorderColor)
		}

		override fun deserialization(data: SerializeElement): Result<RadialMenuSetting> = DeserializationException.runCatching {
			data.checkType { obj: SerializeObject ->
				fun float(key: String) = obj.requireKey(key).checkType { p: SerializePrimitive -> p.value.requireType<Number>().toFloat() }
				fun int(key: String) = obj.requireKey(key).int
				RadialMenuSetting(
					float("inner_radius"), float("outer_radius"), float("option_radius"), float("corner_radius"),
					float("border_width"), float("gap"), int("page_size"),
					int("outer_color"), int("inner_color"), int("border_color"),
					int("outer_selected_color"), int("inner_selected_color"), int("selected_border_color"),
				)
			}
		}
	}

}
