package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import moe.nortemex.hiirosakura.HSLang
import moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.base.DataComponentEntryRow
import moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.base.Text
import moe.nortemex.hiirosakura.ui.widget.ReorderableCardList
import moe.nortemex.ibukigourd.lang.IGLang
import moe.nortemex.ibukigourd.ui.icon.Icons
import moe.nortemex.ibukigourd.ui.icon.defaults.EditNote
import moe.nortemex.ibukigourd.ui.preset.FlexibleDialog
import moe.nortemex.ibukigourd.ui.preset.Selector
import moe.nortemex.ibukigourd.ui.preset.Text
import moe.nortemex.ibukigourd.ui.preset.modifier.plainTooltip
import moe.nortemex.ibukigourd.ui.util.Keyed
import moe.nortemex.ibukigourd.ui.util.rememberKeyedList
import moe.nortemex.ibukigourd.ui.util.values

import net.minecraft.core.Holder
import net.minecraft.core.HolderSet
import net.minecraft.core.Registry
import net.minecraft.core.RegistryAccess
import net.minecraft.core.registries.Registries
import net.minecraft.network.chat.Component
import net.minecraft.resources.Identifier
import net.minecraft.tags.TagKey
import net.minecraft.world.damagesource.DamageType
import net.minecraft.world.item.component.DamageResistant


// region DamageResistant

/**
 * The damage resistant component: the row shows its tag or how many types it lists, the edit
 * button opens the editor of its types.
 */
@Composable
fun DamageResistantComponentWrapper(
	key: Identifier,
	value: DamageResistant,
	onValueChange: (DamageResistant) -> Unit,
	removeAction: () -> Unit,
	modifier: Modifier = Modifier,
) {
	DataComponentEntryRow(key, removeAction, modifier) {
		// A tag-backed set shows its tag, and any other set shows how many types it lists.
		when (val types = value.types()) {
			is HolderSet.Named -> DamageTypeTagText(types.key())
			else -> Text(IGLang.configWrapper.entries(types.size()))
		}
		// Whether the dialog is open lives in the row, and the dialog closes it through its
		// callback.
		var showDialog by remember { mutableStateOf(false) }
		IconButton({ showDialog = true }) {
			Icon(
				Icons.EditNote,
				contentDescription = null
			)
		}
		if (showDialog) {
			DamageResistantEditorDialog(key, value, onValueChange, { showDialog = false })
		}
	}
}

/**
 * Edits the types: listed (added one by one from the registry, or all of a tag's at once,
 * reordered and removed), or a tag. Confirm hands the new value on, dismiss drops the draft.
 */
@Composable
fun DamageResistantEditorDialog(
	key: Identifier,
	value: DamageResistant,
	onValueChange: (DamageResistant) -> Unit,
	onDismissRequest: () -> Unit,
) {
	// This is null when the registry has no tags at all.
	val firstTag = damageTypeTags.firstOrNull()
	// A tag opens on itself, a list on the registry mode (with the first tag ready for the tag mode).
	var tag: TagKey<DamageType>? by remember { mutableStateOf((value.types() as? HolderSet.Named)?.key() ?: firstTag) }
	// A true mode means the registry mode, which edits the listed types; false means the tag mode.
	var mode by remember { mutableStateOf(value.types() !is HolderSet.Named || tag == null) }
	// A tag's types are listed too, so switching to the registry mode starts from them.
	val types = value.types().map { it.value() }.rememberKeyedList()
	// New types take keys after the first ones, so no two rows share a key.
	var nextKey by remember { mutableLongStateOf(types.size.toLong()) }
	FlexibleDialog(
		onDismissRequest,
		{
			// The list is built on every confirm whatever the mode, so it can stand in when no tag
			// is set.
			val list = HolderSet.direct(types.values.map { damageTypeRegistry.wrapAsHolder(it) })
			// In tag mode the selected tag's contents from the registry are handed on, and the
			// listed types only when no tag is set.
			onValueChange(DamageResistant(if (mode) list else tag?.let { damageTypeRegistry.getTagOrEmpty(it) } ?: list))
			true
		},
		Modifier.padding(24.dp).size(640.dp, 600.dp),
		title = { Text(key) },
	) {
		Column(Modifier.fillMaxSize()) {
			// Without any tag only the registry mode can be used.
			if (firstTag != null) {
				SingleChoiceSegmentedButtonRow(Modifier.fillMaxWidth()) {
					// This is the first of two segments, the registry mode, and the tag mode
					// follows as the second.
					SegmentedButton(mode, { mode = true }, SegmentedButtonDefaults.itemShape(0, 2), Modifier.weight(1f)) {
						Text(
							HSLang.itemEditor.fromRegistry,
						)
					}
					SegmentedButton(!mode, { mode = false }, SegmentedButtonDefaults.itemShape(1, 2), Modifier.weight(1f)) {
						Text(

							HSLang.itemEditor.fromTag
						)
					}
				}
			}
			Spacer(Modifier.height(12.dp))
			// The animation is keyed on the mode. The list and the tag live outside it, so
			// switching back and forth keeps both.
			AnimatedContent(mode, label = "ModeSlide") { registryMode ->
				if (registryMode) {
					Column {
						Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
							// Picking a type or a tag adds it (or the tag's types) to the list;
							// types already listed are skipped.
							damageTypes.firstOrNull()?.let { first ->
								DamageTypeSelector(first, { type ->
									if (types.none { it.value == type }) types.add(Keyed(nextKey++, type))
								}, content = { AddFromRegistryDamageTypeText(it) }, modifier = Modifier.weight(1f))
							}
							// The tag adder shows only when some tag exists.
							if (firstTag != null) {
								DamageTypeTagSelector(firstTag, { added ->
									added.damageTypes.forEach { item ->
										if (types.none { it.value == item.value() }) types.add(Keyed(nextKey++, item.value()))
									}
								}, content = { AddFromTagDamageTypeText(it) }, modifier = Modifier.weight(1f))
							}
						}
						Spacer(Modifier.height(12.dp))
						// The list gets a fixed height of 420dp so that it fits under the pickers
						// inside the dialog.
						ReorderableCardList(types, Modifier.fillMaxWidth().height(420.dp)) { scope, haptic, handleInteraction, isDragging, type, handleHovered, index ->
							with(DamageResistantTypeCardContent(scope, haptic, handleInteraction, isDragging, type, handleHovered, types, index)) {
								invoke()
							}
						}
					}
				} else {
					// The tag is null only when no tag exists, and then the tag mode shows
					// nothing.
					tag?.let { selected ->
						DamageTypeTagSelector(selected, { tag = it }, label = { DamageTypeTagsText() })
					}
				}
			}
		}
	}
}

