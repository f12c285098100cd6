/*
 * Edits a consumable item component through nested dialogs. The row's button opens the main
 * editor, which keeps the scalar fields in one draft and the on-consume effects in a separate
 * keyed list. Each effect row edits its own kind in place or opens a further dialog, and each
 * apply-effects entry can open one more dialog for its flags. The dialogs here keep their own
 * drafts and hand a rebuilt value up only on confirm, so confirming an inner dialog changes only
 * the outer draft, and nothing reaches onValueChange of the wrapper until the main editor is
 * confirmed. The copy extensions rebuild the immutable game objects with the named fields changed.
 */
package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.base.DataComponentEntryRow
import moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.base.Text
import moe.nortemex.hiirosakura.ui.configwrapper.ParsedTextField
import moe.nortemex.hiirosakura.ui.widget.HolderSetMobEffectEditorDialog
import moe.nortemex.hiirosakura.ui.widget.MobEffectSelector
import moe.nortemex.hiirosakura.ui.widget.SoundEventSelector
import moe.nortemex.hiirosakura.ui.widget.mobEffects
import moe.nortemex.hiirosakura.util.registryAccess
import moe.nortemex.ibukigourd.lang.IGLang
import moe.nortemex.ibukigourd.ui.icon.Icons
import moe.nortemex.ibukigourd.ui.icon.defaults.EditNote
import moe.nortemex.ibukigourd.ui.icon.defaults.add
import moe.nortemex.ibukigourd.ui.preset.FlexibleDialog
import moe.nortemex.ibukigourd.ui.preset.EnumSelector
import moe.nortemex.ibukigourd.ui.preset.RemoveButton
import moe.nortemex.ibukigourd.ui.preset.SimpleAlertDialog
import moe.nortemex.ibukigourd.ui.preset.Text
import moe.nortemex.ibukigourd.ui.util.Keyed
import moe.nortemex.ibukigourd.ui.util.copyValue
import moe.nortemex.ibukigourd.ui.util.rememberKeyedList
import moe.nortemex.ibukigourd.ui.util.values

import net.minecraft.core.Holder
import net.minecraft.core.HolderSet
import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.core.registries.Registries
import net.minecraft.resources.Identifier
import net.minecraft.sounds.SoundEvent
import net.minecraft.sounds.SoundEvents
import net.minecraft.world.effect.MobEffectInstance
import net.minecraft.world.item.ItemUseAnimation
import net.minecraft.world.item.component.Consumable
import net.minecraft.world.item.consume_effects.ApplyStatusEffectsConsumeEffect
import net.minecraft.world.item.consume_effects.ClearAllStatusEffectsConsumeEffect
import net.minecraft.world.item.consume_effects.ConsumeEffect
import net.minecraft.world.item.consume_effects.PlaySoundConsumeEffect
import net.minecraft.world.item.consume_effects.RemoveStatusEffectsConsumeEffect
import net.minecraft.world.item.consume_effects.TeleportRandomlyConsumeEffect

import androidx.compose.material.icons.Icons as MaterialIcons

/**
 * The edit button opens how the item is consumed and what consuming it does.
 */
@Composable
fun ConsumableComponentWrapper(
	key: Identifier,
	value: Consumable,
	onValueChange: (Consumable) -> Unit,
	removeAction: () -> Unit,
	modifier: Modifier = Modifier,
) {
	DataComponentEntryRow(key, removeAction, modifier) {
		// Closed at first, and each opening composes the dialog anew, so its drafts start again
		// from the current value.
		var showDialog by remember { mutableStateOf(false) }
		IconButton({ showDialog = true }) {
			Icon(MaterialIcons.Default.Edit, null)
		}
		if (showDialog) {
			// The key is passed once for the field labels and again, as text, for the title.
			ConsumableEditorDialog(key, value, onValueChange, { showDialog = false }) { Text(key) }
		}
	}
}

/**
 * Consume seconds, animation, sound, particles and the on-consume effects. Confirm hands the
 * component on, dismiss drops it.
 */
