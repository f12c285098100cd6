/*
 * Draws the rich-text editor's row of style controls and turns each click into a SliceStylePatch.
 * On each render it reads the current selection. If the selection is not collapsed, it builds a
 * style summary from the slices and highlights that; otherwise it shows the editor's default
 * style. The five on/off buttons go through applyToggle, while the color and clear controls call
 * applyStyleAction directly. applyStyleAction alone decides whether a patch edits the selected
 * text or the default style.
 */
package moe.nortemex.hiirosakura.ui.widget.textcomponenteditor.toolbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import moe.nortemex.hiirosakura.HSLang
import moe.nortemex.hiirosakura.ui.icon.defaults.formatBold
import moe.nortemex.hiirosakura.ui.icon.defaults.formatClear
import moe.nortemex.hiirosakura.ui.icon.defaults.formatItalic
import moe.nortemex.hiirosakura.ui.icon.defaults.formatStrikethrough
import moe.nortemex.hiirosakura.ui.icon.defaults.formatUnderlined
import moe.nortemex.hiirosakura.ui.icon.defaults.help
import moe.nortemex.hiirosakura.ui.icon.defaults.questionMark
import moe.nortemex.hiirosakura.ui.widget.textcomponenteditor.PropertyPatch
import moe.nortemex.hiirosakura.ui.widget.textcomponenteditor.RichTextEditorState
import moe.nortemex.hiirosakura.ui.widget.textcomponenteditor.SliceStylePatch
import moe.nortemex.hiirosakura.ui.widget.textcomponenteditor.computeSelectionStyleState
import moe.nortemex.hiirosakura.ui.widget.textcomponenteditor.StyleProperty
import moe.nortemex.ibukigourd.ui.icon.Icons
import moe.nortemex.ibukigourd.ui.preset.Text
import moe.nortemex.ibukigourd.ui.preset.modifier.plainTooltip
import moe.nortemex.nebula.common.color.Color
import moe.nortemex.nebula.common.color.Colors
import net.minecraft.network.chat.Component

