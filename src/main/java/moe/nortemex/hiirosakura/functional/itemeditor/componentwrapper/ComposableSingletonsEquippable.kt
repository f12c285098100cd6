package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

import moe.nortemex.hiirosakura.HSLang
import moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.base.Text
import moe.nortemex.ibukigourd.lang.IGLang
import moe.nortemex.ibukigourd.ui.icon.Icons
import moe.nortemex.ibukigourd.ui.icon.defaults.delete
import moe.nortemex.ibukigourd.ui.icon.defaults.editNote
import moe.nortemex.ibukigourd.ui.preset.Text

import net.minecraft.resources.ResourceKey
import net.minecraft.world.item.equipment.EquipmentAsset

/**
 * Holds the item editor's fixed composable lambdas as vals, so each use shares one instance
 * instead of building a new lambda. Several entries draw the same edit or delete icon, each with a
 * null content description, but stay separate values, so callers of one never depend on another.
 * The single-line equipment key text truncates with an ellipsis. The two-argument key lambda
 * ignores its Boolean, so selected and unselected entries render identical text.
 */
internal object `ComposableSingletons$EquippableKt` {

    /**
     * 编辑 Icon
     */
    val `lambda$1546880011`: @Composable () -> Unit = {
        Icon(Icons.editNote, null)
    }

    /**
     * 编辑 Icon
     */
    val `lambda$_527841227`: @Composable () -> Unit = {
        Icon(Icons.editNote, null)
    }

    /**
     * 删除 Icon
     */
    val `lambda$_997596756`: @Composable () -> Unit = {
        Icon(Icons.delete, null)
    }

    /**
     * 编辑 Icon
     */
    val `lambda$_880527021`: @Composable () -> Unit = {
        Icon(Icons.editNote, null)
    }

    /**
     * 删除 Icon
     */
    val `lambda$_1394981750`: @Composable () -> Unit = {
        Icon(Icons.delete, null)
    }

    /**
     * 编辑 Icon
     */
    val `lambda$_672231853`: @Composable () -> Unit = {
        Icon(Icons.editNote, null)
    }

    /**
     * 删除 Icon
     */
    val `lambda$1218383562`: @Composable () -> Unit = {
        Icon(Icons.delete, null)
    }

    /**
     * Text confirm (TextButton 内容)
     */
    val `lambda$939790906`: @Composable RowScope.() -> Unit = {
        Text(IGLang.misc.confirm)
    }

    /**
     * 装备资源 Key 的 Identifier 文本 (单行, 超出省略)
     */
    val `lambda$_872249524`: @Composable (key: ResourceKey<EquipmentAsset>) -> Unit = { key ->
        Text(key.identifier(), overflow = TextOverflow.Ellipsis, maxLines = 1)
    }

    /**
     * 从资源管理器获取 Text
     */
    val `lambda$_1820077783`: @Composable () -> Unit = {
        Text(HSLang.itemEditor.fromResourceManager)
    }

    /**
     * 装备资源 Key 的 Identifier 文本
     */
    val `lambda$1812581555`: @Composable (resourceId: ResourceKey<EquipmentAsset>, isSelected: Boolean) -> Unit = { resourceId, _ ->
        Text(resourceId.identifier())
    }
}
