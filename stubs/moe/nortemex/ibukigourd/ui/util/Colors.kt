// Stand-in for IbukiGourd's colour helpers: a packed ARGB colour (or a Nebula colour) as a Compose colour.
package moe.nortemex.ibukigourd.ui.util

import androidx.compose.ui.graphics.Color

fun Int.toComposeColor(): Color = Color(this)

fun moe.nortemex.nebula.common.color.Color.toComposeColor(): Color = Color(argb.toInt())
