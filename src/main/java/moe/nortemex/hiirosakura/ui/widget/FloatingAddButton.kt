/*
 * Shows an add button that opens a menu of options; picking one either passes the option's default
 * value straight to addAction or opens that option's editor. The expanded flag drives the menu,
 * the rotation of the plus icon, and whether the visibility animation applies. A menu click sets
 * activeEditor and currentDefaultValue together, and the block after the menu renders the editor
 * only while both are non-null.
 */
package moe.nortemex.hiirosakura.ui.widget

import androidx.compose.animation.core.tween
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonMenu
import androidx.compose.material3.FloatingActionButtonMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.unit.dp

import moe.nortemex.ibukigourd.input.InputHandler
import moe.nortemex.ibukigourd.mod.config.IGConfig
import moe.nortemex.ibukigourd.ui.icon.Icons
import moe.nortemex.ibukigourd.ui.icon.defaults.add
import moe.nortemex.ibukigourd.ui.preset.modifier.fabVisibilityAnimation
import moe.nortemex.ibukigourd.ui.preset.state.FabVisibilityState

@OptIn(ExperimentalMaterial3ExpressiveApi::class)
@Composable
fun <T> FloatingAddButton(
    modifier: Modifier = Modifier,
    fabVisibilityState: FabVisibilityState? = null,
    addMenuOptions: List<AddMenuOption<T>>,
    addAction: (T) -> Unit,
) {
    var expanded by remember { mutableStateOf(false) }
    var activeEditor by remember { mutableStateOf<EntryEditor<T>?>(null) }
    // Kept as a supplier rather than a value so the editor gets a function to call for the
    // default.
    var currentDefaultValue by remember { mutableStateOf<(() -> T)?>(null) }

    // A plain Modifier is used when no visibility state is given or the menu is open; only a
    // closed menu with a state gets fabVisibilityAnimation.
    val fabModifier = if (fabVisibilityState == null || expanded) {
        Modifier
    } else {
        Modifier.fabVisibilityAnimation(fabVisibilityState)
    }

    FloatingActionButtonMenu(
        expanded = expanded,
        button = {
            FloatingActionButton(
                onClick = remember { { expanded = !expanded } },
                modifier = Modifier.size(50.dp),
                shape = MaterialTheme.shapes.extraLarge
            ) {
                // Turns the plus icon from 0 to 45 degrees over 150 ms when expanded, and back
                // when collapsed.
                val animatedRotation by animateFloatAsState(
                    if (expanded) 45f else 0f,
                    animationSpec = tween(durationMillis = 150)
                )
                Icon(
                    imageVector = Icons.add,
                    contentDescription = "Add",
                    modifier = Modifier.rotate(animatedRotation)
                )
            }
        },
        modifier = modifier.then(fabModifier),
        content = {
            addMenuOptions.forEach { option ->
                val onClick = remember(option, addAction) {
                    {
                        // Quick action key held or no editor: add the default value directly
                        if (InputHandler.wasKeyPressed(IGConfig.Gui.quickActionKeyCode) || option.editor == null) {
                            addAction(option.defaultValue())
                        } else {
                            // Both are set here so the check after the menu sees a non-null pair
                            // on the next recomposition.
                            activeEditor = option.editor
                            currentDefaultValue = option.defaultValue
                        }
                        // Runs in both branches, so any pick collapses the menu.
                        expanded = false
                    }
                }
                FloatingActionButtonMenuItem(
                    text = option.text,
                    icon = {
                        Icon(
                            imageVector = Icons.add,
                            contentDescription = "Add"
                        )
                    },
                    onClick = onClick
                )
            }
        }
    )

    // Copied into locals because delegated state properties cannot be smart cast to non-null.
    val currentEditor = activeEditor
    val currentDefaultValueFunc = currentDefaultValue

    if (currentEditor != null && currentDefaultValueFunc != null) {
        // Only activeEditor is cleared; currentDefaultValue stays until the next pick overwrites
        // it, which is harmless since both must be non-null to render.
        val onDismiss = remember {
            { activeEditor = null }
        }
        // The editor receives addAction, the default supplier and the dismiss callback.
        currentEditor(addAction, currentDefaultValueFunc, onDismiss)
    }
}
