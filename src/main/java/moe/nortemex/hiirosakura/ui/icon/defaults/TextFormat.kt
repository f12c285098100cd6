/*
 * Adds extension properties on ibukigourd's Icons that return Material icons for the rich text
 * editor's style buttons and help. Help comes from the AutoMirrored set, so it is mirrored in
 * right-to-left layouts; the others come from the plain Filled set.
 */
package moe.nortemex.hiirosakura.ui.icon.defaults

import androidx.compose.material.icons.automirrored.filled.Help
import androidx.compose.material.icons.filled.FormatBold
import androidx.compose.material.icons.filled.FormatClear
import androidx.compose.material.icons.filled.FormatItalic
import androidx.compose.material.icons.filled.FormatStrikethrough
import androidx.compose.material.icons.filled.FormatUnderlined
import androidx.compose.material.icons.filled.QuestionMark
import androidx.compose.ui.graphics.vector.ImageVector
import moe.nortemex.ibukigourd.ui.icon.Icons
import androidx.compose.material.icons.Icons as MaterialIcons

/**
 * The rich text editor's icons, as Material's filled icons of those names.
 */
val Icons.formatBold: ImageVector get() = MaterialIcons.Filled.FormatBold
val Icons.formatItalic: ImageVector get() = MaterialIcons.Filled.FormatItalic
val Icons.formatUnderlined: ImageVector get() = MaterialIcons.Filled.FormatUnderlined
val Icons.formatStrikethrough: ImageVector get() = MaterialIcons.Filled.FormatStrikethrough
val Icons.formatClear: ImageVector get() = MaterialIcons.Filled.FormatClear
/**
 * questionMark and help are two different Material icons, and only help is auto-mirrored.
 */
val Icons.questionMark: ImageVector get() = MaterialIcons.Filled.QuestionMark
val Icons.help: ImageVector get() = MaterialIcons.AutoMirrored.Filled.Help
