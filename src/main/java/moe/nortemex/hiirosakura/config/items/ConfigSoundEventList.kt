/*
 * Registers a list of Minecraft sound events as a config item and provides the Compose row and
 * editor dialog for changing it. The row opens the dialog. The dialog edits a keyed working list
 * and writes it back into the config only on save. New entries are picked in a nested alert with a
 * sound event selector and appended with a key taken from a local counter.
 */
package moe.nortemex.hiirosakura.config.items

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import moe.nortemex.hiirosakura.ui.widget.ItemBrowserDefaults
import moe.nortemex.hiirosakura.ui.widget.SoundEventSelector
import moe.nortemex.ibukigourd.config.translateText
import moe.nortemex.ibukigourd.text.InlineStyleText
import moe.nortemex.ibukigourd.ui.configwrapper.ListConfigWrapperDefaults
import moe.nortemex.ibukigourd.ui.preset.SimpleAlertDialog
import moe.nortemex.ibukigourd.ui.preset.Text
import moe.nortemex.ibukigourd.ui.util.Keyed
import moe.nortemex.ibukigourd.ui.util.rememberKeyedList
import moe.nortemex.ibukigourd.ui.util.values
import moe.nortemex.nebula.config.ConfigGroup
import moe.nortemex.nebula.config.ConfigSerde
import moe.nortemex.nebula.config.item.ConfigList
import net.minecraft.sounds.SoundEvent
import net.minecraft.sounds.SoundEvents

/**
 * Builds a ConfigList serialized through SoundEventCodec, registers it with the group, and returns
 * what group.addConfig gives back so callers can keep a handle to the item.
 */
fun configSoundEventList(group: ConfigGroup, name: String, defaultValue: List<SoundEvent>): ConfigList<SoundEvent> =
    group.addConfig(
        ConfigList(name, defaultValue, SoundEvent::class, ConfigSerde.ViaCodec(SoundEventCodec))
    )

@Composable
fun SoundEventListConfigWrapper(
    config: ConfigList<SoundEvent>,
    editorDialogTitle: @Composable () -> Unit = {
        Text(InlineStyleText(config.translateText.string))
    },
    modifier: Modifier = Modifier,
    dialogModifier: Modifier = Modifier
        .padding(40.dp)
        .size(720.dp, 800.dp),
) {
    // Every composable inside this block, including the row and both dialogs, reads 32.dp as
    // ItemBrowserDefaults.localItemIconSize.
    CompositionLocalProvider(ItemBrowserDefaults.localItemIconSize provides 32.dp) {
        var showEditDialog by remember { mutableStateOf(false) }
        // Clicking the row only sets the flag; the dialog below is composed on the next
        // recomposition.
        ListConfigWrapperDefaults.RowWrapper(
            config = config,
            modifier = modifier,
            onClick = {
                showEditDialog = true
            }
        )
        if (showEditDialog) {
            // The working list is built inside the if block, so it only exists while the dialog is
            // shown.
            val editingValue = config.rememberKeyedList()
            // keys for newly added entries continue after the existing ones
            var nextKey by remember {
                // With three existing entries the counter starts at 3, so the next two added
                // entries get keys 3 and 4. It is remembered inside the if block, so closing the
                // dialog drops it and reopening starts again from the list size.
                mutableLongStateOf(editingValue.size.toLong())
            }
            // onSave replaces the config's contents with the edited values in list order, dropping
            // the keys, and returns true; the dismiss callback only hides the dialog and does not
            // touch the config.
            ListConfigWrapperDefaults.EditDialog(
                config = config,
                editingValue = editingValue,
                modifier = dialogModifier,
                onDismissRequest = {
                    showEditDialog = false
                },
                title = editorDialogTitle,
                onSave = {
                    config.clear()
                    config.addAll(it.values)
                    true
                },
                content = {
                    ListConfigWrapperDefaults.EditDialogContent(
                        modifier = Modifier.fillMaxSize(),
                        addButton = { onDismissRequest ->
                            var soundEvent by remember { mutableStateOf(SoundEvents.EMPTY) }
                            SimpleAlertDialog(
                                onDismissRequest = onDismissRequest,
                                title = { Text("+") },
                                onConfirmRequest = {
                                    editingValue.add(Keyed(nextKey++, soundEvent))
                                    true
                                }
                            ) {
                                // Each time the add alert is composed, the choice starts at
                                // SoundEvents.EMPTY. The selector writes the pick back, and
                                // confirming appends it under the current nextKey before
                                // incrementing it.
                                SoundEventSelector(soundEvent, { soundEvent = it }, modifier = Modifier.fillMaxWidth())
                            }
                        },
                        header = {
                            ListConfigWrapperDefaults.EditDialogContentHeader(
                                title = { Text("SoundEvent") }
                            )
                        },
                        content = { state ->
                            ListConfigWrapperDefaults.EditDialogContentList(
                                editingValue = editingValue,
                                key = { it.key },
                                modifier = Modifier,
                                state = state
                            ) {
                                // Each row shows only the sound event's resource location as text;
                                // entries are not editable in place here.
                                Text(it.value.location().toString())
                            }
                        }
                    )
                }
            )
        }
    }
}
