package moe.nortemex.hiirosakura

import org.slf4j.LoggerFactory

/**
 * Common side of the mod, started by the common setup event on both the client and a server.
 */
object HiiroSakura {

	const val MOD_ID = "hiirosakura"

	private val log = LoggerFactory.getLogger(MOD_ID)

	fun init() {
		log.info("HiiroSakura common setup")
	}

}
