/*
 * Draws one row of a lazy list of menus from its index. It looks up that entry's key and marks the
 * row selected when the key equals selectedMenuKey. It then passes RadialMenuListItem callbacks
 * that are already bound to that key.
 */
package moe.nortemex.hiirosakura.functional.customradialmenu.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class ItemsContent(
    private val items: List<Map.Entry<String, *>>,
    private val selectedMenuKey: String?,
    private val onSelectMenu: (String) -> Unit,
    private val onEditSetting: (String) -> Unit,
    private val onRename: (String) -> Unit,
    private val onDeleteMenu: (String) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val (key, _) = items[index]
        // A null selectedMenuKey selects no row, because every key is a non-null String.
        val isSelected = key == selectedMenuKey
        // Each wrapper is remembered against its callback and key, so a row gets the same lambda
        // across recompositions until either one changes.
        val onSelect = remember(onSelectMenu, key) { { onSelectMenu(key) } }
        val onEdit = remember(onEditSetting, key) { { onEditSetting(key) } }
        val onRenameMenu = remember(onRename, key) { { onRename(key) } }
        val onDelete = remember(onDeleteMenu, key) { { onDeleteMenu(key) } }
        RadialMenuListItem(key, isSelected, onSelect, onEdit, onRenameMenu, onDelete)
    }
}
