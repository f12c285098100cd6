// Stand-in for Minecraft's formatted character sequence (the host, not rebuilt): text laid out for
// drawing; here it keeps the component it was made from, which the stand-in renderer draws.
package net.minecraft.util

import net.minecraft.network.chat.Component

class FormattedCharSequence(val component: Component)
