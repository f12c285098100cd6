/*
 * Writes an entry's serialized JSON to its key-named file in the data path; any failure is logged
 * and returned, not thrown.
 */
package moe.nortemex.hiirosakura.common

import kotlinx.coroutines.CoroutineScope
import moe.nortemex.nebula.config.util.ConfigUtil
import moe.nortemex.nebula.serialization.json.JsonDialect

internal suspend fun CoroutineScope.saveDataResult(data: HiiroSakuraData): Result<Unit> {
	val result = runCatching {
		val file = ConfigUtil.configFile("${data.key}.json", HiiroSakuraDataManager.dataPath)
		ConfigUtil.writeToFile(JsonDialect.encode(data.serialization()), file)
		// Yields Unit so the result is a Result<Unit>.
		Unit
	}
	result.exceptionOrNull()?.let {
		HiiroSakuraDataManager.log.warn(it.message, it)
	}
	return result
}
