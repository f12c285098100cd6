/*
 * Defines composable lambdas used by the tasks page, kept as properties of one object so each is
 * created once rather than on every composition. Each property wraps a private content function
 * with composableLambdaInstance, passing a fixed integer key and false for tracking, and casts the
 * result to the receiver function type its callers expect. Callers read the properties through
 * internal getters, while the private setters leave replacement to this object. The content
 * function shown renders the translated "hiirosakura.success" text and turns the component's hover
 * event, if present, into a tooltip on that text.
 */
package moe.nortemex.hiirosakura.functional.task.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldLabelScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextOverflow

import moe.nortemex.hiirosakura.HSLang
import moe.nortemex.ibukigourd.text.InlineStyleText
import moe.nortemex.ibukigourd.text.Translatable
import moe.nortemex.ibukigourd.ui.preset.toAnnotatedString
import moe.nortemex.ibukigourd.ui.preset.modifier.plainTooltip

import net.minecraft.network.chat.HoverEvent

/**
 * All properties are initialized when the object is first accessed, so each lambda instance is
 * built once and then shared by every caller.
 */
internal object `ComposableSingletons$TasksPageKt` {

    /**
     * Lambda with a BoxScope receiver that forwards its scope to content1800165877. The cast is
     * needed because composableLambdaInstance does not return this receiver function type.
     */
    internal var `lambda$-1800165877`: @Composable BoxScope.() -> Unit =
        composableLambdaInstance(
            -1800165877,
            false,
            @Composable { scope: BoxScope -> content1800165877(scope) }
        ) as @Composable BoxScope.() -> Unit
        /**
         * Private setter: code outside this object can read the lambda but cannot swap it.
         */
        private set

    /**
     * Lambda with no receiver that calls content233578814 directly.
     */
    internal var `lambda$233578814`: @Composable () -> Unit =
        composableLambdaInstance(
            233578814,
            false,
            @Composable { content233578814() }
        ) as @Composable () -> Unit
        private set

    /**
     * Lambdas with a RowScope receiver pass the scope through to their content function unchanged.
     */
    internal var `lambda$817671733`: @Composable RowScope.() -> Unit =
        composableLambdaInstance(
            817671733,
            false,
            @Composable { scope: RowScope -> content817671733(scope) }
        ) as @Composable RowScope.() -> Unit
        private set

    internal var `lambda$1531300894`: @Composable RowScope.() -> Unit =
        composableLambdaInstance(
            1531300894,
            false,
            @Composable { scope: RowScope -> content1531300894(scope) }
        ) as @Composable RowScope.() -> Unit
        private set

    internal var `lambda$-175136358`: @Composable () -> Unit =
        composableLambdaInstance(
            -175136358,
            false,
            @Composable { content175136358() }
        ) as @Composable () -> Unit
        private set

    internal var `lambda$-1092157807`: @Composable () -> Unit =
        composableLambdaInstance(
            -1092157807,
            false,
            @Composable { content1092157807() }
        ) as @Composable () -> Unit
        private set

    internal var `lambda$565976131`: @Composable () -> Unit =
        composableLambdaInstance(
            565976131,
            false,
            @Composable { content565976131() }
        ) as @Composable () -> Unit
        private set

    internal var `lambda$-223340678`: @Composable () -> Unit =
        composableLambdaInstance(
            -223340678,
            false,
            @Composable { content223340678() }
        ) as @Composable () -> Unit
        private set

    internal var `lambda$354099237`: @Composable () -> Unit =
        composableLambdaInstance(
            354099237,
            false,
            @Composable { content354099237() }
        ) as @Composable () -> Unit
        private set

    /**
     * Lambda with a TextFieldLabelScope receiver; its scope is forwarded the same way as the
     * RowScope and BoxScope ones above.
     */
    internal var `lambda$-1864790168`: @Composable TextFieldLabelScope.() -> Unit =
        composableLambdaInstance(
            -1864790168,
            false,
            @Composable { scope: TextFieldLabelScope -> content1864790168(scope) }
        ) as @Composable TextFieldLabelScope.() -> Unit
        private set

    /**
     * This lambda type takes a Boolean as well as the TextFieldLabelScope receiver, and both
     * values are handed to content1420070941 in the same order.
     */
    internal var `lambda$-1420070941`: @Composable TextFieldLabelScope.(Boolean) -> Unit =
        composableLambdaInstance(
            -1420070941,
            false,
            @Composable { scope: TextFieldLabelScope, it: Boolean -> content1420070941(scope, it) }
        ) as @Composable TextFieldLabelScope.(Boolean) -> Unit
        private set

