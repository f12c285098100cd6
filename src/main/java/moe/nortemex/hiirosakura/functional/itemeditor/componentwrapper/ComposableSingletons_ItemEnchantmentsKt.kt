package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

import moe.nortemex.ibukigourd.lang.IGLang
import moe.nortemex.ibukigourd.ui.icon.Icons
import moe.nortemex.ibukigourd.ui.icon.defaults.add
import moe.nortemex.ibukigourd.ui.icon.defaults.editNote
import moe.nortemex.ibukigourd.ui.preset.Text

/**
 * Shared composable lambdas used by the item enchantments editor.
 */
internal object `ComposableSingletons$ItemEnchantmentsKt` {

  // Edit icon without a content description
  internal val `lambda$2112342361`: @Composable () -> Unit = {
    Icon(Icons.editNote, contentDescription = null)
  }

  // Add icon described by the localized "add" text
  internal val `lambda$-820267572`: @Composable () -> Unit = {
    Icon(Icons.add, contentDescription = IGLang.misc.add.string)
  }

  // Localized "add" label
  internal val `lambda$-1151270629`: @Composable () -> Unit = {
    Text(IGLang.misc.add)
  }
}
