/*
 * Builds a Compose dialog that edits a Minecraft HolderSet of mob effects, either as a direct list
 * of effects or as a named tag. The top-level properties read the mob effect registry through
 * registryAccess, which must be non-null whenever they are read, or they throw. The dialog keeps
 * its mode, the chosen tag and a keyed list of effects in local state. Selectors add effects to
 * that list, a reorderable card list shows and edits it, and only confirming turns the state into
 * a HolderSet for onValueChange. MobEffectTagSelector wraps the generic Selector with defaults for
 * listing, showing and searching tags.
 */
package moe.nortemex.hiirosakura.ui.widget

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldLabelPosition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import kotlin.jvm.optionals.getOrNull
import moe.nortemex.hiirosakura.ui.util.rememberSegmentedButtonWidth
import moe.nortemex.hiirosakura.util.registryAccess
import moe.nortemex.ibukigourd.text.Translatable
import moe.nortemex.ibukigourd.ui.preset.Selector
import moe.nortemex.ibukigourd.ui.preset.SimpleAlertDialog
import moe.nortemex.ibukigourd.ui.preset.Text
import moe.nortemex.ibukigourd.ui.preset.toAnnotatedString
import moe.nortemex.ibukigourd.ui.util.Keyed
import moe.nortemex.ibukigourd.ui.util.rememberKeyedList
import moe.nortemex.ibukigourd.ui.util.values
import net.minecraft.core.Holder
import net.minecraft.core.HolderSet
import net.minecraft.core.registries.Registries
import net.minecraft.network.chat.Component
import net.minecraft.tags.TagKey
import net.minecraft.world.effect.MobEffect
import java.util.stream.Stream

/**
 * Each read builds a fresh stream of the registry's tag keys. A Java stream can be consumed only
 * once, so callers read the property again instead of keeping the stream.
 */
val mobEffectTags: Stream<TagKey<MobEffect>>
    get() = registryAccess!!.lookupOrThrow(Registries.MOB_EFFECT).tags.map { it.key() }

/**
 * Uses getTagOrEmpty, so a tag missing from the registry yields an empty set of holders rather
 * than an exception.
 */
val TagKey<MobEffect>.mobEffects: Iterable<Holder<MobEffect>>
    get() = registryAccess!!.lookupOrThrow(Registries.MOB_EFFECT).getTagOrEmpty(this)

/**
 * Streams every registered effect as a bare MobEffect value, not as a Holder.
 */
val mobEffects: Stream<MobEffect>
    get() = registryAccess!!.lookupOrThrow(Registries.MOB_EFFECT).stream()

/**
 * Looks up the registry's named set whose key location equals this tag's location. The final get()
 * throws NoSuchElementException when no registered tag has that location.
 */
private val TagKey<MobEffect>.asHolderSet: HolderSet.Named<MobEffect>
    get() = registryAccess!!.lookupOrThrow(Registries.MOB_EFFECT).tags.filter { tag -> tag.key().location == this.location }.findFirst().get()

/**
 * State is seeded from value only on first composition, because every remember here has no keys. A
 * Named value opens in tag mode with its key selected; any other value opens in registry mode.
 * Edits stay local until confirm, which calls onValueChange once and returns true to the dialog.
 */