@Composable
fun ConsumableEditorDialog(
	key: Identifier,
	value: Consumable,
	onValueChange: (Consumable) -> Unit,
	onDismissRequest: () -> Unit,
	title: @Composable () -> Unit,
) {
	// Draft of the scalar fields, remembered without a key, so a value changed from outside while
	// the dialog is open does not reset it; its own effect list goes stale and is replaced on
	// confirm.
	var editing by remember { mutableStateOf(value) }
	// The effects are kept apart from the draft as a keyed list, so rows keep their identity while
	// entries are added, removed or replaced.
	val effects = value.onConsumeEffects().rememberKeyedList()
	// Keys for added effects count up from the starting size.
	var nextKey by remember { mutableLongStateOf(effects.size.toLong()) }
	FlexibleDialog(
		onDismissRequest,
		{
			// The draft's stale effect list is swapped for the edited one; for example, a value
			// with two effects plus one add confirms with all three, in list order.
			onValueChange(editing.copy(onConsumeEffects = effects.values))
			true
		},
		Modifier.size(720.dp, 640.dp),
		title,
	) {
		Column(Modifier.fillMaxSize(), Arrangement.spacedBy(12.dp)) {
			Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
				Text(key, suffix = "consume_seconds")
				// The parser turns any text that is not a float of 0 or more into null: "1.6"
				// passes, "-1" does not.
				ParsedTextField(editing.consumeSeconds(), { editing = editing.copy(consumeSeconds = it) }, { it.toFloatOrNull()?.takeIf { s -> s >= 0f } }, Modifier.width(120.dp))
			}
			Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
				Text(key, suffix = "animation")
				// The picked animation arrives as the lambda's receiver.
				EnumSelector(editing.animation(), { editing = editing.copy(animation = this) }, modifier = Modifier.width(200.dp))
			}
			Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
				Text(key, suffix = "sound")
				// The selector yields a bare sound event, which is wrapped as a holder from the
				// built-in registry to fit the component.
				SoundEventSelector(editing.sound().value(), { editing = editing.copy(sound = BuiltInRegistries.SOUND_EVENT.wrapAsHolder(it)) })
			}
			Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
				Text(key, suffix = "has_consume_particles")
				Switch(editing.hasConsumeParticles(), { editing = editing.copy(hasConsumeParticles = it) })
			}
			Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
				Text(key, suffix = "on_consume_effects")
				Box {
					var expanded by remember { mutableStateOf(false) }
					IconButton({ expanded = true }) {
						Icon(Icons.add, IGLang.misc.add.string)
					}
					// One entry per kind of effect, each added with its defaults.
					DropdownMenu(expanded, { expanded = false }) {
						// Each pair gives the id used in the label and a factory called on each
						// click, so every added entry is a freshly built default.
						consumeEffectTypes.forEach { (type, default) ->
							DropdownMenuItem({ Text(key, suffix = "on_consume_effects.$type") }, {
								expanded = false
								// Uses the current key and then advances it, so two adds in a row
								// get different keys.
								effects.add(Keyed(nextKey++, default()))
							})
						}
					}
				}
			}
			Box(Modifier.fillMaxWidth().weight(1f)) {
				// With no effects, a placeholder text takes the place of the list.
				if (effects.isEmpty()) {
					Text(IGLang.misc.hasNothing, color = MaterialTheme.colorScheme.onSurfaceVariant)
				} else {
					LazyColumn(Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
						// Rows are keyed by the entry's key, not its position, so a row's open
						// dialog stays with its entry when an entry above it is removed.
						itemsIndexed(effects, key = { _, effect -> effect.key }) { index, effect ->
							ConsumeEffectRow(
								key, effect.value,
								{ effects[index] = effects[index].copyValue(it) },
								{ effects.removeAt(index) },
							)
						}
					}
				}
			}
		}
	}
}

/** The kinds of on-consume effects by their id, each with the effect a new entry starts as. */
private val consumeEffectTypes: List<Pair<String, () -> ConsumeEffect>> = listOf(
	"apply_effects" to { ApplyStatusEffectsConsumeEffect(emptyList()) },
	"remove_effects" to { RemoveStatusEffectsConsumeEffect(HolderSet.direct(emptyList())) },
	"clear_all_effects" to { ClearAllStatusEffectsConsumeEffect.INSTANCE },
	"teleport_randomly" to { TeleportRandomlyConsumeEffect() },
	"play_sound" to { PlaySoundConsumeEffect(BuiltInRegistries.SOUND_EVENT.wrapAsHolder(SoundEvents.GENERIC_EAT)) },
)

/**
 * Maps an effect back to its id for the label; any kind not matched above, the clear-all one
 * included, falls to clear_all_effects.
 */
