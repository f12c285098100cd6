/*
 * Draws the shared frame of the object and array editors. The toggle and add buttons only call
 * back; the caller owns the expand flag and the count. The content is composed only when the frame
 * is expanded and the count is above zero.
 */
package moe.nortemex.hiirosakura.ui.widget.serializereditor.internal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.unit.dp
import moe.nortemex.hiirosakura.HSLang
import moe.nortemex.ibukigourd.ui.icon.Icons
import moe.nortemex.ibukigourd.ui.icon.defaults.add
import moe.nortemex.ibukigourd.ui.preset.modifier.plainTooltip
import androidx.compose.material.icons.Icons as MaterialIcons

/**
 * An object's or array's frame: a header row (expand toggle, [header], the element count, an add
 * button) and, while [expanded], the [content] indented below it, or [emptyHint] when there is
 * nothing to show.
 */
@Composable
internal fun ElementContainer(
    header: @Composable () -> Unit,
    count: Int,
    expanded: Boolean,
    onToggleExpand: () -> Unit,
    onAdd: () -> Unit,
    emptyHint: String,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(modifier) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            // The arrow points down at 0 degrees when expanded and is turned -90 degrees, pointing
            // right, when collapsed.
            IconButton(onClick = onToggleExpand, modifier = Modifier.size(30.dp)) {
                Icon(
                    imageVector = MaterialIcons.Filled.KeyboardArrowDown,
                    contentDescription = null,
                    modifier = Modifier.rotate(if (expanded) 0f else -90f),
                )
            }
            header()
            // The count is shown in parentheses, for example "(3)", whether or not the body is
            // expanded.
            Text("($count)", color = MaterialTheme.colorScheme.outline, style = MaterialTheme.typography.bodySmall)
            // The add button stays in the header while collapsed too, so an element can be added
            // without expanding first.
            IconButton(onClick = onAdd, modifier = Modifier.size(30.dp).plainTooltip(HSLang.serializeEditor.addElement)) {
                // A null description marks the icon as decorative; the tooltip names the button.
                Icon(
                    imageVector = Icons.add,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp)
                )
            }
        }
        if (expanded) {
            // With a count of zero the content lambda is not called at all, so it need not handle
            // an empty case.
            if (count == 0) {
                // 34 dp is the 30 dp toggle button plus the row's 4 dp spacing, so the hint starts
                // under the header label.
                Text(
                    emptyHint,
                    modifier = Modifier.padding(start = 34.dp),
                    color = MaterialTheme.colorScheme.outline,
                    style = MaterialTheme.typography.bodySmall,
                )
            } else {
                // Entries sit 15 dp in from the frame's left edge and 4 dp apart; each nested
                // container adds its own 15 dp.
                Column(
                    modifier = Modifier.padding(start = 15.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    content = content,
                )
            }
        }
    }
}
