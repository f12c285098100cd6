/*
 * Builds a two-pane screen for managing custom radial menus. The left list pane reports the
 * selected menu and requests to create, edit settings, rename or delete. The right pane fades
 * between task views for the selected key. Selection and dialog visibility live in remembered
 * state. A non-null dialog key both opens that dialog and names the menu it targets. Confirmed
 * actions go through CustomRadialMenuManager and then call save: delete saves whatever the result,
 * and the other actions save only on success.
 */
package moe.nortemex.hiirosakura.functional.customradialmenu.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import moe.nortemex.hiirosakura.HSLang
import moe.nortemex.hiirosakura.functional.customradialmenu.CustomRadialMenuManager
import moe.nortemex.ibukigourd.ui.preset.SimpleAlertDialog
import moe.nortemex.ibukigourd.ui.preset.Text

@Composable
fun CustomRadialMenuManagerUI(modifier: Modifier = Modifier) {

	// Null means nothing is selected, and the task pane then receives a null menu.
	var selectedMenuKey by remember { mutableStateOf<String?>(null) }

	// 选中的 key 不存在时重置为第一个菜单，未选中时默认选中第一个菜单
	val customRadialMenus = CustomRadialMenuManager.customRadialMenus
	// The effect restarts when its key differs from the last composition's key. The map is re-read
	// inside so the check uses its current contents.
	LaunchedEffect(customRadialMenus) {
		val menus = CustomRadialMenuManager.customRadialMenus
		// For example, if "a" is selected but the keys are now {b, c}, "b" is selected; if the map
		// is empty, the selection becomes null.
		if (selectedMenuKey != null && !menus.containsKey(selectedMenuKey)) {
			selectedMenuKey = menus.keys.firstOrNull()
		} else if (selectedMenuKey == null && menus.isNotEmpty()) {
			selectedMenuKey = menus.keys.first()
		}
	}

	// 对话框状态
	var showCreateDialog by remember { mutableStateOf(false) }
	// Each of these holds the key of the menu its dialog targets, and null hides that dialog.
	var showDeleteConfirm by remember { mutableStateOf<String?>(null) }
	var showRenameDialog by remember { mutableStateOf<String?>(null) }
	var showSettingDialog by remember { mutableStateOf<String?>(null) }

	Row(modifier = modifier.fillMaxSize()) {
		// 左侧：菜单列表
		RadialMenuListPane(
			selectedMenuKey = selectedMenuKey,
			onSelectMenu = { selectedMenuKey = it },
			onCreateMenu = { showCreateDialog = true },
			onEditSetting = { showSettingDialog = it },
			onRenameMenu = { showRenameDialog = it },
			onDeleteMenu = { showDeleteConfirm = it },
		)

		VerticalDivider(Modifier.fillMaxHeight())

		// 右侧：任务编辑面板
		AnimatedContent(
			targetState = selectedMenuKey,
			modifier = Modifier.weight(1f),
			transitionSpec = {
				fadeIn() togetherWith fadeOut()
			},
			label = "RadialMenuTaskPane"
		) { menuKey ->
			RadialMenuTaskPane(
				menu = menuKey?.let { CustomRadialMenuManager.customRadialMenus[it] },
				menuKey = menuKey,
				modifier = Modifier.fillMaxSize()
			)
		}
	}

	// ==================== 对话框 ====================

	// 创建新菜单对话框
	if (showCreateDialog) {
		CreateRadialMenuDialog(
			onDismiss = { showCreateDialog = false },
			onConfirm = { name, menu ->
				val result = CustomRadialMenuManager.add(name, menu)
				if (result.isSuccess) {
					// The menu is loaded, selected and saved only when add succeeds; a failed add
					// just closes the dialog.
					menu.load()
					selectedMenuKey = name
					CustomRadialMenuManager.save()
				}
				showCreateDialog = false
			}
		)
	}

	// 删除确认对话框
	showDeleteConfirm?.let { keyToDelete ->
		SimpleAlertDialog(
			onDismissRequest = { showDeleteConfirm = null },
			{ true },
			title = { Text(text = "确认删除") },
			content = { Text(HSLang.customRadialMenu.deleteConfirm) },
			confirmButton = {
				TextButton(
					onClick = {
						val result = CustomRadialMenuManager.remove(keyToDelete)
						CustomRadialMenuManager.save()
						if (result.isSuccess && keyToDelete == selectedMenuKey) {
							// Selection moves only when the removed menu was the selected one. It
							// falls to the first remaining key, or to null when none remain.
							val remaining = CustomRadialMenuManager.customRadialMenus.keys.toList()
							selectedMenuKey = remaining.firstOrNull()
						}
						showDeleteConfirm = null
					},
					colors = ButtonDefaults.textButtonColors(
						containerColor = MaterialTheme.colorScheme.error,
						contentColor = MaterialTheme.colorScheme.onError
					)
				) {
					Text(text = "删除")
				}
			},
		)
	}

	// 编辑设置对话框
	showSettingDialog?.let { keyToEdit ->
		CustomRadialMenuManager.customRadialMenus[keyToEdit]?.let { menu ->
			RadialMenuSettingDialog(
				setting = menu.setting,
				onDismiss = { showSettingDialog = null },
				onConfirm = { newSetting ->
					val result = CustomRadialMenuManager.updateSetting(keyToEdit, newSetting)
					if (result.isSuccess) {
						// The dialog closes whether or not the update succeeds. If the key no
						// longer names a menu, the state is cleared without showing anything.
						CustomRadialMenuManager.save()
					}
					showSettingDialog = null
				}
			)
		} ?: run { showSettingDialog = null }
	}

	// 重命名对话框
	showRenameDialog?.let { keyToRename ->
		RenameMenuDialog(
			currentName = keyToRename,
			onDismiss = { showRenameDialog = null },
			onConfirm = { newName ->
				val result = CustomRadialMenuManager.rename(keyToRename, newName)
				if (result.isSuccess) {
					// On failure the rename dialog stays open, so another name can be tried.
					showRenameDialog = null
					CustomRadialMenuManager.save()
					if (selectedMenuKey == keyToRename) {
						// Selection follows the menu to its new key, so the task pane keeps
						// showing the same menu.
						selectedMenuKey = newName
					}
				}
			}
		)
	}
}
