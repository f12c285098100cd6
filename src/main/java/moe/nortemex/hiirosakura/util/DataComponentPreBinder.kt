package moe.nortemex.hiirosakura.util

/**
 * Binds the item editor's data component editors once the client has started.
 */
object DataComponentPreBinder {

	fun bind() {
	}

}
