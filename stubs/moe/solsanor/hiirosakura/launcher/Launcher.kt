// The stand-in game's window: one Swing window that stands for the game. It shows the open
// screen (a Compose screen's content, over the Compose screens below it, or the mod list), else
// the game: what was last copied, the game actions the mod hears of, and the chat with its command
// line (Receive takes the line as a message from another player). Keys go to the game's input
// handling while no screen or chat field has them. After each frame it draws what was posted to the
// Skia surface: strings plainly, over the frame, and the game's tooltip through the tooltip layer.
package moe.solsanor.hiirosakura.launcher

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.pointer.PointerButton
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.DialogProperties
import java.awt.Dimension
import java.awt.Graphics
import java.awt.event.KeyAdapter
import java.awt.event.MouseAdapter
import java.awt.event.MouseEvent
import java.awt.event.MouseWheelEvent
import java.awt.event.WindowAdapter
import java.awt.event.WindowEvent
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import javax.imageio.ImageIO
import javax.swing.JFrame
import javax.swing.JPanel
import javax.swing.SwingUtilities
import javax.swing.Timer
import moe.nortemex.ibukigourd.input.InputHandler
import moe.nortemex.ibukigourd.ui.ComposeScreen
import moe.nortemex.ibukigourd.ui.preset.modifier.TooltipLayer
import moe.nortemex.ibukigourd.ui.preset.toAnnotatedString
import moe.nortemex.ibukigourd.ui.skia.SkiaSurface
import moe.nortemex.ibukigourd.ui.toast.ToastHandler
import moe.nortemex.ibukigourd.util.mc
import net.minecraft.client.gui.GuiGraphicsExtractor
import net.minecraft.client.gui.screens.DisconnectedScreen
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.Style
import net.minecraft.core.registries.BuiltInRegistries

private var chatFocused = false

@Composable
fun GameWindow() {
    MaterialTheme(darkColorScheme()) {
        Box(Modifier.fillMaxSize().background(Color(0xFF2E4A2A))) {
            CompositionLocalProvider(LocalContentColor provides Color.White) {
                when (val screen = mc.screen) {
                    is ComposeScreen -> ComposeScreens(screen)
                    is ModListScreen -> ModList(screen)
                    null -> InGame()
                    else -> Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        Text(screen.title.string, style = MaterialTheme.typography.titleLarge)
                        (screen as? DisconnectedScreen)?.let { Text(it.reason.string) }
                        Button(screen::onClose) { Text("Back") }
                    }
                }
            }
            // a popup, so that it shows over the dialogs too
            TooltipLayer.shown?.let { tip ->
                Popup(offset = IntOffset(tip.position.x.toInt() + 12, tip.position.y.toInt() + 12)) {
                    Card(Modifier.widthIn(max = 360.dp)) { Box(Modifier.padding(6.dp)) { tip.content() } }
                }
            }
            Column(Modifier.align(Alignment.TopEnd).padding(8.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                ToastHandler.toasts.forEach { Card(Modifier.widthIn(max = 360.dp)) { Box(Modifier.padding(8.dp)) { it.content() } } }
            }
        }
    }
}

/**
 * A Compose screen opened over another one is drawn over it, and the one below stays composed, so
 * it is as it was left when the screen above closes.
 */
@Composable
private fun ComposeScreens(screen: ComposeScreen) {
    val screens = generateSequence(screen) { it.parent as? ComposeScreen }.toList().asReversed()
    screens.forEachIndexed { index, shown ->
        key(shown) {
            if (index == 0) shown.content()
            else Dialog(shown::onClose, DialogProperties(usePlatformDefaultWidth = false)) { shown.content() }
        }
    }
}

/** The game's GUI renderer draws [string] plainly: each part in its colour, bold and italic. */
private fun Graphics.drawGameString(string: GuiGraphicsExtractor.DrawnString) {
    val scale = mc.window.guiScale
    var x = string.x * scale
    fun draw(component: Component, outer: Style) {
        val style = component.style.applyTo(outer)
        // The game draws text with its own font glyphs; here each part uses the platform's
        // monospaced AWT font at the font's line height times the GUI scale, so widths, and with
        // them where the next part starts, differ from the game's.
        font = java.awt.Font(java.awt.Font.MONOSPACED, (if (style.bold == true) java.awt.Font.BOLD else 0) or (if (style.italic == true) java.awt.Font.ITALIC else 0), mc.font.lineHeight * scale)
        color = java.awt.Color(style.color ?: (string.color and 0xFFFFFF))
        drawString(component.contentsText(), x, string.y * scale + fontMetrics.ascent)
        x += fontMetrics.stringWidth(component.contentsText())
        component.siblings.forEach { draw(it, style) }
    }
    draw(string.text, Style.EMPTY)
}

