package moe.nortemex.hiirosakura.ui.widget.matcher.itemstack

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import moe.nortemex.hiirosakura.functional.misc.matcher.ItemStackMatchEntry
import moe.nortemex.hiirosakura.ui.widget.ItemBrowserDefaults
import moe.nortemex.hiirosakura.ui.widget.matcher.LocalMatchEntryInfoHeight
import moe.nortemex.hiirosakura.ui.widget.matcher.MatchEntryModeDisplayer
import moe.nortemex.ibukigourd.text.Translatable
import moe.nortemex.ibukigourd.ui.preset.Text

/**
 * One-row summary of an item match entry; its height comes from LocalMatchEntryInfoHeight, so
 * every entry kind shares the same row height in a list.
 */
@Composable
fun ItemStackMatchEntryItemInfo(entry: ItemStackMatchEntry.Item) {
    // Arrangement.Start with fixed 8.dp spacers packs the children left and leaves any spare width
    // at the end.
    Row(
        modifier = Modifier.height(LocalMatchEntryInfoHeight.current),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        MatchEntryModeDisplayer(entry.mode)
        Spacer(Modifier.width(8.dp))
        val component = Translatable("hiirosakura.item_stack_matcher_entry.item")
        Text(
            component,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        Spacer(Modifier.width(8.dp))
        // The item icon is pinned at 32.dp, so it should fit within the provided row height.
        ItemBrowserDefaults.ItemWrapper(entry.item, false, 1.0f, Modifier.size(32.dp), false)
        Spacer(Modifier.width(8.dp))
        // Single line with ellipsis keeps a long entry text from growing the fixed-height row.
        Text(
            entry.asText,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
