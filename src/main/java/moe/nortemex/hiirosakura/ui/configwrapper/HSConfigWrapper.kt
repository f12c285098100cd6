package moe.nortemex.hiirosakura.ui.configwrapper

import androidx.compose.runtime.Composable
import moe.nortemex.hiirosakura.functional.gameplay.AutoReplant
import moe.nortemex.hiirosakura.functional.gameplay.chaindoors.ChainDoorsRule
import moe.nortemex.hiirosakura.functional.misc.matcher.BlockInfoMatcher
import moe.nortemex.hiirosakura.functional.misc.matcher.ItemStackMatcher
import moe.nortemex.ibukigourd.event.events.client.ClientLifecycleEvent
import moe.nortemex.ibukigourd.ui.configwrapper.ConfigUIWrapper
import moe.nortemex.ibukigourd.ui.configwrapper.UIWrappers
import moe.nortemex.nebula.common.api.Initializable
import moe.nortemex.nebula.config.Config
import moe.nortemex.nebula.config.item.ConfigList
import moe.nortemex.nebula.config.item.ConfigMap

/**
 * Registration waits for the client's Starting event instead of running directly inside init.
 */
object HSConfigWrapper : Initializable {

    override fun init() {
        ClientLifecycleEvent.Starting.register {
            register()
        }
    }

    /**
     * Each call adds a predicate and wrapper pair to UIWrappers, so the order here is the order
     * they are added.
     */
    private fun register(): UIWrappers = UIWrappers.apply {
        registerCheckValueType<ItemStackMatcher>(true, ItemStackMatcherConfigUIWrapper)
        registerMap<ItemStackMatcher>(ItemStackMatcherMapConfigUIWrapper)
        registerCheckValueType<BlockInfoMatcher>(true, BlockInfoMatcherConfigUIWrapper)
        registerMap<BlockInfoMatcher>(BlockInfoMatcherMapConfigUIWrapper)
        registerMap<Pair<BlockInfoMatcher, ItemStackMatcher>>(BlockInfoItemStackPairMapConfigUIWrapper)
        registerList<Float>(FloatListConfigUIWrapper)
        registerList<Boolean>(BooleanListConfigUIWrapper)
        registerList<String>(StringListConfigUIWrapper)
        registerMap<Short>(ShortMapConfigUIWrapper)
        registerList<ChainDoorsRule>(ChainDoorsRuleListConfigUIWrapper)
        registerList<AutoReplant.Entry>(AutoReplantEntryListConfigUIWrapper)
    }

    // Matches map configs declared with values of type V and forwards them to the typed wrapper
    @Suppress("UNCHECKED_CAST")
    private inline fun <reified V : Any> registerMap(wrapper: ConfigUIWrapper<ConfigMap<V>>) {
        UIWrappers.register(
            { config: Config<*> -> config is ConfigMap<*> && config.entryValueType == V::class },
            object : ConfigUIWrapper<Config<*>> {
                @Composable
                override fun content(it: Config<*>) {
                    // Unchecked cast. Only the declared value class was checked, so the type
                    // arguments of a generic value type (Pair) are assumed.
                    wrapper.content(it as ConfigMap<V>)
                }
            }
        )
    }

    // Matches list configs declared with elements of type V and forwards them to the typed wrapper
    @Suppress("UNCHECKED_CAST")
    private inline fun <reified V : Any> registerList(wrapper: ConfigUIWrapper<ConfigList<V>>) {
        UIWrappers.register(
            { config: Config<*> -> config is ConfigList<*> && config.elementType == V::class },
            object : ConfigUIWrapper<Config<*>> {
                @Composable
                override fun content(it: Config<*>) {
                    // Unchecked cast that relies on the element class check above.
                    wrapper.content(it as ConfigList<V>)
                }
            }
        )
    }

}