/** 编辑器工具栏，响应选区变化更新高亮并在选区上应用样式补丁 */
@Composable
fun RichTextEditorToolbar(
    state: RichTextEditorState,
    modifier: Modifier = Modifier,
) {
    // This value is read from state on every recomposition. The click handlers below read the
    // selection again when they run instead of capturing this value.
    val selection = state.textState.selection
    // A selection made backwards counts too. Keep this test the same as in applyToggle and
    // applyStyleAction, or the highlight and the action will disagree.
    val hasSelection = !selection.collapsed

    // Keyed on both selection and slices, so the summary is rebuilt when the selection moves or
    // when a style change rewrites the slices. With a caret it stays null, so every effective
    // value below falls back to the default style.
    val selectionStyleState = remember(selection, state.slices) {
        if (hasSelection) computeSelectionStyleState(state.slices, selection)
        else null
    }

    // 当无选区时使用 defaultStyle 来显示效果
    val effectiveBold = selectionStyleState?.bold ?: state.defaultStyle.bold
    val effectiveItalic = selectionStyleState?.italic ?: state.defaultStyle.italic
    val effectiveUnderlined = selectionStyleState?.underlined ?: state.defaultStyle.underlined
    val effectiveStrikethrough = selectionStyleState?.strikethrough ?: state.defaultStyle.strikethrough
    val effectiveObfuscated = selectionStyleState?.obfuscated ?: state.defaultStyle.obfuscated
    val effectiveColor = selectionStyleState?.color ?: state.defaultStyle.color
    val effectiveShadowColor = selectionStyleState?.shadowColor ?: state.defaultStyle.shadowColor

    // 延迟应用：颜色选择器临时状态
    var pendingTextColor by remember { mutableStateOf(Colors.WHITE) }
    // Both pending colors are remembered without keys, so they survive recomposition and selection
    // changes. onApply uses whatever color is pending at click time, not the selection's current
    // color. The shadow color starts at a fixed constant.
    var pendingShadowColor by remember { mutableStateOf(Color(0xFF3F003Fu)) }

    // SpaceBetween keeps the group of style controls at the start of the row and pushes the help
    // button to the far end.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        // The style controls sit 8 dp apart. Their highlight comes from the selection summary or
        // the default style, and the clear button always receives Unset, so its look never follows
        // the selection.
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // 加粗
            FormatButton(
                current = if (selectionStyleState != null && selectionStyleState.bold == null) null else effectiveBold,
                onToggle = { applyToggle(state, PropertyToggle.Bold) },
                onUnset = { applyStyleAction(state, SliceStylePatch(boldProperty = PropertyPatch.Replace(StyleProperty.Unset))) },
                tooltip = { boldText() },
                content = { boldIcon() },
            )

            // 斜体
            FormatButton(
                current = if (selectionStyleState != null && selectionStyleState.italic == null) null else effectiveItalic,
                onToggle = { applyToggle(state, PropertyToggle.Italic) },
                onUnset = { applyStyleAction(state, SliceStylePatch(italicProperty = PropertyPatch.Replace(StyleProperty.Unset))) },
                tooltip = { italicText() },
                content = { italicIcon() },
            )

            // 下划线
            FormatButton(
                current = if (selectionStyleState != null && selectionStyleState.underlined == null) null else effectiveUnderlined,
                onToggle = { applyToggle(state, PropertyToggle.Underlined) },
                onUnset = { applyStyleAction(state, SliceStylePatch(underlinedProperty = PropertyPatch.Replace(StyleProperty.Unset))) },
                tooltip = { underlinedText() },
                content = { underlinedIcon() },
            )

            // 删除线
            FormatButton(
                current = if (selectionStyleState != null && selectionStyleState.strikethrough == null) null else effectiveStrikethrough,
                onToggle = { applyToggle(state, PropertyToggle.Strikethrough) },
                onUnset = { applyStyleAction(state, SliceStylePatch(strikethroughProperty = PropertyPatch.Replace(StyleProperty.Unset))) },
                tooltip = { strikethroughText() },
                content = { strikethroughIcon() },
            )

            // 乱码
            FormatButton(
                current = if (selectionStyleState != null && selectionStyleState.obfuscated == null) null else effectiveObfuscated,
                onToggle = { applyToggle(state, PropertyToggle.Obfuscated) },
                onUnset = { applyStyleAction(state, SliceStylePatch(obfuscatedProperty = PropertyPatch.Replace(StyleProperty.Unset))) },
                tooltip = { obfuscatedText() },
                content = { questionMarkIcon() },
            )

            // 颜色选择
            ColorStyleControl(
                current = if (selectionStyleState != null && selectionStyleState.color == null) null else effectiveColor,
                pendingColor = pendingTextColor,
                onPendingColorChange = { pendingTextColor = it },
                onApply = {
                    applyStyleAction(state, SliceStylePatch(colorProperty = PropertyPatch.Replace(StyleProperty.Set(pendingTextColor))))
                },
                onUnset = {
                    applyStyleAction(state, SliceStylePatch(colorProperty = PropertyPatch.Replace(StyleProperty.Unset)))
                },
                isShadow = false,
                tooltip = { textColorText() },
                content = { Text("A") },
            )

            // 阴影颜色
            ColorStyleControl(
                current = if (selectionStyleState != null && selectionStyleState.shadowColor == null) null else effectiveShadowColor,
                pendingColor = pendingShadowColor,
                onPendingColorChange = { pendingShadowColor = it },
                onApply = {
                    applyStyleAction(state, SliceStylePatch(shadowColorProperty = PropertyPatch.Replace(StyleProperty.Set(pendingShadowColor))))
                },
                onUnset = {
                    applyStyleAction(state, SliceStylePatch(shadowColorProperty = PropertyPatch.Replace(StyleProperty.Unset)))
                },
                isShadow = true,
                tooltip = { shadowColorText() },
                content = { Text("A") },
            )

            // 清除样式
            FormatButton(
                current = StyleProperty.Unset,
                onToggle = { applyStyleAction(state, SliceStylePatch.clear) },
                onUnset = { applyStyleAction(state, SliceStylePatch.unset) },
                tooltip = { clearStyleText() },
                content = { clearIcon() },
            )
        }

        // How the buttons are used, as the help icon's tooltip
        IconButton(
            onClick = {},
            modifier = Modifier.plainTooltip { helpTipText() },
        ) {
            helpIcon()
        }
    }
}

