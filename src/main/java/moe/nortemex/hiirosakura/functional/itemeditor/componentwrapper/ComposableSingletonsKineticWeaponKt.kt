package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import moe.nortemex.ibukigourd.ui.icon.Icons
import moe.nortemex.ibukigourd.ui.icon.defaults.EditNote

internal object ComposableSingletonsKineticWeaponKt {
	/**
	 * Passing null as the description leaves this icon unlabeled for accessibility services.
	 */
	val lambda620256726: @Composable () -> Unit = {
		Icon(Icons.EditNote, null)
	}
}
