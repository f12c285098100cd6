package moe.nortemex.hiirosakura.functional.itemeditor

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import moe.nortemex.hiirosakura.HSLang
import moe.nortemex.ibukigourd.text.InlineStyleText
import moe.nortemex.ibukigourd.ui.icon.Icons
import moe.nortemex.ibukigourd.ui.icon.defaults.editNote
import moe.nortemex.ibukigourd.ui.preset.modifier.plainTooltip
import moe.nortemex.ibukigourd.ui.preset.toAnnotatedString
import net.minecraft.network.chat.HoverEvent

@Composable
private fun titleText() {
    // `with` puts the HSLang entry in scope as the receiver, so `toAnnotatedString()` and `style`
    // below both refer to that entry.
    with(HSLang.itemEditor.title) {
        Text(text = toAnnotatedString(),
             modifier = when (val hover = style.hoverEvent) {
                 null -> Modifier
                 is HoverEvent.ShowText -> Modifier.plainTooltip(InlineStyleText(hover.value().string))
                 is HoverEvent.ShowItem -> Modifier.plainTooltip {
                     // A ShowItem hover shows only the item's hover name as a single line, not its
                     // full tooltip.
                     Text(text = hover.item().hoverName.toAnnotatedString())
                 }

                 is HoverEvent.ShowEntity -> Modifier.plainTooltip {
                     // A ShowEntity hover shows one Text per tooltip line, in order; an empty line
                     // list gives an empty tooltip.
                     hover.entity().tooltipLines.forEach { Text(it.toAnnotatedString()) }
                 }

                 is HoverEvent.EntityTooltipInfo -> Modifier.plainTooltip {
                     hover.tooltipLines.forEach { Text(it.toAnnotatedString()) }
                 }

                 else -> Modifier
             })
    }
}

@Composable
private fun itemTypeText() {
    with(HSLang.itemEditor.itemType) {
        // Same hover-to-tooltip mapping as titleText, applied to the itemType entry.
        Text(text = toAnnotatedString(),
             modifier = when (val hover = style.hoverEvent) {
                 null -> Modifier
                 is HoverEvent.ShowText -> Modifier.plainTooltip(InlineStyleText(hover.value().string))
                 is HoverEvent.ShowItem -> Modifier.plainTooltip {
                     Text(text = hover.item().hoverName.toAnnotatedString())
                 }

                 is HoverEvent.ShowEntity -> Modifier.plainTooltip {
                     hover.entity().tooltipLines.forEach { Text(it.toAnnotatedString()) }
                 }

                 is HoverEvent.EntityTooltipInfo -> Modifier.plainTooltip {
                     hover.tooltipLines.forEach { Text(it.toAnnotatedString()) }
                 }

                 else -> Modifier
             })
    }
}

/**
 * Read as a composable getter, so each read emits a new Icon into the composition that reads it.
 * contentDescription is null, so accessibility services do not announce the icon.
 */
private val editIcon
    @Composable
    get() = Icon(Icons.editNote, contentDescription = null)

private val emptyEditorContentA: @Composable () -> Unit = {}
private val emptyEditorContentB: @Composable () -> Unit = {}

@Composable
private fun itemPreviewText() {
    with(HSLang.itemEditor.itemPreview) {
        // Same hover-to-tooltip mapping as titleText, applied to the itemPreview entry.
        Text(text = toAnnotatedString(),
             modifier = when (val hover = style.hoverEvent) {
                 null -> Modifier
                 is HoverEvent.ShowText -> Modifier.plainTooltip(InlineStyleText(hover.value().string))
                 is HoverEvent.ShowItem -> Modifier.plainTooltip {
                     Text(text = hover.item().hoverName.toAnnotatedString())
                 }

                 is HoverEvent.ShowEntity -> Modifier.plainTooltip {
                     hover.entity().tooltipLines.forEach { Text(it.toAnnotatedString()) }
                 }

                 is HoverEvent.EntityTooltipInfo -> Modifier.plainTooltip {
                     hover.tooltipLines.forEach { Text(it.toAnnotatedString()) }
                 }

                 else -> Modifier
             })
    }
}

@Composable
private fun addItemComponentText() {
    with(HSLang.itemEditor.addItemComponent) {
        // Same hover-to-tooltip mapping as titleText, applied to the addItemComponent entry.
        Text(text = toAnnotatedString(),
             modifier = when (val hover = style.hoverEvent) {
                 null -> Modifier
                 is HoverEvent.ShowText -> Modifier.plainTooltip(InlineStyleText(hover.value().string))
                 is HoverEvent.ShowItem -> Modifier.plainTooltip {
                     Text(text = hover.item().hoverName.toAnnotatedString())
                 }

                 is HoverEvent.ShowEntity -> Modifier.plainTooltip {
                     hover.entity().tooltipLines.forEach { Text(it.toAnnotatedString()) }
                 }

                 is HoverEvent.EntityTooltipInfo -> Modifier.plainTooltip {
                     hover.tooltipLines.forEach { Text(it.toAnnotatedString()) }
                 }

                 else -> Modifier
             })
    }
}

@Composable
private fun rootTypeText() {
    with(HSLang.itemEditor.rootType) {
        // Same hover-to-tooltip mapping as titleText, applied to the rootType entry.
        Text(text = toAnnotatedString(),
             modifier = when (val hover = style.hoverEvent) {
                 null -> Modifier
                 is HoverEvent.ShowText -> Modifier.plainTooltip(InlineStyleText(hover.value().string))
                 is HoverEvent.ShowItem -> Modifier.plainTooltip {
                     Text(text = hover.item().hoverName.toAnnotatedString())
                 }

                 is HoverEvent.ShowEntity -> Modifier.plainTooltip {
                     hover.entity().tooltipLines.forEach { Text(it.toAnnotatedString()) }
                 }

                 is HoverEvent.EntityTooltipInfo -> Modifier.plainTooltip {
                     hover.tooltipLines.forEach { Text(it.toAnnotatedString()) }
                 }

                 else -> Modifier
             })
    }
}

@Composable
private fun dataComponentsText() {
    with(HSLang.itemEditor.dataComponents) {
        // Same hover-to-tooltip mapping as titleText, applied to the dataComponents entry.
        Text(text = toAnnotatedString(),
             modifier = when (val hover = style.hoverEvent) {
                 null -> Modifier
                 is HoverEvent.ShowText -> Modifier.plainTooltip(InlineStyleText(hover.value().string))
                 is HoverEvent.ShowItem -> Modifier.plainTooltip {
                     Text(text = hover.item().hoverName.toAnnotatedString())
                 }

                 is HoverEvent.ShowEntity -> Modifier.plainTooltip {
                     hover.entity().tooltipLines.forEach { Text(it.toAnnotatedString()) }
                 }

                 is HoverEvent.EntityTooltipInfo -> Modifier.plainTooltip {
                     hover.tooltipLines.forEach { Text(it.toAnnotatedString()) }
                 }

                 else -> Modifier
             })
    }
}
