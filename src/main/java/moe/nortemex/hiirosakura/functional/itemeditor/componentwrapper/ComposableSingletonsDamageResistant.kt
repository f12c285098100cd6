package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import moe.nortemex.hiirosakura.HSLang
import moe.nortemex.ibukigourd.lang.IGLang
import moe.nortemex.ibukigourd.ui.icon.Icons
import moe.nortemex.ibukigourd.ui.icon.defaults.EditNote
import moe.nortemex.ibukigourd.ui.preset.Text
import moe.nortemex.ibukigourd.ui.preset.modifier.plainTooltip
import net.minecraft.tags.TagKey
import net.minecraft.world.damagesource.DamageType

/**
 * Holds the damage-resistant editor's composable lambdas as fixed vals, so each one is created
 * once and shared rather than rebuilt on every recomposition.
 */
internal object ComposableSingletonsDamageResistant {
	internal val lambda1200203928: @Composable () -> Unit = {
		Icon(
			Icons.EditNote,
			contentDescription = null
		)

	}
	internal val lambda288378110: @Composable () -> Unit = {
		Text(
			HSLang.itemEditor.fromRegistry,
		)

	}
	internal val lambda1733507271: @Composable () -> Unit = {
		Text(

			HSLang.itemEditor.fromTag
		)

	}
	/**
	 * The DamageType argument is ignored; the label is the same for every entry.
	 */
	internal val lambda200617565: @Composable (DamageType) -> Unit = {
		Text(
			HSLang.itemEditor.addFromRegistry,
		)

	}
	/**
	 * The TagKey argument is ignored; the label is the same for every entry.
	 */
	internal val lambda1961888067: @Composable (TagKey<DamageType>) -> Unit = {
		Text(
			HSLang.itemEditor.addFromTag,
		)

	}
	internal val lambda550849291: @Composable () -> Unit = {
		Text(
			HSLang.itemEditor.tags
		)

	}
	internal val lambda233514772: @Composable (TagKey<DamageType>) -> Unit = {
		Text(
			text = "#${it.location()}",
			overflow = TextOverflow.Ellipsis,
			maxLines = 1,
			modifier = Modifier.plainTooltip {
				// The tag is resolved again each time the tooltip composes, so it reflects the
				// tag's current contents.
				val types = it.damageTypes
				// An empty tag shows the "has nothing" text instead of an empty column.
				if (types.count() == 0) {
					Text(
						component = IGLang.misc.hasNothing,
						modifier = Modifier
					)
				} else {
					// The tooltip lists at most 20 damage types of the tag
					Column(
						modifier = Modifier,
						verticalArrangement = Arrangement.Top,
						horizontalAlignment = Alignment.Start
					) {
						for (item in types.take(20))
							Text(
								component = item.value().translatableText,
								modifier = Modifier
							)
						// The ellipsis marks that entries were cut; a tag of 25 types shows 20
						// names then "...".
						if (types.count() > 20) Text("...")
					}
				}
			}
		)

	}
	/**
	 * The Boolean argument is ignored, so this row renders the same in either state.
	 */
	internal val lambda1749806435: @Composable (TagKey<DamageType>, Boolean) -> Unit = { item, _ ->
		Text(
			item.location().let { "#$it" },
			modifier = Modifier.plainTooltip {
				val types = item.damageTypes
				if (types.count() == 0) {
					Text(
						component = IGLang.misc.hasNothing,
						modifier = Modifier
					)
				} else {
					Column(modifier = Modifier) {
						// Same 20-entry limit as the single-line tag label above.
						for (it in types.take(20))
							Text(it.value().translatableText)
						if (types.count() > 20) Text("...")
					}
				}
			}
		)

	}
	internal val lambda1890130736: @Composable (DamageType) -> Unit = {
		Text(
			it.translatableText,
			overflow = TextOverflow.Ellipsis,
			maxLines = 1,
			modifier = Modifier.plainTooltip {
				// The tooltip shows the raw DamageType string beside the translated name.
				Text(it.toString())
			}
		)

	}
	internal val lambda159096417: @Composable (DamageType, Boolean) -> Unit = { item, _ ->
		Text(
			item.translatableText,
			modifier = Modifier.plainTooltip {
				Text(item.toString())
			}
		)

	}
}