/** Picks a damage type; by default it shows the type's name. */
@Composable
private fun DamageTypeSelector(
	selected: DamageType,
	onSelect: (DamageType) -> Unit,
	content: @Composable (DamageType) -> Unit = { DamageTypeText(it) },
	modifier: Modifier = Modifier,
) = Selector(selected, onSelect, damageTypes, content = content, itemContent = { item, searching -> DamageTypeItemText(item, searching) }, modifier = modifier)

/** Picks a damage type tag; by default it shows the tag's id. */
@Composable
private fun DamageTypeTagSelector(
	selected: TagKey<DamageType>,
	onSelect: (TagKey<DamageType>) -> Unit,
	content: @Composable (TagKey<DamageType>) -> Unit = { DamageTypeTagText(it) },
	label: (@Composable () -> Unit)? = null,
	modifier: Modifier = Modifier,
) = Selector(selected, onSelect, damageTypeTags, content = content, label = label, itemContent = { item, searching -> DamageTypeTagItemText(item, searching) }, modifier = modifier)

/**
 * The damage types, from the client's registries (the stand-in's are the built-in ones).
 */
private val damageTypeRegistry: Registry<DamageType>
	get() = RegistryAccess.BUILTIN.lookupOrThrow(Registries.DAMAGE_TYPE)

/**
 * The types are read from the registry again on each access rather than kept.
 */
private val damageTypes: List<DamageType>
	get() = damageTypeRegistry.toList()

/**
 * The tag keys are read from the registry again on each access.
 */
private val damageTypeTags: List<TagKey<DamageType>>
	get() = damageTypeRegistry.tags.map { it.key() }.toList()

/** The damage types of the tag, in its order. */
private val TagKey<DamageType>.damageTypes: Iterable<Holder<DamageType>>
	get() = damageTypeRegistry.getTagOrEmpty(this)

/** A damage type's name: the game gives none, so its id stands for it. */
internal val DamageType.translatableText: Component
	get() = Component.literal(damageTypeRegistry.getKey(this)?.toString() ?: toString())

@Composable
private fun AddFromRegistryDamageTypeText(@Suppress("UNUSED_PARAMETER") type: DamageType) {
	// The DamageType argument is ignored; the label is the same for every entry.
	Text(
		HSLang.itemEditor.addFromRegistry,
	)
}

@Composable
private fun AddFromTagDamageTypeText(@Suppress("UNUSED_PARAMETER") tag: TagKey<DamageType>) {
	// The TagKey argument is ignored; the label is the same for every entry.
	Text(
		HSLang.itemEditor.addFromTag,
	)
}

@Composable
private fun DamageTypeTagsText() {
	Text(
		HSLang.itemEditor.tags
	)
}

/**
 * The tag is shown as "#" followed by its id, on one line, with its types in a tooltip.
 */
@Composable
private fun DamageTypeTagText(tag: TagKey<DamageType>) {
	Text(
		text = "#${tag.location()}",
		overflow = TextOverflow.Ellipsis,
		maxLines = 1,
		modifier = Modifier.plainTooltip {
			// The tag is resolved again each time the tooltip composes, so it reflects the
			// tag's current contents.
			val types = tag.damageTypes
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
@Composable
private fun DamageTypeTagItemText(item: TagKey<DamageType>, @Suppress("UNUSED_PARAMETER") searching: Boolean) {
	// This is the tag as shown in the picker's list; its tooltip follows the rules of the
	// single-line label above.
	Text(
		item.location().let { "#$it" },
		modifier = Modifier.plainTooltip {
			// count() walks the tag's types on every call.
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

/**
 * The type's id is shown on one line, and its full string appears in the tooltip.
 */
@Composable
private fun DamageTypeText(type: DamageType) {
	Text(
		type.translatableText,
		overflow = TextOverflow.Ellipsis,
		maxLines = 1,
		modifier = Modifier.plainTooltip {
			// The tooltip shows the raw DamageType string beside the translated name.
			Text(type.toString())
		}
	)
}

@Composable
private fun DamageTypeItemText(item: DamageType, @Suppress("UNUSED_PARAMETER") searching: Boolean) {
	Text(
		item.translatableText,
		modifier = Modifier.plainTooltip {
			Text(item.toString())
		}
	)
}

// endregion DamageResistant
