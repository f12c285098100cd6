// Stand-in for IbukiGourd's config UI: wrappers attached to a config or chosen by predicate, the standard
// row every config is drawn in (name, editor, reset), and the page that draws a config tree.
package moe.nortemex.ibukigourd.ui.configwrapper

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text as M3Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import moe.nortemex.ibukigourd.config.ClientModConfigHandler
import moe.nortemex.ibukigourd.config.translateText
import moe.nortemex.ibukigourd.ui.preset.Text
import moe.nortemex.nebula.config.Config
import moe.nortemex.nebula.config.ConfigGroup
import moe.nortemex.nebula.config.ConfigNode

interface ConfigUIWrapper<T> {
    @Composable
    fun content(it: T)
}

object UIWrappers {
    private val wrappers = mutableListOf<Pair<(Config<*>) -> Boolean, ConfigUIWrapper<Config<*>>>>()

    fun register(predicate: (Config<*>) -> Boolean, wrapper: ConfigUIWrapper<Config<*>>) {
        wrappers += predicate to wrapper
    }

    /** Matches configs whose value (or, with [checkDefault], default value) is a T. */
    @Suppress("UNCHECKED_CAST")
    inline fun <reified T> registerCheckValueType(checkDefault: Boolean, wrapper: ConfigUIWrapper<Config<T>>) =
        register({ (if (checkDefault) it.defaultValue else it.value) is T }, wrapper as ConfigUIWrapper<Config<*>>)

    internal val attached = HashMap<Config<*>, ConfigUIWrapper<Config<*>>>()

    /** The config's own wrapper, else the latest registered one whose predicate matches, so later registrations override earlier ones. */
    fun find(config: Config<*>): ConfigUIWrapper<Config<*>>? = attached[config] ?: wrappers.lastOrNull { it.first(config) }?.second

}

/** Draws this config through [wrapper], whatever is registered. */
@Suppress("UNCHECKED_CAST")
fun <C : Config<*>> C.uiWrapper(wrapper: ConfigUIWrapper<in C>): C =
    also { UIWrappers.attached[it] = wrapper as ConfigUIWrapper<Config<*>> }

/** A State that follows the config's value. */
@Composable
fun <T> Config<T>.asState(): State<T> {
    val state = remember(this) { mutableStateOf(value) }
    DisposableEffect(this) {
        state.value = value
        onDispose(onChange { state.value = it })
    }
    return state
}

object ConfigRowWrapper {
    val entrySize = DpSize(200.dp, 40.dp)
    val spacing = 8.dp
}

@Composable
fun ConfigRowWrapper(
    config: Config<*>,
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.SpaceBetween,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    onReset: () -> Unit = {},
    content: @Composable RowScope.() -> Unit,
) {
    Row(modifier.fillMaxWidth().padding(vertical = 4.dp), horizontalArrangement, verticalAlignment) {
        Text(config.translateText, Modifier.weight(1f))
        content()
        TextButton({ config.reset(); onReset() }) { M3Text("Reset") }
    }
}

/** Draws every config of the tree through its wrapper, and saves the tree when it leaves the screen. */
@Composable
fun ConfigTreeContent(root: ConfigGroup, modifier: Modifier = Modifier) {
    DisposableEffect(root) { onDispose { ClientModConfigHandler.save(root) } }
    Column(modifier.verticalScroll(rememberScrollState()).padding(8.dp)) {
        root.children.forEach { ConfigNodeContent(it) }
    }
}

@Composable
private fun ConfigNodeContent(node: ConfigNode) {
    when (node) {
        is ConfigGroup -> Column(Modifier.padding(vertical = 4.dp)) {
            Text(node.translateText, style = MaterialTheme.typography.titleMedium)
            Column(Modifier.padding(start = 12.dp)) { node.children.forEach { ConfigNodeContent(it) } }
        }
        is Config<*> -> UIWrappers.find(node)?.content(node) ?: ConfigRowWrapper(node) {
            val value by node.asState()
            M3Text(value.toString())
        }
    }
}
