package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.base

import moe.nortemex.nebula.common.api.Initializable

/**
 * The item editor's data component editors, by component type.
 */
object DataComponentWrappers : Initializable {

	override fun init() {
	}

}
