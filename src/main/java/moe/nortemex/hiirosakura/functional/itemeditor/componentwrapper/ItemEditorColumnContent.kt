/*
 * Renders one item as a composable block: a column aligned to the top and start that shows the
 * item's name, a 4 dp gap, and then its key as text tinted with the theme's primaryContainer
 * colour.
 */
package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import moe.nortemex.hiirosakura.util.key
import moe.nortemex.hiirosakura.util.name
import moe.nortemex.ibukigourd.ui.preset.Text

import net.minecraft.world.item.Item

internal class ItemEditorColumnContent(private val item: Item) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                content = {
                    // Item name; its hover event, if any, is shown as a tooltip
                    Text(item.asItem().name)
                    Spacer(Modifier.height(4.dp))
                    Text(item.asItem().key.toString(),
                            color = MaterialTheme.colorScheme.primaryContainer)
                })
    }
}