@Composable
fun HolderSetMobEffectEditorDialog(
    value: HolderSet<MobEffect>,
    onValueChange: (HolderSet<MobEffect>) -> Unit,
    onDismissRequest: () -> Unit,
    title: @Composable () -> Unit,
) {
    // Null when the registry has no tags. It hides the tag UI and is the default tag when value is
    // not a named set.
    val firstTag = mobEffectTags.findFirst().getOrNull()
    var tag: TagKey<MobEffect>? by remember { mutableStateOf(if (value is HolderSet.Named) value.key() else firstTag) }

    // True means registry mode, which produces a direct list; false means tag mode, which produces
    // the chosen named set.
    var mode by remember {
        mutableStateOf(value !is HolderSet.Named)
    }

    // Without any tag only the registry mode can be used
    LaunchedEffect(tag) {
        // Runs on first composition and after every change of tag.
        if (tag == null) mode = true
    }

    // Seeded from value's members even in tag mode, so switching to registry mode starts from the
    // tag's effects.
    val types = value.map { item ->
        item.value()
    }.toList().rememberKeyedList()

    // Each appended entry takes nextKey and then increments it. With three seeded effects, the
    // first added entry gets key 3 and the next gets key 4.
    var nextKey by remember { mutableLongStateOf(types.size.toLong()) }

    // On confirm, each listed effect is wrapped as a registry holder to build a direct set. In tag
    // mode the tag's named set is used instead, and the direct list is the fallback only when tag
    // is null.
    SimpleAlertDialog(
        onDismissRequest = onDismissRequest,
        onConfirm = {
            val registry = registryAccess!!.lookupOrThrow(Registries.MOB_EFFECT)
            val list = HolderSet.direct(types.values.map { type ->
                registry.wrapAsHolder(type)
            })
            onValueChange(if (mode) list else tag?.asHolderSet ?: list)
            true
        },
        title = title,
        content = {
            Column {
                if (firstTag != null) {
                    // Shown only when tags exist, so without tags the user cannot leave registry
                    // mode.
                    SingleChoiceSegmentedButtonRow {
                        val texts = listOf(
                            Translatable("hiirosakura.item_editor.from_registry"),
                            Translatable("hiirosakura.item_editor.from_tag")
                        )
                        // Both segments get one width measured from both labels, so the two
                        // buttons stay equal in size.
                        val buttonWidth = rememberSegmentedButtonWidth(
                            texts,
                            MaterialTheme.typography.labelLarge
                        ) { it.toAnnotatedString() }
                        SegmentedButton(
                            selected = mode,
                            onClick = { mode = true },
                            shape = SegmentedButtonDefaults.itemShape(0, 2),
                            modifier = Modifier.width(buttonWidth),
                            label = {
                                Text(Translatable("hiirosakura.item_editor.from_registry"))
                            }
                        )
                        SegmentedButton(
                            selected = !mode,
                            onClick = { mode = false },
                            shape = SegmentedButtonDefaults.itemShape(1, 2),
                            modifier = Modifier.width(buttonWidth),
                            label = {
                                Text(Translatable("hiirosakura.item_editor.from_tag"))
                            }
                        )
                    }
                }
                Spacer(Modifier.height(12.dp))
                // Entering registry mode slides new content in from the left and the old content
                // out to the right; entering tag mode does the reverse. Inside the content lambda,
                // mode is the animated target, not the state variable.
                AnimatedContent(targetState = mode, transitionSpec = {
                    if (targetState) {
                        slideInHorizontally { width -> -width } togetherWith slideOutHorizontally { width -> width }
                    } else {
                        slideInHorizontally { width -> width } togetherWith slideOutHorizontally { width -> -width }
                    }
                }, label = "ModeSlide") { mode ->
                    if (mode) {
                        Column {
                            Row(
                                verticalAlignment = Alignment.Bottom
                            ) {
                                // get() throws when no effects are registered. The selector always
                                // shows the first effect, so it works as an "add" picker and not
                                // as a stored choice.
                                val effect = mobEffects.findFirst().get()
                                MobEffectSelector(
                                    selected = effect,
                                    onSelect = { type ->
                                        if (types.none { keyed -> keyed.value == type }) {
                                            // An effect already in the list is ignored, because
                                            // membership is checked by comparing effect values.
                                            types.add(Keyed(nextKey++, type))
                                        }
                                    },
                                    content = { item -> Text(item.displayName) },
                                    contentPadding = OutlinedTextFieldDefaults.contentPadding(top = 8.dp, bottom = 8.dp),
                                    modifier = Modifier
                                        .weight(1f)
                                        .height(44.dp)
                                )
                                if (firstTag != null) {
                                    Spacer(Modifier.width(12.dp))
                                    // Choosing a tag appends each of its effects that is not
                                    // already listed, in the tag's order. The tag state is left
                                    // unchanged, and this selector keeps showing firstTag.
                                    MobEffectTagSelector(
                                        selected = firstTag,
                                        onSelect = { tag ->
                                            tag.mobEffects.forEach { item ->
                                                if (types.none { keyed -> keyed.value == item.value() }) {
                                                    types.add(Keyed(nextKey++, item.value()))
                                                }
                                            }
                                        },
                                        content = { item -> Text(Component.literal(item.location.toString())) },
                                        contentPadding = OutlinedTextFieldDefaults.contentPadding(top = 8.dp, bottom = 8.dp),
                                        modifier = Modifier
                                            .weight(1f)
                                            .height(44.dp)
                                    )
                                }
                            }
                            Spacer(Modifier.height(12.dp))
                            OutlinedLabelBox(
                                label = { Text(Translatable("hiirosakura.item_editor.from_registry")) },
                            ) {
                                // Each card receives the shared list and its own index along with
                                // the drag and handle state.
                                ReorderableCardList(types) { itemScope, haptic, handleInteraction, isDragging, type, handleHovered, index ->
                                    HolderSetMobEffectEditorDialogCardContent(itemScope, haptic, handleInteraction, isDragging, type, handleHovered, types, index)
                                }
                            }
                        }
                    } else {
                        // Reached only when the registry has no tags, which the effect above also
                        // forces into registry mode.
                        if (tag == null) {
                            Text(Translatable("ibukigourd.misc.has_nothing"))
                        } else {
                            // Selecting a tag writes the tag state, which onConfirm reads when
                            // mode is false.
                            MobEffectTagSelector(
                                selected = tag!!,
                                onSelect = { newValue -> tag = newValue }
                            )
                        }
                    }
                }
            }
        }
    )
}