/** The game's tooltip goes to the tooltip layer while it is set, at its place in the window. */
private fun showGameTooltip(tooltip: GuiGraphicsExtractor.Tooltip?) {
    val scale = mc.window.guiScale.toFloat()
    TooltipLayer.shown = tooltip?.let {
        // The game's own tooltip look is not drawn here: its lines show as plain Compose text in
        // the tooltip layer's card.
        TooltipLayer.Shown(SkiaSurface.window, Offset(it.x * scale, it.y * scale)) { Column { it.lines.forEach { line -> Text(line.toAnnotatedString()) } } }
    } ?: TooltipLayer.shown.takeUnless { it?.owner === SkiaSurface.window }
}

@Composable
private fun ModList(screen: ModListScreen) {
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text("Mods", style = MaterialTheme.typography.titleLarge)
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Text("HiiroSakura")
            Button(screen::openConfig) { Text("Config") }
        }
        Button({ mc.setScreen(null) }) { Text("Done") }
    }
}

@Composable
private fun InGame() {
    var line by remember { mutableStateOf("") }
    Column(Modifier.fillMaxSize().padding(8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            Button({ mc.setScreen(ModListScreen()) }) { Text("Mods") }
            Text("Camera: ${mc.options.cameraType.name.lowercase()}")
            Host.gameTime
            Text(mc.level?.let {
                val state = it.getBlockState(Host.target)
                "Target: ${BuiltInRegistries.BLOCK.getKey(state.block)} ${state.getValues().entries.joinToString { (p, v) -> "${p.getName()}=$v" }}" +
                    "   Held: ${mc.player?.mainHandItem?.let { held -> "${BuiltInRegistries.ITEM.getKey(held.item)} x${held.count}" }}"
            } ?: "Not on a server")
        }
        // What was last copied (the game's clipboard).
        mc.keyboardHandler.clipboard.takeIf { it.isNotEmpty() }?.let { Text("Clipboard: $it") }
        // The game actions the mod hears of.
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            if (mc.level == null) Button(Host::join) { Text("Join") } else {
                Button(Host::leave) { Text("Leave") }
                Button({ Host.disconnect("Timed out") }) { Text("Disconnect") }
                Button({ Host.aim(Host.targets[(Host.targets.indexOf(Host.target) + 1) % Host.targets.size]) }) { Text("Next target") }
                Button(Host::breakBlock) { Text("Break") }
                Button(Host::dropHeld) { Text("Drop") }
            }
            Button({ Host.interact(attack = true) }) { Text("Attack") }
            Button({ Host.interact(use = true) }) { Text("Use") }
            Button({ Host.interact(pick = true) }) { Text("Pick") }
            Button({ Host.playSound("minecraft:block.note_block.harp") }) { Text("Sound") }
        }
        LazyColumn(Modifier.weight(1f).fillMaxWidth()) { items(Host.chat) { Text(it) } }
        OutlinedTextField(
            line, { line = it },
            Modifier.fillMaxWidth().onFocusChanged { chatFocused = it.isFocused }.onPreviewKeyEvent {
                (it.type == KeyEventType.KeyDown && it.key == Key.Enter && line.isNotBlank()).also { send ->
                    if (send) Host.sendChat(line.trim()).also { line = "" }
                }
            },
            placeholder = { Text("Chat, or /command") }, singleLine = true,
            trailingIcon = { TextButton({ Host.receiveChat(line.trim()).also { line = "" } }) { Text("Receive") } },
        )
    }
}

