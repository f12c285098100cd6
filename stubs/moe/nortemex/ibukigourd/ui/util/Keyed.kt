// Stand-in for IbukiGourd's keyed list helpers: values paired with a stable key, so a lazy list
// keeps each row's state while rows are added, moved and removed.
package moe.nortemex.ibukigourd.ui.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList

data class Keyed<T>(val key: Long, val value: T)

fun <T> Keyed<T>.copyValue(value: T) = copy(value = value)

val <T> List<Keyed<T>>.values: List<T> get() = map { it.value }

/** The list keyed 0, 1, … as a state list, made once per composition. */
@Composable
fun <T> List<T>.rememberKeyedList(): SnapshotStateList<Keyed<T>> =
    remember { mapIndexed { i, v -> Keyed(i.toLong(), v) }.toMutableStateList() }
