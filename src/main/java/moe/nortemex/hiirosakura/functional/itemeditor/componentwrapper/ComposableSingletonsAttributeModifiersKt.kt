/*
 * Holds six composable lambdas, each built once through composableLambdaInstance under its own
 * integer key and kept as a field for the attribute modifier editor to reuse as icon or label
 * content. Five take only a Composer and change flags. They ask the composer whether to run,
 * bracket the drawing with trace events while a trace is in progress, and otherwise skip to the
 * group end. Three of them draw the same edit-note icon, one draws the add icon, and one draws the
 * localized add text. The sixth takes an attribute Holder and draws its registered name.
 */
package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

import moe.nortemex.ibukigourd.lang.IGLang
import moe.nortemex.ibukigourd.text.plainText
import moe.nortemex.ibukigourd.ui.icon.Icons
import moe.nortemex.ibukigourd.ui.icon.defaults.add
import moe.nortemex.ibukigourd.ui.icon.defaults.editNote
import moe.nortemex.ibukigourd.ui.preset.Text

import net.minecraft.core.Holder
import net.minecraft.world.entity.ai.attributes.Attribute

// Shared composable lambdas used by the attribute modifier editor.
object `ComposableSingletons$AttributeModifiersKt` {
    /**
     * Edit-note icon content. The same integer key is passed to composableLambdaInstance and to
     * traceEventStart, so a change to one should be matched in the other.
     */
    internal val `lambda$-606211299`: (Composer, Int) -> Unit =
        composableLambdaInstance(-606211299, false) { composer: Composer, changed: Int ->
            sourceInformation(composer, "C93@4884L26:AttributeModifiers.kt#808bst")

            // The body runs only when shouldExecute allows it for the given change flags;
            // otherwise the else branch skips the whole group and the earlier output is kept.
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                // Trace events are emitted only while a trace is in progress, and each
                // traceEventStart here is paired with the traceEventEnd after the drawing call.
                if (isTraceInProgress()) {
                    traceEventStart(-606211299, changed, -1, "moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.ComposableSingletons\$AttributeModifiersKt.lambda\$-606211299.<anonymous> (AttributeModifiers.kt:93)")
                }
                // The null content description leaves this icon with no text for accessibility
                // services.
                Icon(Icons.editNote, null as String?, null as Modifier?, 0L, composer, 48, 12)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // When the body is skipped, the composer must still be moved past this group so
                // that the groups that follow stay aligned.
                composer.skipToGroupEnd()
            }
            Unit
        } as (Composer, Int) -> Unit

    /**
     * Same structure as the edit-note lambda, but with the add icon under its own key.
     */
    internal val `lambda$-1084048911`: (Composer, Int) -> Unit =
        composableLambdaInstance(-1084048911, false) { composer: Composer, changed: Int ->
            sourceInformation(composer, "C213@10518L42:AttributeModifiers.kt#808bst")

            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(-1084048911, changed, -1, "moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.ComposableSingletons\$AttributeModifiersKt.lambda\$-1084048911.<anonymous> (AttributeModifiers.kt:213)")
                }

                // Unlike the edit-note icons, this icon carries the plain text of the localized
                // add label as its description.
                Icon(Icons.add, IGLang.misc.add.plainText, null as Modifier?, 0L, composer, 0, 12)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        } as (Composer, Int) -> Unit

    /**
     * Content that shows the localized add label as text rather than as an icon.
     */
    internal val `lambda$1838120706`: (Composer, Int) -> Unit = composableLambdaInstance(1838120706, false) { composer: Composer, changed: Int ->
        sourceInformation(composer, "C235@11659L21:AttributeModifiers.kt#808bst")

        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(1838120706, changed, -1, "moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.ComposableSingletons\$AttributeModifiersKt.lambda\$1838120706.<anonymous> (AttributeModifiers.kt:235)")
            }

            // The text wraps with no line cap (Int.MAX_VALUE), clips any overflow, and takes its
            // style from LocalTextStyle, read through the composer each time this body runs.
            Text(IGLang.misc.add, Modifier, Color.Unspecified, (null as TextAutoSize?), TextUnit.Unspecified, (null as FontStyle?), (null as FontWeight?), (null as FontFamily?), TextUnit.Unspecified, (null as TextDecoration?), (null as TextAlign?), TextUnit.Unspecified, TextOverflow.Clip, true, Int.MAX_VALUE, 1, emptyMap<String, InlineTextContent>(), { }, composer.consume(LocalTextStyle), composer, 0, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        Unit
    } as (Composer, Int) -> Unit

    /**
     * Unlike the other lambdas, this one has no shouldExecute check, so its body runs on every
     * invocation for the holder it receives.
     */
    internal val `lambda$-1042954312`: (Holder<Attribute>, Composer, Int) -> Unit = composableLambdaInstance(-1042954312, false) { it: Holder<Attribute>, composer: Composer, changed: Int ->
        sourceInformation(composer, "CN(it)303@13675L71:AttributeModifiers.kt#808bst")
        
        if (isTraceInProgress()) {
            traceEventStart(-1042954312, changed, -1, "moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.ComposableSingletons\$AttributeModifiersKt.lambda\$-1042954312.<anonymous> (AttributeModifiers.kt:303)")
        }

        // The registered name is drawn on a single line without wrapping, and overflow ends in an
        // ellipsis rather than being clipped.
        Text(it.registeredName, null as Modifier?, 0L, null as TextAutoSize?, 0L, null as FontStyle?, null as FontWeight?, null as FontFamily?, 0L, null as TextDecoration?, null as TextAlign?, 0L, TextOverflow.Ellipsis, false, 1, 0, null as Function1<TextLayoutResult, Unit>?, null as TextStyle?, composer, 0, 24960, 241662)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        Unit
    } as (Holder<Attribute>, Composer, Int) -> Unit

    /**
     * A second edit-note icon with the same body as the first, kept apart only by its own key and
     * trace label.
     */
    internal val `lambda$846224329`: (Composer, Int) -> Unit =
        composableLambdaInstance(846224329, false) { composer: Composer, changed: Int ->
            sourceInformation(composer, "C320@14465L26:AttributeModifiers.kt#808bst")
            
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(846224329, changed, -1, "moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.ComposableSingletons\$AttributeModifiersKt.lambda\$846224329.<anonymous> (AttributeModifiers.kt:320)")
                }
                Icon(Icons.editNote, null as String?, null as Modifier?, 0L, composer, 48, 12)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        } as (Composer, Int) -> Unit

    /**
     * A third edit-note icon with the same body, again with its own key that must also match its
     * traceEventStart call.
     */
    internal val `lambda$-787378062`: (Composer, Int) -> Unit = composableLambdaInstance(-787378062, false) { composer: Composer, changed: Int ->
        sourceInformation(composer, "C387@17387L26:AttributeModifiers.kt#808bst")

        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(-787378062, changed, -1, "moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.ComposableSingletons\$AttributeModifiersKt.lambda\$-787378062.<anonymous> (AttributeModifiers.kt:387)")
            }
            Icon(Icons.editNote, null as String?, null as Modifier?, 0L, composer, 48, 12)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        Unit
    } as (Composer, Int) -> Unit
}
