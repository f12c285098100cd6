/*
 * Holds five fixed composable lambdas that each render one language component from
 * HSLang.serializeEditor as a Material 3 Text label. Each lambda follows the same path: it reads
 * the component, converts it to an AnnotatedString, derives a Modifier from the hover event in the
 * component's style, then passes both to Text with the ambient LocalTextStyle. The lambdas share
 * no state and need no call order. They differ only in which component they read: two read type,
 * two read addElement and one reads key.
 */
package moe.nortemex.hiirosakura.ui.widget.serializereditor

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import moe.nortemex.hiirosakura.HSLang
import moe.nortemex.ibukigourd.text.InlineStyleText
import moe.nortemex.ibukigourd.ui.preset.modifier.plainTooltip
import moe.nortemex.ibukigourd.ui.preset.toAnnotatedString
import net.minecraft.network.chat.HoverEvent

// Label texts of the serialize element adder; a component's hover event becomes a tooltip on the label.
@Suppress("ObjectPropertyName")
object `ComposableSingletons$SerializeElementAdderKt` {
    /**
     * Renders the type component; as a val on an object, every caller gets this same lambda
     * instance.
     */
    internal val `lambda$594805210`: @Composable () -> Unit = {
        val component = HSLang.serializeEditor.type
        val text = component.toAnnotatedString()
        val modifier = Modifier.run {
            // Modifier.run makes the bare Modifier the receiver, so each branch below returns it
            // either unchanged or extended by plainTooltip.
            val hoverEvent = component.style.hoverEvent
            // A component without a hover event gets no tooltip, and the label renders with the
            // empty Modifier.
            if (hoverEvent == null) return@run this
            // The when branches on the concrete hover event type; any type not listed reaches else
            // and the Modifier stays unchanged, so that label shows no tooltip.
            when (hoverEvent) {
                is HoverEvent.ShowText -> {
                    // For show-text events only the plain string of the hover component is passed
                    // on, wrapped in InlineStyleText.
                    this.plainTooltip(InlineStyleText(hoverEvent.value.string))
                }
                is HoverEvent.ShowItem -> {
                    // Item, entity and entity-info events pass a content lambda instead, so the
                    // matching TooltipContent extension composes the tooltip body inside
                    // plainTooltip rather than here.
                    this.plainTooltip { hoverEvent.showItemTooltipContent() }
                }
                is HoverEvent.ShowEntity -> {
                    this.plainTooltip { hoverEvent.showEntityTooltipContent() }
                }
                is HoverEvent.EntityTooltipInfo -> {
                    this.plainTooltip { hoverEvent.entityTooltipInfoContent() }
                }
                else -> this
            }
        }
        Text(
            text, modifier,
            onTextLayout = remember { {} },
            style = LocalTextStyle.current
        )
    }

    /**
     * Renders the addElement component through the same tooltip path as the type label above.
     */
    internal val `lambda$-797403056`: @Composable () -> Unit = {
        val component = HSLang.serializeEditor.addElement
        val text = component.toAnnotatedString()
        val modifier = Modifier.run {
            val hoverEvent = component.style.hoverEvent
            if (hoverEvent == null) return@run this
            when (hoverEvent) {
                is HoverEvent.ShowText -> {
                    this.plainTooltip(InlineStyleText(hoverEvent.value.string))
                }
                is HoverEvent.ShowItem -> {
                    this.plainTooltip { hoverEvent.showItemTooltipContent() }
                }
                is HoverEvent.ShowEntity -> {
                    this.plainTooltip { hoverEvent.showEntityTooltipContent() }
                }
                is HoverEvent.EntityTooltipInfo -> {
                    this.plainTooltip { hoverEvent.entityTooltipInfoContent() }
                }
                else -> this
            }
        }
        Text(
            text, modifier,
            onTextLayout = remember { {} },
            style = LocalTextStyle.current
        )
    }

    /**
     * Has the same body as the lambda above and also reads addElement, so both produce the same
     * label.
     */
    internal val `lambda$-764104319`: @Composable () -> Unit = {
        val component = HSLang.serializeEditor.addElement
        val text = component.toAnnotatedString()
        val modifier = Modifier.run {
            val hoverEvent = component.style.hoverEvent
            if (hoverEvent == null) return@run this
            when (hoverEvent) {
                is HoverEvent.ShowText -> {
                    this.plainTooltip(InlineStyleText(hoverEvent.value.string))
                }
                is HoverEvent.ShowItem -> {
                    this.plainTooltip { hoverEvent.showItemTooltipContent() }
                }
                is HoverEvent.ShowEntity -> {
                    this.plainTooltip { hoverEvent.showEntityTooltipContent() }
                }
                is HoverEvent.EntityTooltipInfo -> {
                    this.plainTooltip { hoverEvent.entityTooltipInfoContent() }
                }
                else -> this
            }
        }
        Text(
            text, modifier,
            onTextLayout = remember { {} },
            style = LocalTextStyle.current
        )
    }

    /**
     * Has the same body as the first lambda and reads the type component again; only the line
     * layout of the Text arguments differs.
     */
    internal val `lambda$845174893`: @Composable () -> Unit = {
        val component = HSLang.serializeEditor.type
        val text = component.toAnnotatedString()
        val modifier = Modifier.run {
            val hoverEvent = component.style.hoverEvent
            if (hoverEvent == null) return@run this
            when (hoverEvent) {
                is HoverEvent.ShowText -> {
                    this.plainTooltip(InlineStyleText(hoverEvent.value.string))
                }
                is HoverEvent.ShowItem -> {
                    this.plainTooltip { hoverEvent.showItemTooltipContent() }
                }
                is HoverEvent.ShowEntity -> {
                    this.plainTooltip { hoverEvent.showEntityTooltipContent() }
                }
                is HoverEvent.EntityTooltipInfo -> {
                    this.plainTooltip { hoverEvent.entityTooltipInfoContent() }
                }
                else -> this
            }
        }
        Text(
            text,
            modifier,
            onTextLayout = remember { {} },
            style = LocalTextStyle.current
        )
    }

    /**
     * Renders the key component, which no other lambda here reads. Like the others, it wraps
     * onTextLayout in remember so one no-op lambda is kept across recompositions.
     */
    internal val `lambda$-1711609951`: @Composable () -> Unit = {
        val component = HSLang.serializeEditor.key
        val text = component.toAnnotatedString()
        val modifier = Modifier.run {
            // The hover event comes from the component's own style, so a tooltip appears only when
            // the language entry carries one. The text styling comes separately from
            // LocalTextStyle.current.
            val hoverEvent = component.style.hoverEvent
            if (hoverEvent == null) return@run this
            when (hoverEvent) {
                is HoverEvent.ShowText -> {
                    this.plainTooltip(InlineStyleText(hoverEvent.value.string))
                }
                is HoverEvent.ShowItem -> {
                    this.plainTooltip { hoverEvent.showItemTooltipContent() }
                }
                is HoverEvent.ShowEntity -> {
                    this.plainTooltip { hoverEvent.showEntityTooltipContent() }
                }
                is HoverEvent.EntityTooltipInfo -> {
                    this.plainTooltip { hoverEvent.entityTooltipInfoContent() }
                }
                else -> this
            }
        }
        Text(
            text,
            modifier,
            onTextLayout = remember { {} },
            style = LocalTextStyle.current
        )
    }

}
