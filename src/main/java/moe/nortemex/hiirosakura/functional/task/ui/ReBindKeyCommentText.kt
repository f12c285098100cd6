package moe.nortemex.hiirosakura.functional.task.ui

import androidx.compose.runtime.Composable

import moe.nortemex.hiirosakura.HSLang
import moe.nortemex.ibukigourd.ui.preset.Text

// Draws the re-bind key comment text, with a hover tooltip chosen from the hover event
// carried by that text.
@Composable
            private fun ReBindKeyCommentText() {
                // No hover handling is added here; any tooltip must come from the text value
                // passed to Text.
                Text(HSLang.task.reBindKeyComment)
            }
