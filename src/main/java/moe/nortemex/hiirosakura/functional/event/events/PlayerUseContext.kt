package moe.nortemex.hiirosakura.functional.event.events

import moe.nortemex.ibukigourd.event.CancellableContextImpl

/**
 * The player's use key was pressed; a handler may cancel the use. What it aims at is the script's `hit`.
 */
class PlayerUseContext : CancellableContextImpl()
