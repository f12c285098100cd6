/*
 * Builds the mod's main screen as a Compose screen whose content is a back button and a tab row
 * over a fixed list of pages. The selected page index is the only state the screen keeps, and it
 * picks both the highlighted tab and the one page whose content is composed. Titles are lambdas
 * evaluated during composition, so no component is built when the top-level list is initialized.
 * The item editor page reads registryAccess with !!, so a null there throws only when that tab is
 * opened.
 */
package moe.nortemex.hiirosakura.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import moe.nortemex.hiirosakura.HSLang
import moe.nortemex.hiirosakura.config.HSConfig
import moe.nortemex.hiirosakura.functional.customradialmenu.ui.CustomRadialMenuManagerUI
import moe.nortemex.hiirosakura.functional.event.ui.HSEventManagerUI
import moe.nortemex.hiirosakura.functional.itemeditor.ItemEditorManagerUI
import moe.nortemex.hiirosakura.functional.task.ui.TasksPage
import moe.nortemex.hiirosakura.util.registryAccess
import moe.nortemex.ibukigourd.config.translateText
import moe.nortemex.ibukigourd.text.Translatable
import moe.nortemex.ibukigourd.ui.ComposeScreen
import moe.nortemex.ibukigourd.ui.closeScreen
import moe.nortemex.ibukigourd.ui.configwrapper.ConfigTreeContent
import moe.nortemex.ibukigourd.ui.platformcontext.IbukiGourdTheme
import moe.nortemex.ibukigourd.ui.preset.Text
import net.minecraft.client.gui.screens.Screen
import net.minecraft.network.chat.Component

/**
 * The mod's own screen, opened from the mod list's config button; closing it returns there.
 */
class HiiroSakuraScreen(modListScreen: Screen) :
	ComposeScreen(modListScreen, HSConfig.translateText, { HiiroSakuraScreenContent() })

/**
 * One tab per page: the pages' titles and their content.
 */
private val pages: List<Pair<() -> Component, @Composable () -> Unit>> = listOf(
	{ HSConfig.translateText } to { ConfigTreeContent(HSConfig, Modifier.fillMaxSize()) },
	{ HSLang.task.title } to { TasksPage() },
	{ HSLang.customRadialMenu.title } to { CustomRadialMenuManagerUI() },
	{ HSLang.event.title } to { HSEventManagerUI() },
	{ Translatable("hiirosakura.item_editor.items") } to { ItemEditorManagerUI(registryAccess!!, Modifier.fillMaxSize()) },
)

/**
 * The opt-in is needed because PrimaryTabRow is experimental Material3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HiiroSakuraScreenContent() {
	IbukiGourdTheme {
		// rememberSaveable keeps the chosen tab through recomposition and saved-state restore.
		// Index 0 opens the config tree first.
		var page by rememberSaveable { mutableIntStateOf(0) }
		Column(Modifier.fillMaxSize()) {
			Row(Modifier.fillMaxWidth()) {
				IconButton(::closeScreen) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "back") }
				// weight(1f) gives the tab row all the width the back button leaves.
				PrimaryTabRow(page, Modifier.weight(1f)) {
					// The title is only destructured and called here; the content half of each
					// pair is used only at the selected index below.
					pages.forEachIndexed { i, (title, _) ->
						Tab(page == i, { page = i }, text = { Text(title()) })
					}
				}
			}
			// Only the selected page is composed, so switching tabs discards the previous page's
			// composition, along with any state it held by remember alone.
			pages[page].second()
		}
	}
}