@OptIn(InternalComposeUiApi::class, ExperimentalComposeUiApi::class)
fun main() = SwingUtilities.invokeLater {
    // The Swing event thread stands for the game's client thread here; the Timer below also fires
    // on it, so tasks queued for the client thread run on it in each tick.
    mc.thread = Thread.currentThread()
    Host.start
    val (width, height) = 1000 to 700
    val scene = ImageComposeScene(width, height, Density(1f)) { GameWindow() }
    var frame: BufferedImage? = null
    var drawn = GuiGraphicsExtractor()
    val panel = object : JPanel() {
        override fun paintComponent(g: Graphics) {
            super.paintComponent(g)
            frame?.let { g.drawImage(it, 0, 0, null) }
            drawn.strings.forEach { g.drawGameString(it) }
        }
    }
    panel.preferredSize = Dimension(width, height)
    fun pointer(type: PointerEventType, e: MouseEvent, button: PointerButton? = null) = scene.sendPointerEvent(
        type, Offset(e.x.toFloat(), e.y.toFloat()),
        scrollDelta = if (e is MouseWheelEvent) Offset(0f, e.preciseWheelRotation.toFloat()) else Offset.Zero,
        nativeEvent = e, button = button,
    )
    fun button(e: MouseEvent) = when (e.button) {
        MouseEvent.BUTTON2 -> PointerButton.Tertiary
        MouseEvent.BUTTON3 -> PointerButton.Secondary
        else -> PointerButton.Primary
    }
    val mouse = object : MouseAdapter() {
        override fun mousePressed(e: MouseEvent) = pointer(PointerEventType.Press, e, button(e))
        override fun mouseReleased(e: MouseEvent) = pointer(PointerEventType.Release, e, button(e))
        override fun mouseMoved(e: MouseEvent) = pointer(PointerEventType.Move, e).also { mc.mouseHandler.onMove(e.x.toDouble(), e.y.toDouble()) }
        override fun mouseDragged(e: MouseEvent) = pointer(PointerEventType.Move, e).also { mc.mouseHandler.onMove(e.x.toDouble(), e.y.toDouble()) }
        override fun mouseWheelMoved(e: MouseWheelEvent) = pointer(PointerEventType.Scroll, e)
    }
    panel.addMouseListener(mouse)
    panel.addMouseMotionListener(mouse)
    panel.addMouseWheelListener(mouse)
    fun key(e: java.awt.event.KeyEvent, type: KeyEventType, codePoint: Int) = scene.sendKeyEvent(
        KeyEvent(Key(e.keyCode, e.keyLocation), type, codePoint, e.isControlDown, e.isMetaDown, e.isAltDown, e.isShiftDown, e),
    )
    val frameWindow = JFrame("HiiroSakura (stand-in game)")
    panel.isFocusable = true
    panel.addKeyListener(object : KeyAdapter() {
        override fun keyPressed(e: java.awt.event.KeyEvent) {
            if (mc.screen == null && !chatFocused) InputHandler.onKey(e.keyCode, true)
            key(e, KeyEventType.KeyDown, 0)
        }

        override fun keyReleased(e: java.awt.event.KeyEvent) {
            // A key let go always comes up, also when a screen opened while it was held.
            InputHandler.onKey(e.keyCode, false)
            key(e, KeyEventType.KeyUp, 0)
        }

        override fun keyTyped(e: java.awt.event.KeyEvent) {
            if (!e.keyChar.isISOControl()) key(e, KeyEventType.KeyDown, e.keyChar.code)
        }
    })
    frameWindow.defaultCloseOperation = JFrame.EXIT_ON_CLOSE
    frameWindow.addWindowListener(object : WindowAdapter() {
        override fun windowClosing(e: WindowEvent) = Host.stop()
    })
    frameWindow.contentPane.add(panel)
    frameWindow.pack()
    frameWindow.isResizable = false
    frameWindow.isVisible = true
    panel.requestFocusInWindow()
    var lastTick = 0L
    // The game runs 20 ticks a second and runs up to ten ticks in one frame when it falls behind;
    // here the 30 ms timer runs at most one tick per firing, once 50 ms have passed, so the firing
    // 30 ms after a tick is too soon and the one at 60 ms ticks, about 17 ticks a second.
    Timer(30) {
        val now = System.currentTimeMillis()
        if (now - lastTick >= 50) Host.tick().also { lastTick = now }
        val image = scene.render(System.nanoTime())
        drawn = GuiGraphicsExtractor().also(SkiaSurface.window::render)
        showGameTooltip(drawn.tooltip)
        frame = ImageIO.read(ByteArrayInputStream(image.encodeToData()!!.bytes))
        panel.repaint()
    }.start()
}
