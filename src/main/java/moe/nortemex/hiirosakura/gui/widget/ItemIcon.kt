/*
 * Draws an item stack as a GUI widget sized 16 units times a scale factor, and counts how deeply a
 * widget is nested. Every ItemIcon overload ends in the State<class_1799> version, which draws the
 * current stack through the renderItem extension on each render.
 */
@file:Environment(EnvType.CLIENT)

package moe.nortemex.hiirosakura.gui.widget

import moe.nortemex.ibukigourd.gui.base.element.parentChain
import moe.nortemex.ibukigourd.gui.base.modifier.Modifier
import moe.nortemex.ibukigourd.gui.base.modifier.impl.render
import moe.nortemex.ibukigourd.gui.base.modifier.impl.size
import moe.nortemex.ibukigourd.gui.base.scope.GuiScope
import moe.nortemex.ibukigourd.gui.base.screen.IGScreen
import moe.nortemex.ibukigourd.gui.base.widget.IGWidget
import moe.nortemex.ibukigourd.gui.base.widget.WidgetContainer
import moe.nortemex.ibukigourd.gui.widget.Widget
import moe.nortemex.ibukigourd.util.state.State
import moe.nortemex.ibukigourd.util.state.mutableStateBy
import moe.nortemex.ibukigourd.util.state.stateOf

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_1309
import net.minecraft.class_1799
import net.minecraft.class_1935
import net.minecraft.class_1937
import net.minecraft.class_308
import net.minecraft.class_332
import net.minecraft.class_4608
import net.minecraft.class_811

/**
 * The JvmName is needed because this overload and the State<out class_1935> one erase to the same
 * JVM signature.
 */
@JvmName("ItemStackIcon")
fun GuiScope<out WidgetContainer>.ItemIcon(
    item: State<class_1799>,
    scale: Float = 1f,
    modifier: Modifier = Modifier,
) = Widget(
    modifier = Modifier
        .size(16f * scale, 16f * scale)
        .render { context, mouseX, mouseY, delta ->
            val drawContext = context as class_332
            // Paired with the method_22909 call after drawing, so the scale and offset set in
            // between stay inside this widget's draw.
            drawContext.field_44657.method_22903()
            val matrices = drawContext.field_44657
            matrices.method_22905(scale, scale, scale)
            // スケールを打ち消してウィジェットの位置に合わせる
            matrices.method_46416(
                transform.worldX * (1f / scale),
                transform.worldY * (1f / scale),
                0f
            )
            // Drawn at 0,0 because the position comes from the translation; renderItem adds 8 and
            // a factor of 16, so at scale 1 the item fills the 16 by 16 widget.
            drawContext.renderItem(item.value, 0f, 0f)
            drawContext.field_44657.method_22909()
        }
        .then(modifier)
)

fun GuiScope<out WidgetContainer>.ItemIcon(
    item: class_1799,
    scale: Float = 1f,
    modifier: Modifier = Modifier,
) = ItemIcon(stateOf(item), scale, modifier)

fun GuiScope<out WidgetContainer>.ItemIcon(
    item: class_1935,
    scale: Float = 1f,
    modifier: Modifier = Modifier,
) = ItemIcon(stateOf(class_1799(item)), scale, modifier)

/**
 * The stack is built from item.value inside the mutableStateBy block rather than once up front.
 */
fun GuiScope<out WidgetContainer>.ItemIcon(
    item: State<out class_1935>,
    scale: Float = 1f,
    modifier: Modifier = Modifier,
) = ItemIcon(mutableStateBy { class_1799(item.value) }, scale, modifier)


fun class_332.renderItem(
    stack: class_1799,
    x: Float,
    y: Float,
    z: Float = 0f,
    seed: Int = 0,
    entity: class_1309? = field_44656.field_1724,
    world: class_1937? = field_44656.field_1687,
) {

    // When method_7960 reports true, nothing is drawn and field_44657 is left untouched.
    if (stack.method_7960()) {
        return
    }
    // GUI 表示用のレンダーステートを更新する
    field_44656.method_65386().method_65598(field_55257, stack, class_811.field_4317, false, world, entity, seed)
    field_44657.method_22903()
    val matrices = field_44657
    // Adding 8 moves to the centre of a 16-unit cell, and the -16 flips the sign of y.
    matrices.method_46416(x + 8f, y + 8f, z + 8f)
    matrices.method_22905(16f, -16f, 16f)
    val isSideLit = !field_55257.method_65608()
    if (isSideLit) {
        method_51452()
        class_308.method_24210()
    }
    field_55257.method_65604(
        field_44657,
        field_44658,
        15728880,
        class_4608.field_21444
    )
    method_51452()
    if (isSideLit) {
        class_308.method_24211()
    }
    field_44657.method_22909()
}


// 親スクリーンの数と親要素の数の合計
val IGWidget.layers: Int
    get() {
        // Example: a screen whose parentScreen has no parent, plus three parentChain entries,
        // gives 2 + 3 = 5.
        var layer = 0
        var screen = this.screen()
        while (screen != null) {
            layer++
            screen = screen.parentScreen as IGScreen?
        }
        parentChain.forEach { _ ->
            layer++
        }
        return layer
    }
