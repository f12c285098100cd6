/*
 * Hands out SLF4J loggers by name for the mod's code.
 */
package moe.nortemex.hiirosakura.util

import org.slf4j.Logger
import org.slf4j.LoggerFactory

fun logger(name: String): Logger = LoggerFactory.getLogger(name)
