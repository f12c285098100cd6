/*
 * Supplies the default data component editor entry size through a static composition local, which
 * defaults to 320 by 64 dp; entrySize reads it during composition, and callers can override it by
 * providing LocalEntrySize.
 */
package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.base

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

/**
 * DataComponent编辑器默认值和配置
 */
object DataComponentEditorDefaults {

    /**
     * 数据组件条目 默认尺寸
     */
    @get:Composable
    @get:ReadOnlyComposable
    val entrySize: DpSize
        /**
         * Pins the getter's JVM method name to getEntrySize; since it reads
         * LocalEntrySize.current, it can only be called from composable code.
         */
        @JvmName("getEntrySize")
        get() = LocalEntrySize.current


    /**
     * 本地提供的条目尺寸
     */
    val LocalEntrySize: ProvidableCompositionLocal<DpSize> = staticCompositionLocalOf { DpSize(320.dp, 64.dp) }

}
