package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper

class IndexedItemContentType(
	private val items: List<Any?>
) : Function1<Int, Any?> {
	/**
	 * Always returns null, yet still throws for an out-of-range index.
	 */
	override fun invoke(index: Int): Any? {
		// The item is still looked up, but items carry no content type
		items[index]
		return null
	}
}
