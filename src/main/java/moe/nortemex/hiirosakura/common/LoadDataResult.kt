/*
 * Loads an entry from its key-named JSON file in the data path into its deserialization; any
 * failure is logged and returned, not thrown.
 */
package moe.nortemex.hiirosakura.common

import kotlinx.coroutines.CoroutineScope
import moe.nortemex.nebula.config.util.ConfigUtil
import moe.nortemex.nebula.serialization.json.JsonDialect

internal suspend fun CoroutineScope.loadDataResult(data: HiiroSakuraData): Result<Unit> {
	val result = runCatching {
		val file = ConfigUtil.configFile("${data.key}.json", HiiroSakuraDataManager.dataPath)
		// getOrThrow rethrows a decode failure so runCatching captures it.
		data.deserialization(JsonDialect.decode(ConfigUtil.readFileToString(file)).getOrThrow())
	}
	result.exceptionOrNull()?.let {
		// On failure the current data is written back to its file
		HiiroSakuraDataManager.saveData(data)
		HiiroSakuraDataManager.log.warn(it.message, it)
	}
	return result
}
