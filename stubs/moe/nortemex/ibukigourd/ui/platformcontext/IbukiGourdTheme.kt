// Stand-in for IbukiGourd's theme: the Material 3 colour scheme the game UI uses.
package moe.nortemex.ibukigourd.ui.platformcontext

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable

@Composable
fun IbukiGourdTheme(content: @Composable () -> Unit) {
    MaterialTheme(colorScheme = darkColorScheme()) {
        Surface(content = content)
    }
}
