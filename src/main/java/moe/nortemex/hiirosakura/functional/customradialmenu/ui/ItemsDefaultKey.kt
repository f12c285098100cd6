/*
 * Key function that returns null for every item it is given.
 */
package moe.nortemex.hiirosakura.functional.customradialmenu.ui

object ItemsDefaultKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
