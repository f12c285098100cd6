/*
 * Holds one option's composable text and icon together with its click action.
 */
package moe.nortemex.hiirosakura.functional.customradialmenu.ui

import androidx.compose.runtime.Composable

private class MenuOption(val text: @Composable () -> Unit, val icon: @Composable () -> Unit, val onClick: () -> Unit)
