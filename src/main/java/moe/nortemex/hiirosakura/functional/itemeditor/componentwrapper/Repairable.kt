package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import moe.nortemex.ibukigourd.text.Translatable
import moe.nortemex.ibukigourd.ui.icon.Icons
import moe.nortemex.ibukigourd.ui.icon.defaults.EditNote
import moe.nortemex.ibukigourd.ui.preset.ItemIcon
import moe.nortemex.ibukigourd.ui.preset.Text
import moe.nortemex.ibukigourd.ui.preset.modifier.plainTooltip
import net.minecraft.core.Holder
import net.minecraft.tags.TagKey
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

@Composable
fun EditIcon() {
    Icon(Icons.EditNote, null)
}

@Composable
fun FromRegistryText() {
    TranslatedText("hiirosakura.item_editor.from_registry")
}

@Composable
fun FromTagText() {
    TranslatedText("hiirosakura.item_editor.from_tag")
}

@Composable
fun RowScope.AddFromRegistryText() {
    TranslatedText("hiirosakura.item_editor.add_from_registry")
}

@Composable
fun NoContent() {
}

@Composable
fun NoContentAlt() {
}

@Composable
fun AddFromTagText(it: TagKey<Item>) {
    TranslatedText("hiirosakura.item_editor.add_from_tag")
}

@Composable
fun ItemsText() {
    TranslatedText("hiirosakura.item_editor.items")
}

/**
 * All labels go through Translatable so the key is looked up in the language files.
 */
@Composable
private fun TranslatedText(key: String) {
    Text(Translatable(key))
}

@Composable
private fun ItemsTooltipContent(types: Iterable<Holder<Item>>) {
    // An empty Iterable shows the "has nothing" text instead of an empty flow row, so the tooltip
    // never renders blank.
    if (types.count() == 0) {
        TranslatedText("ibukigourd.misc.has_nothing")
    } else {
        // The width cap of 320dp makes long item lists wrap into several rows rather than
        // stretching the tooltip.
        FlowRow(
            Modifier
                .widthIn(max = 320.dp)
                .padding(8.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // Shows at most 20 items; an ellipsis marks that there are more
            types.take(20).forEach { item ->
                ItemIcon(ItemStack(item))
            }
            // Counting again walks the whole Iterable a second time; the ellipsis appears only
            // when more than the 20 shown icons exist, so exactly 20 items show no ellipsis.
            if (types.count() > 20) {
                Text("...")
            }
        }
    }
}

@Composable
fun TagRow(it: TagKey<Item>) {
    // The tooltip resolves the tag's items only when it is shown.
    Row(
        Modifier.plainTooltip { ItemsTooltipContent(it.getItems()) },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The "#" prefix marks the entry as a tag rather than a single item; one line with an
        // ellipsis keeps long tag locations from growing the row.
        Text("#${it.location()}", overflow = TextOverflow.Ellipsis, maxLines = 1)
    }
}

@Composable
fun ItemRow(item: TagKey<Item>, first: Boolean) {
    Row(
        Modifier.plainTooltip { ItemsTooltipContent(item.getItems()) },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Unlike TagRow, this text has no line limit, so a long location may wrap.
        Text("#${item.location()}")
    }
}
