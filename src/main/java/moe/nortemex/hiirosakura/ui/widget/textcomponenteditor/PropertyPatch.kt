package moe.nortemex.hiirosakura.ui.widget.textcomponenteditor

/**
 * Keep is a Nothing-typed singleton, so it fits a patch of any property type.
 */
sealed interface PropertyPatch<out T> {
    data object Keep : PropertyPatch<Nothing>
    data class Replace<T>(val value: StyleProperty<T>) : PropertyPatch<T>
}