/** 根据选区状态智能切换加粗/斜体等布尔属性 */
internal fun applyToggle(state: RichTextEditorState, toggle: PropertyToggle) {
    // The selection and slices are read again at click time instead of reusing the toolbar's
    // remembered summary, so the toggle is decided against the state as it is now.
    val sel = state.textState.selection
    val hasSel = !sel.collapsed
    val current = if (hasSel) {
        val currentStyle = computeSelectionStyleState(state.slices, sel)
        // These when expressions are exhaustive over PropertyToggle, so a new toggle needs a
        // branch here, in the default-style branch below and in the patch mapping.
        when (toggle) {
            PropertyToggle.Bold -> currentStyle.bold
            PropertyToggle.Italic -> currentStyle.italic
            PropertyToggle.Underlined -> currentStyle.underlined
            PropertyToggle.Strikethrough -> currentStyle.strikethrough
            PropertyToggle.Obfuscated -> currentStyle.obfuscated
        }
    } else {
        // With a caret, the toggle starts from the default style, which is the same value the
        // toolbar highlights in that case.
        when (toggle) {
            PropertyToggle.Bold -> state.defaultStyle.bold
            PropertyToggle.Italic -> state.defaultStyle.italic
            PropertyToggle.Underlined -> state.defaultStyle.underlined
            PropertyToggle.Strikethrough -> state.defaultStyle.strikethrough
            PropertyToggle.Obfuscated -> state.defaultStyle.obfuscated
        }
    }
    // Decision table: null goes to Set(true), Set(true) goes to None, and any other value, such as
    // None, Unset or Set(false), goes to Set(true). For example, a selection whose bold reads null
    // becomes Set(true) on the first click and None on the second. Toggling off gives None, never
    // Unset; Unset comes only from a button's unset action.
    val target = when {
        current == null -> StyleProperty.Set(true)
        current is StyleProperty.Set && current.value -> StyleProperty.None
        else -> StyleProperty.Set(true)
    }
    // Only the field for this one property is filled in; every other SliceStylePatch field keeps
    // its default argument.
    val patch = when (toggle) {
        PropertyToggle.Bold -> SliceStylePatch(boldProperty = PropertyPatch.Replace(target))
        PropertyToggle.Italic -> SliceStylePatch(italicProperty = PropertyPatch.Replace(target))
        PropertyToggle.Underlined -> SliceStylePatch(underlinedProperty = PropertyPatch.Replace(target))
        PropertyToggle.Strikethrough -> SliceStylePatch(strikethroughProperty = PropertyPatch.Replace(target))
        PropertyToggle.Obfuscated -> SliceStylePatch(obfuscatedProperty = PropertyPatch.Replace(target))
    }
    // Routing through applyStyleAction means a collapsed selection receives the same patch,
    // applied to the default style instead.
    applyStyleAction(state, patch)
}

/** 根据是否有选区决定应用到选中区域还是修改默认样式 */
private fun applyStyleAction(state: RichTextEditorState, patch: SliceStylePatch) {
    // With no selection (a caret), the patch changes the default style instead of the text.
    val sel = state.textState.selection
    if (!sel.collapsed) {
        // The patch goes to the selection exactly as stored in the text state, whether it was made
        // forwards or backwards.
        state.applyStyle(sel, patch)
    } else {
        // This is the style the toolbar shows and toggles whenever the selection is collapsed, so
        // updating it keeps the highlight and the next toggle in step.
        state.updateDefaultStyle(patch)
    }
}

// Renders a component as text; its hover event, if any, becomes a tooltip on the text.
private @Composable fun toolbarText(component: Component) {
    // Every toolbar label goes through this one function, so a change to how labels are drawn
    // lands here once.
    Text(component)
}

/**
 * Each label function wraps a localized component from HSLang. Each icon function passes a null
 * content description, so the button's name comes only from its matching label.
 */
private @Composable fun boldText() = toolbarText(HSLang.textEditor.bold)

private @Composable fun boldIcon() = Icon(Icons.formatBold, null)

private @Composable fun italicText() = toolbarText(HSLang.textEditor.italic)

private @Composable fun italicIcon() = Icon(Icons.formatItalic, null)

private @Composable fun underlinedText() = toolbarText(HSLang.textEditor.underlined)

private @Composable fun underlinedIcon() = Icon(Icons.formatUnderlined, null)

private @Composable fun strikethroughText() = toolbarText(HSLang.textEditor.strikethrough)

private @Composable fun strikethroughIcon() = Icon(Icons.formatStrikethrough, null)

private @Composable fun obfuscatedText() = toolbarText(HSLang.textEditor.obfuscated)

private @Composable fun questionMarkIcon() = Icon(Icons.questionMark, null)

/**
 * Both color controls show the letter A as content. They differ only in this label, in the pending
 * color they edit and in isShadow.
 */
private @Composable fun textColorText() = toolbarText(HSLang.textEditor.textColor)

private @Composable fun shadowColorText() = toolbarText(HSLang.textEditor.shadowColor)

/**
 * Label for the clear control. Its click applies SliceStylePatch.clear and its unset action
 * applies SliceStylePatch.unset, both through applyStyleAction.
 */
private @Composable fun clearStyleText() = toolbarText(HSLang.textEditor.clearStyle)

private @Composable fun clearIcon() = Icon(Icons.formatClear, null)

/**
 * Text for the help button's tooltip, which explains how the toolbar's buttons are used.
 */
private @Composable fun helpTipText() = toolbarText(HSLang.textEditor.helpTip)

private @Composable fun helpIcon() = Icon(Icons.help, null)
