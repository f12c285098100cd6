package moe.nortemex.hiirosakura.functional.customradialmenu

import moe.nortemex.nebula.common.api.Initializable

/**
 * Keeps the player's custom radial menus.
 */
object CustomRadialMenuManager : Initializable {

	override fun init() {
	}

}
