package moe.nortemex.hiirosakura.ui.widget.textcomponenteditor

/**
 * Keep is a Nothing-typed singleton, so it fits a patch of any property type.
 */
sealed interface PropertyPatch<out T> {
    data object Keep : PropertyPatch<Nothing>
    data class Replace<T>(val value: StyleProperty<T>) : PropertyPatch<T>
}

/**
 * One style property of a slice: Unset leaves it to the text around, None turns it off, Set gives it.
 */
sealed interface StyleProperty<out T> {
    data object Unset : StyleProperty<Nothing>
    data object None : StyleProperty<Nothing>
    data class Set<T>(val value: T) : StyleProperty<T>
}

fun <T> StyleProperty<T>.patched(patch: PropertyPatch<T>): StyleProperty<T> = when (patch) {
    PropertyPatch.Keep -> this
    is PropertyPatch.Replace -> patch.value
}
