/*
 * Collects each feature's language object under one object so callers reach all text through one
 * entry, such as HSLang.chat. Each property only refers to an existing singleton object, so no new
 * instances are made. Because the properties are set when HSLang is first initialized, the first
 * access to any one of them initializes every listed language object.
 */
package moe.nortemex.hiirosakura

import moe.nortemex.hiirosakura.lang.AutoReplantLang
import moe.nortemex.hiirosakura.lang.BlockInfoMatcherLang
import moe.nortemex.hiirosakura.lang.ChainDoorsLang
import moe.nortemex.hiirosakura.lang.ChatLang
import moe.nortemex.hiirosakura.lang.CommonLang
import moe.nortemex.hiirosakura.lang.CustomRadialMenuLang
import moe.nortemex.hiirosakura.lang.EventLang
import moe.nortemex.hiirosakura.lang.GameplayLang
import moe.nortemex.hiirosakura.lang.ItemEditorLang
import moe.nortemex.hiirosakura.lang.ItemStackMatcherLang
import moe.nortemex.hiirosakura.lang.MatcherLang
import moe.nortemex.hiirosakura.lang.ScriptLang
import moe.nortemex.hiirosakura.lang.SerializeEditorLang
import moe.nortemex.hiirosakura.lang.TaskLang
import moe.nortemex.hiirosakura.lang.TextEditorLang

object HSLang {
    val common = CommonLang
    val gameplay = GameplayLang
    val script = ScriptLang
    val event = EventLang
    val chat = ChatLang
    val task = TaskLang
    val autoReplant = AutoReplantLang
    val chainDoors = ChainDoorsLang
    val customRadialMenu = CustomRadialMenuLang
    val itemEditor = ItemEditorLang
    val matcher = MatcherLang
    val itemStackMatcher = ItemStackMatcherLang
    val blockInfoMatcher = BlockInfoMatcherLang
    val textEditor = TextEditorLang
    val serializeEditor = SerializeEditorLang
}