    internal var `lambda$-1540757300`: @Composable TextFieldLabelScope.(Boolean) -> Unit =
        composableLambdaInstance(
            -1540757300,
            false,
            @Composable { scope: TextFieldLabelScope, it: Boolean -> content1540757300(scope, it) }
        ) as @Composable TextFieldLabelScope.(Boolean) -> Unit
        private set

    internal var `lambda$-1548137621`: @Composable TextFieldLabelScope.(Boolean) -> Unit =
        composableLambdaInstance(
            -1548137621,
            false,
            @Composable { scope: TextFieldLabelScope, it: Boolean -> content1548137621(scope, it) }
        ) as @Composable TextFieldLabelScope.(Boolean) -> Unit
        private set

    internal var `lambda$366341296`: @Composable () -> Unit =
        composableLambdaInstance(
            366341296,
            false,
            @Composable { content366341296() }
        ) as @Composable () -> Unit
        private set

    internal var `lambda$276056985`: @Composable () -> Unit =
        composableLambdaInstance(
            276056985,
            false,
            @Composable { content276056985() }
        ) as @Composable () -> Unit
        private set

    /**
     * Lambdas with the same RowScope receiver shape as the earlier ones, each bound to its own
     * content function and key.
     */
    internal var `lambda$-183419540`: @Composable RowScope.() -> Unit =
        composableLambdaInstance(
            -183419540,
            false,
            @Composable { scope: RowScope -> content183419540(scope) }
        ) as @Composable RowScope.() -> Unit
        private set

    internal var `lambda$-1785337698`: @Composable RowScope.() -> Unit =
        composableLambdaInstance(
            -1785337698,
            false,
            @Composable { scope: RowScope -> content1785337698(scope) }
        ) as @Composable RowScope.() -> Unit
        private set

    @Composable
    private fun content1800165877(it: BoxScope) {
        val lang = HSLang.common
        val key = "success"
        // Builds the translatable component for the key "hiirosakura.success". Its style's hover
        // event decides which tooltip is attached below.
        val component = Translatable("hiirosakura.$key")
        // remember keeps one no-op callback across recompositions, so Text receives the same
        // lambda instance each time instead of a fresh one.
        val onTextLayout: (TextLayoutResult) -> Unit = remember { {} }
        // Reads the text style provided by the surrounding composition, so the label follows
        // whatever style an enclosing theme or provider sets.
        val style = LocalTextStyle.current
        // With softWrap on and maxLines at Int.MAX_VALUE, the text wraps onto as many lines as it
        // needs. Clip only cuts off overflowing content and adds no ellipsis.
        Text(
            overflow = TextOverflow.Clip,
            softWrap = true,
            maxLines = Int.MAX_VALUE,
            minLines = 1,
            onTextLayout = onTextLayout,
            style = style,
            modifier = run {
                // Starts from the empty Modifier; each branch of the when adds at most one
                // plainTooltip to it.
                var modifier: Modifier = Modifier
                // Show the component's hover event as a tooltip
                when (val event = component.style.hoverEvent) {
                    is HoverEvent.ShowText -> {
                        // A ShowText hover event carries a chat component; its plain string is
                        // wrapped in InlineStyleText for the tooltip.
                        modifier =
                            modifier.plainTooltip(InlineStyleText(event.value.string))
                    }

                    is HoverEvent.ShowItem -> {
                        // For item hover events, the tooltip content is a composable that renders
                        // the event through HoverItem.
                        modifier = modifier.plainTooltip {
                            HoverItem(event)
                        }
                    }

                    is HoverEvent.ShowEntity -> {
                        // For entity hover events, the tooltip content is rendered through
                        // HoverEntity.
                        modifier = modifier.plainTooltip {
                            HoverEntity(event)
                        }
                    }

                    is HoverEvent.EntityTooltipInfo -> {
                        // EntityTooltipInfo is matched as a separate case and rendered through
                        // HoverEntityInfo.
                        modifier = modifier.plainTooltip {
                            HoverEntityInfo(event)
                        }
                    }

                    // With no hover event, the modifier stays plain and the text gets no tooltip.
                    null -> {

                    }
                }
                // The result of run, possibly carrying a tooltip, becomes the Text modifier.
                modifier
            },
            text = component.toAnnotatedString(),
        )
    }

}
