package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.base

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import net.minecraft.resources.Identifier

/**
 * 用于创建通用dataComponent编辑器的适配器接口
 *
 * @param C 组件的数值类型
 */
interface DataComponentWrapper<C> {

    /**
     * 创建dataComponent编辑器的Compose组合
     *
     * @param identifier dataComponent的唯一标识符
     * @param value 组件的当前值
     * @param modifier Compose修饰符
     * @param remove 移除组件的回调
     * @param onValueChange 组件值变化时的回调
     */
    @Composable
    fun wrapper(
        identifier: Identifier,
        value: C,
        modifier: Modifier,
        remove: () -> Unit,
        onValueChange: (C) -> Unit,
    )

}
