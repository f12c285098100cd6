/*
 * Two composable dialogs that gather a choice and report it through callbacks. The first reads a
 * name from a text field and passes it to onConfirm. The second shows one entry per element node
 * and passes the clicked node. Every confirm path calls onConfirm before onDismiss, so the caller
 * gets the value before being told to close. Each dialog focuses its field once on entry, tints
 * the field white while it is focused and handles Enter and Escape itself.
 */
package moe.nortemex.hiirosakura.functional.customradialmenu.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import moe.nortemex.hiirosakura.HSLang
import moe.nortemex.ibukigourd.text.Translatable
import moe.nortemex.ibukigourd.ui.preset.Text

@Composable
fun requestCreateDirectory(onConfirm: (String) -> Unit, onDismiss: () -> Unit) {
    val state = rememberTextFieldState()
    val focusRequester = rememberFocusRequester()
    // Backdrop color for the field, changed by the focus listener below. The background lambda
    // reads it on demand, so each change shows on recomposition.
    var background by remember { Color.Transparent.mutableStateNow }
    // onDismissRequest does nothing, so this dialog closes only through the buttons or keys, which
    // call onDismiss.
    CustomDialog(onDismissRequest = {}, bottomBar = {
        return@CustomDialog Row(HorizontalAlignment.CenterHorizontal, VerticalAlignment.CenterVertical) {
            HSButton("确认") {
                // An empty field passes an empty string.
                onConfirm(state.text.toString())
                onDismiss()
            }
            HSButton("取消") {
                onDismiss()
            }
        }
    }) {
        Column(Modifier.size(400.pd, 160.pd), 12.pd, HorizontalAlignment.CenterHorizontal, VerticalAlignment.CenterVertical) {
            OutlinedText(state, label = { Text(HSLang.common.name) }, errorHint = {}, modifier = Modifier.fillMaxWidth()) {
                // Ties focusRequester to this field so the LaunchedEffect below can focus it.
                focusRequester()
                background { background }
                onFocusChanged {
                    background = when (it) {
                        true -> Color.White
                        false -> Color.Transparent
                    }
                }
                // Enter confirms just like the first button, and Escape cancels. Both return true
                // to mark the key as handled. Other keys return false so they still reach the
                // field.
                onKeyEvent {
                    when (it) {
                        keyEvents.keyEnter -> {
                            onConfirm(state.text.toString())
                            onDismiss()
                        }

                        keyEvents.keyEscape -> {
                            onDismiss()
                        }

                        else -> {
                            return@onKeyEvent false
                        }
                    }
                    return@onKeyEvent true
                }
            }

            // Keyed on Unit, so focus is requested once when the dialog first composes, not on
            // each recomposition.
            LaunchedEffect(Unit) {
                focusRequester.requestFocus()
            }
        }
    }
}

@Composable
fun requestAddElementNode(
	elementNodes: List<SerializedElementNodeI>,
	onConfirm: (SerializedElementNodeI) -> Unit,
	onDismiss: () -> Unit
) {
	val state = rememberTextFieldState()
	val focusRequester = rememberFocusRequester()
	var background by remember { Color.Transparent.mutableStateNow }
	CustomDialog(onDismissRequest = {}, bottomBar = {
		return@CustomDialog Row(HorizontalAlignment.CenterHorizontal, VerticalAlignment.CenterVertical) {
			// Each node's label is built by translating its displayName key. Clicking an entry
			// hands that node to onConfirm and then closes the dialog.
			HSButton(items = elementNodes, contentToDisplay = {
				return@HSButton Translatable(it.displayName.key)
			}, onItemClick = {
				onConfirm(it)
				onDismiss()
			})
			HSButton("取消") {
				onDismiss()
			}
		}
	}) {
		Column(Modifier.size(400.pd, 160.pd), 12.pd, HorizontalAlignment.CenterHorizontal, VerticalAlignment.CenterVertical) {
			OutlinedText(state, text = "要创建的部件名称", errorHint = {}, modifier = Modifier.fillMaxWidth()) {
				focusRequester()
				background { background }
				onFocusChanged {
					background = when (it) {
						true -> Color.White
						false -> Color.Transparent
					}
				}
				onKeyEvent {
					when (it) {
						// Here Enter only closes the dialog. A node is chosen only by clicking one
						// of the entries above.
						keyEvents.keyEnter -> {
							onDismiss()
						}

						keyEvents.keyEscape -> {
							onDismiss()
						}

						else -> {
							return@onKeyEvent false
						}
					}
					return@onKeyEvent true
				}
			}

			LaunchedEffect(Unit) {
				focusRequester.requestFocus()
			}
		}
	}
}
