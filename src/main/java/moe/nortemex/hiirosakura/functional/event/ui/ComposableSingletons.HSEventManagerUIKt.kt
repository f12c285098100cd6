package moe.nortemex.hiirosakura.functional.event.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import moe.nortemex.hiirosakura.HSLang
import moe.nortemex.hiirosakura.functional.event.EventTypes
import moe.nortemex.hiirosakura.ui.icon.defaults.filterList
import moe.nortemex.hiirosakura.ui.icon.defaults.notificationAdd
import moe.nortemex.ibukigourd.ui.icon.Icons
import moe.nortemex.ibukigourd.ui.icon.defaults.editNote
import moe.nortemex.ibukigourd.ui.preset.Text
import moe.nortemex.ibukigourd.ui.preset.modifier.plainTooltip

object `ComposableSingletons$HSEventManagerUIKt` {
	/**
	 * Each value holds one fixed composable lambda, built once and reused so callers can pass the
	 * same instance on every recomposition.
	 */
	internal val `lambda$-1524021022`: @Composable RowScope.() -> Unit = lambda@{
		// An empty content description still gives the icon a semantics entry; the label text
		// beside it carries the meaning.
		Icon(Icons.notificationAdd, "")
		Spacer(modifier = Modifier.width(8.dp))
		Text(HSLang.event.subscribe)
	}
	internal val `lambda$-631016912`: @Composable () -> Unit = lambda@{
		Text(HSLang.common.enable)
	}

	internal val `lambda$-1335911034`: @Composable () -> Unit = lambda@{
		Text(HSLang.event.subscriberEditor)
	}

	/**
	 * The String is an event id; both the label and its tooltip are looked up from it through
	 * EventTypes.
	 */
	internal val `lambda$2035064389`: @Composable (String) -> Unit = lambda@{ it ->
		Row(verticalAlignment = Alignment.Top) {
			// A null content description marks the icon as decorative, since the event name next
			// to it is read instead.
			Icon(Icons.filterList, null)
			Spacer(modifier = Modifier.width(8.dp))
			// Event name, with its description shown as a tooltip
			Text(EventTypes.id2Text(it), modifier = Modifier.plainTooltip {
				Text(EventTypes.id2TextComment(it))
			})

		}
	}

	internal val `lambda$695661679`: @Composable () -> Unit = lambda@{
		Icon(Icons.editNote, null)
	}
}
