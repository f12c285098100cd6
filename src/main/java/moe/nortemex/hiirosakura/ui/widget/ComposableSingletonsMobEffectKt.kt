package moe.nortemex.hiirosakura.ui.widget

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow

import moe.nortemex.ibukigourd.ui.icon.Icons
import moe.nortemex.ibukigourd.ui.icon.defaults.EditNote
import moe.nortemex.ibukigourd.ui.preset.Text
import moe.nortemex.ibukigourd.ui.preset.modifier.plainTooltip

import net.minecraft.world.effect.MobEffect

object `ComposableSingletons$MobEffectKt` {
    /**
     * Full-name variant for a list row: wraps with no line cap and clips rather than ellipsizes,
     * so long names are never cut short. The Boolean parameter is ignored.
     */
    internal val `lambda$-306586325`: @Composable ((MobEffect, Boolean) -> Unit) = @Composable { it: MobEffect, _: Boolean ->
        Text(
            it.displayName,
            Modifier.plainTooltip { Text(it.descriptionId) },
            overflow = TextOverflow.Clip,
            maxLines = Int.MAX_VALUE
        )
    }
    /**
     * Single-line variant: long names end in an ellipsis, and the tooltip shows the description
     * id.
     */
    internal val `lambda$768891996`: @Composable ((MobEffect) -> Unit) = @Composable {
        Text(
            it.displayName,
            Modifier.plainTooltip { Text(it.descriptionId) },
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
    /**
     * The icon passes a null content description, so accessibility services get no label for it.
     */
    internal val `lambda$641201167`: @Composable (() -> Unit) = @Composable {
        Icon(
            Icons.EditNote,
            null
        )
    }
}
