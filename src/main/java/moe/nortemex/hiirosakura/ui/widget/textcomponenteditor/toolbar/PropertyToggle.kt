/*
 * Names the five text style properties that can be toggled on or off.
 */
package moe.nortemex.hiirosakura.ui.widget.textcomponenteditor.toolbar

/**
 * 可切换的文本样式属性。
 */
internal enum class PropertyToggle {
	Bold,
	Italic,
	Underlined,
	Strikethrough,
	Obfuscated,
}