private val ConsumeEffect.typeName: String
	get() = when (this) {
		is ApplyStatusEffectsConsumeEffect -> "apply_effects"
		is RemoveStatusEffectsConsumeEffect -> "remove_effects"
		is TeleportRandomlyConsumeEffect -> "teleport_randomly"
		is PlaySoundConsumeEffect -> "play_sound"
		else -> "clear_all_effects"
	}

/**
 * One on-consume effect: its kind, then its values (a teleport's diameter and a sound in the row,
 * the effects to apply or remove in a dialog), and its remove button.
 */
@Composable
private fun ConsumeEffectRow(key: Identifier, effect: ConsumeEffect, onValueChange: (ConsumeEffect) -> Unit, onRemove: () -> Unit) {
	// Only the two list kinds set this, and it sits outside the row, so the dialog is composed
	// after it.
	var showDialog by remember { mutableStateOf(false) }
	Row(Modifier.fillMaxWidth(), Arrangement.spacedBy(8.dp), Alignment.CenterVertically) {
		// The weighted name takes the free width, which pushes the kind's editors and the remove
		// button to the end.
		Row(Modifier.weight(1f)) { Text(key, suffix = "on_consume_effects.${effect.typeName}") }
		// The clear-all kind has no branch, so its row shows only its name and the remove button.
		when (effect) {
			is TeleportRandomlyConsumeEffect -> {
				Text(key, suffix = "on_consume_effects.diameter")
				// The parser accepts only a diameter above 0, so "0" and "-3" are refused; a valid
				// value rebuilds the effect with it.
				ParsedTextField(effect.diameter(), { onValueChange(TeleportRandomlyConsumeEffect(it)) }, { it.toFloatOrNull()?.takeIf { d -> d > 0f } }, Modifier.width(120.dp))
			}
			is PlaySoundConsumeEffect -> SoundEventSelector(effect.sound().value(), { onValueChange(PlaySoundConsumeEffect(BuiltInRegistries.SOUND_EVENT.wrapAsHolder(it))) })
			is ApplyStatusEffectsConsumeEffect, is RemoveStatusEffectsConsumeEffect -> IconButton({ showDialog = true }) {
				Icon(
					Icons.EditNote,
					null
				)
			}
		}
		RemoveButton(onRemove)
	}
	// Each kind opens its own dialog, and both hand a rebuilt effect to onValueChange.
	if (showDialog) {
		when (effect) {
			is RemoveStatusEffectsConsumeEffect -> HolderSetMobEffectEditorDialog(
				effect.effects(),
				{ onValueChange(RemoveStatusEffectsConsumeEffect(it)) },
				{ showDialog = false },
			) { Text(key, suffix = "on_consume_effects.remove_effects") }
			is ApplyStatusEffectsConsumeEffect -> ApplyStatusEffectsEditorDialog(key, effect, onValueChange) { showDialog = false }
		}
	}
}

/**
 * The chance and the effects to apply, each an effect with its duration (ticks), amplifier and
 * flags.
 */
@Composable
private fun ApplyStatusEffectsEditorDialog(
	key: Identifier,
	value: ApplyStatusEffectsConsumeEffect,
	onValueChange: (ConsumeEffect) -> Unit,
	onDismissRequest: () -> Unit,
) {
	// Drafts of the chance and of the instances, handed on together only on confirm.
	var probability by remember { mutableStateOf(value.probability()) }
	val instances = value.effects().rememberKeyedList()
	var nextKey by remember { mutableLongStateOf(instances.size.toLong()) }
	SimpleAlertDialog(
		onDismissRequest,
		{
			// Rebuilds the effect from the list's values, in their current order, with the drafted
			// chance.
			onValueChange(ApplyStatusEffectsConsumeEffect(instances.values, probability))
			true
		},
		title = { Text(key, suffix = "on_consume_effects.apply_effects") },
		content = {
			Column(Modifier.width(560.dp), Arrangement.spacedBy(12.dp)) {
				Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
					Text(key, suffix = "on_consume_effects.probability")
					// The chance must lie in 0 to 1 inclusive: "0.25" passes, "1.5" is refused.
					ParsedTextField(probability, { probability = it }, { it.toFloatOrNull()?.takeIf { p -> p in 0f..1f } }, Modifier.width(120.dp))
				}
				// This is a plain loop in a column, so each row is wrapped in key() to tie its
				// remembered flag-dialog state to its entry rather than to its position.
				instances.forEachIndexed { index, instance ->
					androidx.compose.runtime.key(instance.key) {
						MobEffectInstanceRow(key, instance.value, { instances[index] = instances[index].copyValue(it) }, { instances.removeAt(index) })
					}
				}
				// A new instance starts as the first mob effect found, built with the constructor
				// that takes only the effect, so its other values are that constructor's defaults.
				IconButton({ instances.add(Keyed(nextKey++, MobEffectInstance(registryAccess!!.lookupOrThrow(Registries.MOB_EFFECT).wrapAsHolder(mobEffects.findFirst().get())))) }) {
					Icon(Icons.add, IGLang.misc.add.string)
				}
			}
		},
	)
}

