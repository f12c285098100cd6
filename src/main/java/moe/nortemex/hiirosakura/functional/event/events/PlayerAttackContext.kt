package moe.nortemex.hiirosakura.functional.event.events

import moe.nortemex.ibukigourd.event.CancellableContextImpl

/**
 * The player's attack key was pressed; a handler may cancel the attack. What it aims at is the script's `hit`.
 */
class PlayerAttackContext : CancellableContextImpl()
