package moe.nortemex.hiirosakura.config

import moe.nortemex.hiirosakura.HiiroSakura
import moe.nortemex.nebula.config.ConfigGroup

/**
 * The mod's config root, handed to the config handler; each feature's config group is a child.
 */
object HSConfig : ConfigGroup(HiiroSakura.MOD_ID)
