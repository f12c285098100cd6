/*
 * Data record pairing a server name with its address; it is not cancellable.
 */
package moe.nortemex.hiirosakura.functional.event.events

data class GameExitContext(@JvmField val serverName: String, @JvmField val serverAddress: String)
