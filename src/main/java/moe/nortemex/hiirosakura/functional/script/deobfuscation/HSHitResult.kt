package moe.nortemex.hiirosakura.functional.script.deobfuscation

import net.minecraft.world.phys.HitResult

/**
 * Script-facing wrapper around a vanilla HitResult; subclasses narrow it to a kind of hit.
 */
open class HSHitResult(open val vanilla: HitResult) {

	open fun isBlock() = false

	open fun getType() = vanilla.type.name

}
