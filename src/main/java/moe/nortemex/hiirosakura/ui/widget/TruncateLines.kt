package moe.nortemex.hiirosakura.ui.widget

/**
 * Keeps a long text (a stack trace in a toast) to its first [maxLines] lines.
 */
internal fun String.truncateLines(maxLines: Int = 50): String {
    // Lines are split on "\n" only, so a trailing newline counts as one more, empty, line.
    val lines = split("\n")
    // Returns the receiver unchanged when it has at most maxLines lines. Otherwise it keeps the
    // first maxLines lines and appends the full line count, so 120 lines with the default of 50
    // gives 50 lines plus "... (total lines: 120)".
    return if (lines.size <= maxLines) this
    else lines.take(maxLines).joinToString("\n") + "\n... (total lines: ${lines.size})"
}