/** An effect to apply: which, duration and amplifier in the row; the flags behind its edit button. */
@Composable
private fun MobEffectInstanceRow(key: Identifier, instance: MobEffectInstance, onValueChange: (MobEffectInstance) -> Unit, onRemove: () -> Unit) {
	// Whether this row's flag dialog is open; the state is held per row, since rows are keyed by
	// entry.
	var showFlags by remember { mutableStateOf(false) }
	Row(Modifier.fillMaxWidth(), Arrangement.spacedBy(8.dp), Alignment.CenterVertically) {
		// Swapping the effect keeps duration, amplifier and flags through copy.
		MobEffectSelector(
			instance.getEffect().value(),
			{ onValueChange(instance.copy(effect = registryAccess!!.lookupOrThrow(Registries.MOB_EFFECT).wrapAsHolder(it))) },
			modifier = Modifier.weight(1f),
		)
		Column {
			Text(key, suffix = "effect.duration")
			// Durations from -1 up pass; "-2" or any non-number is refused.
			ParsedTextField(instance.getDuration(), { onValueChange(instance.copy(duration = it)) }, { it.toIntOrNull()?.takeIf { d -> d >= -1 } }, Modifier.width(100.dp))
		}
		Column {
			Text(key, suffix = "effect.amplifier")
			// The amplifier must lie in 0 to 255, so "256" is refused.
			ParsedTextField(instance.getAmplifier(), { onValueChange(instance.copy(amplifier = it)) }, { it.toIntOrNull()?.takeIf { a -> a in 0..255 } }, Modifier.width(80.dp))
		}
		IconButton({ showFlags = true }) {
			Icon(Icons.EditNote, null)
		}
		RemoveButton(onRemove)
	}
	if (showFlags) {
		// Remembered inside the if, so it is forgotten when the dialog closes and each opening
		// starts from the row's current instance.
		var editing by remember { mutableStateOf(instance) }
		SimpleAlertDialog(
			{ showFlags = false },
			{
				// Hands on the whole drafted instance, so the flags changed here replace those of
				// the row's value.
				onValueChange(editing)
				true
			},
			title = { Text(editing.getEffect().value().displayName) },
			content = {
				Column(Modifier.width(320.dp), Arrangement.spacedBy(12.dp)) {
					Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
						Text(key, suffix = "effect.ambient")
						Switch(editing.isAmbient(), { editing = editing.copy(ambient = it) })
					}
					Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
						Text(key, suffix = "effect.show_particles")
						// The visible flag is the one labelled show_particles.
						Switch(editing.isVisible(), { editing = editing.copy(visible = it) })
					}
					Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
						Text(key, suffix = "effect.show_icon")
						Switch(editing.showIcon(), { editing = editing.copy(showIcon = it) })
					}
				}
			},
		)
	}
}

/**
 * Builds a new Consumable from the five fields, defaulting each to the current one, so a call
 * that names one field keeps the others.
 */
fun Consumable.copy(
	consumeSeconds: Float = this.consumeSeconds(),
	animation: ItemUseAnimation = this.animation(),
	sound: Holder<SoundEvent> = this.sound(),
	hasConsumeParticles: Boolean = this.hasConsumeParticles(),
	onConsumeEffects: List<ConsumeEffect> = this.onConsumeEffects(),
): Consumable = Consumable(consumeSeconds, animation, sound, hasConsumeParticles, onConsumeEffects)

/** This instance with the fields named changed. */
fun MobEffectInstance.copy(
	effect: Holder<net.minecraft.world.effect.MobEffect> = this.getEffect(),
	duration: Int = this.getDuration(),
	amplifier: Int = this.getAmplifier(),
	ambient: Boolean = this.isAmbient(),
	visible: Boolean = this.isVisible(),
	showIcon: Boolean = this.showIcon(),
): MobEffectInstance = MobEffectInstance(effect, duration, amplifier, ambient, visible, showIcon)
