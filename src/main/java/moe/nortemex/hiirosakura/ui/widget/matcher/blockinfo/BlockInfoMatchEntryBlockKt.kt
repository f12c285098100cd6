package moe.nortemex.hiirosakura.ui.widget.matcher.blockinfo

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import moe.nortemex.hiirosakura.functional.misc.matcher.BlockInfoMatchEntry
import moe.nortemex.hiirosakura.ui.widget.BlockSelector
import moe.nortemex.hiirosakura.ui.widget.matcher.BasicMatchEntryEditor
import moe.nortemex.ibukigourd.ui.preset.Text
import net.minecraft.world.level.block.Block

// Lays out the block selector and the block name (with its hover tooltip) in a row.
@Composable
fun BasicBlockInfoMatchEntryBlockEditor(
  value: BlockInfoMatchEntry.Block,
  modifier: Modifier = Modifier,
  onValueChange: (BlockInfoMatchEntry.Block) -> Unit
) {
  BasicMatchEntryEditor(modifier = modifier) {
    Row(
      verticalAlignment = Alignment.CenterVertically
    ) {
      BlockSelector(
        value.block,
        remember(onValueChange, value) {
          { block: Block ->
            onValueChange(value.copy(block = block))
          }
        }
      )
      // Fixed 12 dp gap between the selector and the name.
      Spacer(Modifier.width(12.dp))
      Text(value.block.name)
    }
  }
}
