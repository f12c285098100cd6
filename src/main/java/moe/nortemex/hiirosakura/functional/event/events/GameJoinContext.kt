/*
 * Data record of server name and address, equal when both strings match.
 */
package moe.nortemex.hiirosakura.functional.event.events

data class GameJoinContext(@JvmField val serverName: String, @JvmField val serverAddress: String)
