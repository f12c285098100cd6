package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.UiComposable
import androidx.compose.ui.unit.dp
import moe.nortemex.ibukigourd.ui.util.Keyed
import net.minecraft.world.item.Item

/**
 * Card body whose hover flag arrives as State and is read inside the Box content, so hover changes
 * recompose that lambda rather than the caller.
 */
internal class ItemEditorCardContent(
	private val isHoveredState: State<Boolean>,
	private val items: SnapshotStateList<Keyed<Item>>,
	private val index: Int,
	private val item: Item
) : @Composable ColumnScope.() -> Unit {

	@Composable
	@UiComposable
	override fun invoke(scope: ColumnScope) {
		// Fills the card and insets by 6.dp on every side; the animated content then fills that
		// inset area centered.
		Box(
			modifier = Modifier
				.fillMaxSize()
				.padding(6.dp),
			contentAlignment = Alignment.Center,
			content = {
				val hovered by isHoveredState
				// Swaps the item icon for a remove button while the card is hovered
				AnimatedContent(
					targetState = hovered,
					modifier = Modifier.fillMaxSize(),
					transitionSpec = { fadeIn() togetherWith fadeOut() },
					contentAlignment = Alignment.Center,
					label = "ItemRemoveButton",
					content = ItemRemoveButtonContent(items, index, item)
				)
			}
		)
	}
}
