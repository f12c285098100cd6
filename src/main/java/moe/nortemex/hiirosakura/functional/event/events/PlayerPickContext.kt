package moe.nortemex.hiirosakura.functional.event.events

import moe.nortemex.ibukigourd.event.CancellableContextImpl

/**
 * The player's pick key was pressed; a handler may cancel the pick. What it aims at is the script's `hit`.
 */
class PlayerPickContext : CancellableContextImpl()
