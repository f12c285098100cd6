package moe.nortemex.hiirosakura.functional.gameplay

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import moe.nortemex.hiirosakura.HSLang
import moe.nortemex.hiirosakura.config.items.matcher.ItemStackMatcherMapConfigWrapper
import moe.nortemex.hiirosakura.config.items.matcher.configItemStackMatcherMap
import moe.nortemex.hiirosakura.functional.misc.matcher.ItemStackMatcher
import moe.nortemex.ibukigourd.config.item.ToggleKeybind
import moe.nortemex.ibukigourd.config.item.configToggleKeybind
import moe.nortemex.ibukigourd.text.InlineStyleText
import moe.nortemex.ibukigourd.text.Translatable
import moe.nortemex.ibukigourd.text.plainText
import moe.nortemex.ibukigourd.ui.configwrapper.ConfigUIWrapper
import moe.nortemex.ibukigourd.ui.configwrapper.uiWrapper
import moe.nortemex.ibukigourd.ui.preset.Text
import moe.nortemex.ibukigourd.ui.toast.ToastHandler
import moe.nortemex.ibukigourd.ui.toast.ToastStrategy
import moe.nortemex.nebula.config.ConfigGroup
import moe.nortemex.nebula.config.item.ConfigMap
import net.minecraft.world.item.ItemStack

/**
 * Config group that decides whether an item stack may be dropped; a drop is blocked only while the
 * toggle is on and some matcher accepts the stack.
 */
object ItemDropIntercept : ConfigGroup("item_drop_intercept") {

	val enabled: ToggleKeybind by configToggleKeybind("enable", false)

	val matcher: Map<String, ItemStackMatcher> by configItemStackMatcherMap(this, "matcher", emptyMap())
		.uiWrapper(MatcherUIWrapper)

	@JvmStatic
	fun canDrop(itemStack: ItemStack): Boolean {
		// Disabled or empty configuration always allows the drop.
		if (!enabled.enabled) return true
		if (matcher.isEmpty()) return true
		// The first matching entry blocks the drop and shows a toast tagged with its key
		matcher.forEach { (key, m) ->
			if (m.match(itemStack)) {
				ToastHandler.showContent(
					toastStrategy = ToastStrategy.Tagged.Refresh(
						tag = "hs:item_drop_intercept:$key",
					),
				) {
					// The toast text names the matching key, so users can tell which rule stopped
					// the drop.
					Text(InlineStyleText(HSLang.gameplay.itemDropIntercepted(key).plainText))
				}
				return false
			}
		}
		return true
	}

}

/**
 * The rule map's editor, its key column headed by the rule's name and its value column by the held
 * item the rule matches.
 */
private object MatcherUIWrapper : ConfigUIWrapper<ConfigMap<ItemStackMatcher>> {
	@Composable
	override fun content(it: ConfigMap<ItemStackMatcher>) {
		ItemStackMatcherMapConfigWrapper(it, keyHeader = { ItemDropInterceptName() }, valueHeader = { ItemDropInterceptHandheldItem() })
	}
}

@Composable
private fun BoxScope.ItemDropInterceptName() {
	// The preset Text shows the component's hover event, if any, as a tooltip.
	Text(Translatable("hiirosakura.name"))
}

@Composable
private fun BoxScope.ItemDropInterceptHandheldItem() {
	// Same tooltip selection as the name above.
	Text(Translatable("hiirosakura.item_stack_matcher.handheld_item"))
}
