/*
 * Data record of the server name, address, title and reason strings.
 */
package moe.nortemex.hiirosakura.functional.event.events

data class DisconnectContext(@JvmField val serverName: String, @JvmField val serverAddress: String, @JvmField val title: String, @JvmField val reason: String)