/**
 * Forwards every parameter unchanged to Selector, supplying defaults for mob effect tags. By
 * default the items are every registry tag, collected once per call and compared with ==, and each
 * tag is shown by its location string. The default search is case-sensitive: it matches when the
 * typed text appears in the tag's location, or in the display name or description id of any effect
 * in the tag. For example, typing "speed" matches a tag whose member's description id contains
 * "speed".
 */
@Composable
fun MobEffectTagSelector(
    selected: TagKey<MobEffect>,
    onSelect: (TagKey<MobEffect>) -> Unit,
    items: List<TagKey<MobEffect>> = mobEffectTags.toList(),
    itemEquals: ((TagKey<MobEffect>, TagKey<MobEffect>) -> Boolean)? = { a, b -> a == b },
    content: (@Composable (TagKey<MobEffect>) -> Unit)? = { tag -> Text(Component.literal(tag.location.toString())) },
    labelPosition: TextFieldLabelPosition? = TextFieldLabelPosition.Attached(alwaysMinimize = true),
    label: (@Composable () -> Unit)? = null,
    itemContent: (@Composable (TagKey<MobEffect>, Boolean) -> Unit)? = { tag, _ -> Text(Component.literal(tag.location.toString())) },
    enabled: Boolean = true,
    searchFilter: ((String, TagKey<MobEffect>) -> Boolean)? = { str, tag ->
        tag.location.toString().contains(str) ||
                tag.mobEffects.any { effect -> effect.value().displayName.string.contains(str) || effect.value().descriptionId.contains(str) }
    },
    modifier: Modifier = Modifier,
    itemLeadingIcon: ((Boolean) -> (@Composable (TagKey<MobEffect>) -> Unit))? = null,
    itemTrailingIcon: ((Boolean) -> (@Composable (TagKey<MobEffect>) -> Unit))? = null,
    textStyle: TextStyle = LocalTextStyle.current,
    interactionSource: MutableInteractionSource? = null,
    shape: Shape = OutlinedTextFieldDefaults.shape,
    colors: TextFieldColors = ExposedDropdownMenuDefaults.outlinedTextFieldColors(),
    contentPadding: PaddingValues = OutlinedTextFieldDefaults.contentPadding(),
) = Selector<TagKey<MobEffect>>(
    selected = selected,
    onSelect = onSelect,
    items = items,
    itemEquals = itemEquals,
    content = content,
    labelPosition = labelPosition,
    label = label,
    itemContent = itemContent,
    enabled = enabled,
    searchFilter = searchFilter,
    modifier = modifier,
    itemLeadingIcon = itemLeadingIcon,
    itemTrailingIcon = itemTrailingIcon,
    textStyle = textStyle,
    interactionSource = interactionSource,
    shape = shape,
    colors = colors,
    contentPadding = contentPadding
)
