package moe.nortemex.hiirosakura.functional.chataddons.chatbubble

/**
 * Added to AvatarRenderState by its mixin: the name of the entity being rendered, for chat bubbles.
 */
interface AvatarRenderStateAccessor {

	fun `hiirosakura$getName`(): String?

	fun `hiirosakura$setName`(name: String)

}
