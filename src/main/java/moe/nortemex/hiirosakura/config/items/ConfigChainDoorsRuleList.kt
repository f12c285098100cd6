package moe.nortemex.hiirosakura.config.items

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import moe.nortemex.hiirosakura.HSLang
import moe.nortemex.hiirosakura.functional.gameplay.chaindoors.ChainDoorsRule
import moe.nortemex.hiirosakura.functional.gameplay.chaindoors.ChainStrategy
import moe.nortemex.hiirosakura.functional.misc.matcher.asText
import moe.nortemex.hiirosakura.ui.widget.matcher.blockinfo.BlockInfoMatcherDisplayerInnerEditor
import moe.nortemex.ibukigourd.config.translateText
import moe.nortemex.ibukigourd.lang.IGLang
import moe.nortemex.ibukigourd.ui.configwrapper.ListConfigWrapperDefaults
import moe.nortemex.ibukigourd.ui.icon.Icons
import moe.nortemex.ibukigourd.ui.icon.defaults.EditNote
import moe.nortemex.ibukigourd.ui.preset.EnumSelector
import moe.nortemex.ibukigourd.ui.preset.Text
import moe.nortemex.ibukigourd.ui.preset.modifier.plainTooltip
import moe.nortemex.ibukigourd.ui.util.Keyed
import moe.nortemex.ibukigourd.ui.util.copyValue
import moe.nortemex.ibukigourd.ui.util.rememberKeyedList
import moe.nortemex.ibukigourd.ui.util.values
import moe.nortemex.nebula.config.ConfigGroup
import moe.nortemex.nebula.config.ConfigSerde.ViaCodec
import moe.nortemex.nebula.config.item.ConfigList

/**
 * Registers a list config of chain-doors rules with `group` and returns it; rules are serialized
 * through `ChainDoorsRule`'s codec.
 */
fun configChainDoorsRuleList(group: ConfigGroup, name: String, defaultValue: List<ChainDoorsRule>): ConfigList<ChainDoorsRule> =
	group.addConfig(ConfigList(name, defaultValue, ChainDoorsRule::class, ViaCodec(ChainDoorsRule)))

/**
 * Shows the rules as a row; its edit button opens the list, where each rule reads as its doors and
 * strategy and is edited in a dialog of its own. The list is written back only on confirm.
 */
@Composable
fun ChainDoorsRuleListConfigWrapper(config: ConfigList<ChainDoorsRule>) = ListConfigWrapperDefaults.run {
	var showEditDialog by remember { mutableStateOf(false) }
	RowWrapper(config, onEditButtonClick = { showEditDialog = true })
	if (showEditDialog) {
		val editingValue = config.value.rememberKeyedList()
		// keys of rules added in the dialog continue after the loaded ones
		var nextKey by remember { mutableLongStateOf(editingValue.size.toLong()) }
		EditDialog(
			config,
			editingValue,
			Modifier.padding(40.dp).size(1000.dp, 700.dp),
			{ showEditDialog = false },
			{ Text(config.translateText) },
			{ list -> config.value = list.values; true },
		) {
			EditDialogContent(
				Modifier.fillMaxSize(),
				{ onDismissRequest ->
					RuleDialog(ChainDoorsRule(), onDismissRequest, { ConfirmLabel() }, { CancelLabel() }) {
						editingValue.add(Keyed(nextKey++, it))
					}
				},
				{
					EditDialogContentHeader {
						Row(Modifier.fillMaxWidth(), Arrangement.spacedBy(LocalColumnSpacing.current)) {
							Box(Modifier.weight(1f), contentAlignment = Alignment.Center) { OriginDoorLabel() }
							Box(Modifier.weight(1f), contentAlignment = Alignment.Center) { ChainDoorLabel() }
							Box(Modifier.weight(1f), contentAlignment = Alignment.Center) { StrategyLabel() }
						}
					}
				},
			) { lazyListState ->
				EditDialogContentList(editingValue, { it.key }, Modifier, lazyListState) { keyed, onValueChange ->
					var editing by remember { mutableStateOf(false) }
					val rule = keyed.value
					Text(rule.originDoor.entries.asText(), Modifier.weight(1f))
					Text(rule.chainDoor.entries.asText(), Modifier.weight(1f))
					Box(Modifier.weight(1f)) { StrategyText(rule.strategy) }
					IconButton({ editing = true }) { EditIcon() }
					if (editing) RuleDialog(rule, { editing = false }, { EditConfirmLabel() }, { EditCancelLabel() }) {
						onValueChange(keyed.copyValue(it))
					}
				}
			}
		}
	}
}

/** Edits one rule: its origin door, chain door and strategy; confirm hands on the edited rule. */
@Composable
private fun RuleDialog(
	rule: ChainDoorsRule,
	onDismissRequest: () -> Unit,
	confirmLabel: @Composable RowScope.() -> Unit,
	cancelLabel: @Composable RowScope.() -> Unit,
	onConfirm: (ChainDoorsRule) -> Unit,
) {
	var editing by remember { mutableStateOf(rule) }
	AlertDialog(
		onDismissRequest,
		confirmButton = {
			TextButton({
				onConfirm(editing)
				onDismissRequest()
			}, content = confirmLabel)
		},
		dismissButton = { TextButton(onDismissRequest, content = cancelLabel) },
		title = { AddLabel() },
		text = {
			Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(12.dp)) {
				BlockInfoMatcherDisplayerInnerEditor(editing.originDoor, { editing = editing.copy(originDoor = it) }, { OriginDoorLabel() }, Modifier.fillMaxWidth())
				BlockInfoMatcherDisplayerInnerEditor(editing.chainDoor, { editing = editing.copy(chainDoor = it) }, { ChainDoorLabel() }, Modifier.fillMaxWidth())
				EnumSelector(editing.strategy, { editing = editing.copy(strategy = this) }, content = { StrategyText(this) }, label = { StrategyLabel() }, itemContent = { StrategyText(this) })
			}
		},
	)
}

/**
 * Confirm and cancel labels appear twice, as separate instances, so each dialog's buttons keep
 * their own lambda.
 */
@Composable
private fun RowScope.ConfirmLabel() {
	Text(IGLang.misc.confirm)
}

@Composable
private fun RowScope.CancelLabel() {
	Text(IGLang.misc.cancel)
}

@Composable
private fun RowScope.EditConfirmLabel() {
	Text(IGLang.misc.confirm)
}

@Composable
private fun RowScope.EditCancelLabel() {
	Text(IGLang.misc.cancel)
}

/**
 * Null content description: the icon is treated as decorative and gives accessibility services
 * no label.
 */
@Composable
private fun EditIcon() {
	Icon(Icons.EditNote, null)
}

@Composable
private fun StrategyLabel() {
	Text(HSLang.chainDoors.strategy)
}

@Composable
private fun OriginDoorLabel() {
	Text(HSLang.chainDoors.originDoor)
}

@Composable
private fun ChainDoorLabel() {
	Text(HSLang.chainDoors.chainDoor)
}

@Composable
private fun AddLabel() {
	Text(IGLang.misc.add)
}

// Strategy name whose tooltip shows the strategy's hover text
@Composable
private fun StrategyText(strategy: ChainStrategy) {
	Text(strategy.text, Modifier.plainTooltip { Text(strategy.hoverText) })
}
