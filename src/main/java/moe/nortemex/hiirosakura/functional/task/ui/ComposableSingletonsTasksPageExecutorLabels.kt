/*
 * Renders two task-page labels as Compose text, one for the execute-on text and one for the
 * executor type. Each composable lambda reads its component from HSLang.task, draws it as
 * annotated text, and attaches a tooltip chosen by the type of the component's hover event. The
 * two lambdas are identical except for the component they read, and they share no state.
 */
package moe.nortemex.hiirosakura.functional.task.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult

import moe.nortemex.hiirosakura.HSLang
import moe.nortemex.ibukigourd.text.InlineStyleText
import moe.nortemex.ibukigourd.ui.preset.modifier.plainTooltip
import moe.nortemex.ibukigourd.ui.preset.toAnnotatedString

import net.minecraft.network.chat.HoverEvent

// Builds two tasks-page text labels, each with an optional hover tooltip chosen from the
// component's hover event.
internal object `ComposableSingletons$TasksPageKt` {
    /**
     * Exposed as a plain static field, so callers reach this prebuilt lambda instance without an
     * accessor.
     */
    @JvmField
    val `lambda$366341296`: ComposableLambda = composableLambdaInstance(366341296, false) @Composable {
        val component = HSLang.task.executeOn
        // onTextLayout is wrapped in remember so the same no-op callback instance is kept across
        // recompositions.
        Text(
            text = component.toAnnotatedString(),
            modifier = Modifier.let {
                // With no hover event, the Elvis fallback leaves the Modifier bare. A ShowText
                // event becomes a tooltip built from the plain string, so its styling is dropped.
                // Item and entity events render the styled name instead. An entity with an empty
                // name gives a tooltip with no content. Any other event type keeps the modifier
                // unchanged.
                component.style.hoverEvent?.let { event ->
                    when (event) {
                        is HoverEvent.ShowText -> it.plainTooltip(InlineStyleText(event.value.string))
                        is HoverEvent.ShowItem -> it.plainTooltip { Text(event.item.hoverName.toAnnotatedString()) }
                        is HoverEvent.ShowEntity -> it.plainTooltip { event.entity.name.orElse(null)?.let { name -> Text(name.toAnnotatedString()) } }
                        is HoverEvent.EntityTooltipInfo -> it.plainTooltip { event.name.orElse(null)?.let { name -> Text(name.toAnnotatedString()) } }
                        else -> it
                    }
                } ?: it
            },
            onTextLayout = remember { { _: TextLayoutResult -> } }
        )
    }

    @JvmField
    val `lambda$276056985`: ComposableLambda = composableLambdaInstance(276056985, false) @Composable {
        // Same layout as the first label, but it reads the executor-type component.
        val component = HSLang.task.executorType
        Text(
            text = component.toAnnotatedString(),
            modifier = Modifier.let {
                // Same hover-event branching as the first label, including the empty-name and
                // unmatched-event cases.
                component.style.hoverEvent?.let { event ->
                    when (event) {
                        is HoverEvent.ShowText -> it.plainTooltip(InlineStyleText(event.value.string))
                        is HoverEvent.ShowItem -> it.plainTooltip { Text(event.item.hoverName.toAnnotatedString()) }
                        is HoverEvent.ShowEntity -> it.plainTooltip { event.entity.name.orElse(null)?.let { name -> Text(name.toAnnotatedString()) } }
                        is HoverEvent.EntityTooltipInfo -> it.plainTooltip { event.name.orElse(null)?.let { name -> Text(name.toAnnotatedString()) } }
                        else -> it
                    }
                } ?: it
            },
            onTextLayout = remember { { _: TextLayoutResult -> } }
        )
    }
}
