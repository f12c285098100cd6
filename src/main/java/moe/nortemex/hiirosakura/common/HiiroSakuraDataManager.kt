package moe.nortemex.hiirosakura.common

import java.nio.file.Path
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import moe.nortemex.ibukigourd.event.events.client.ClientLifecycleEvent
import moe.nortemex.nebula.common.api.Initializable
import net.neoforged.fml.loading.FMLPaths
import org.slf4j.LoggerFactory

/**
 * Keeps the mod's saved data: each registered [HiiroSakuraData] is one `<key>.json` file under
 * [dataPath], read at init and written back on save and when the client stops.
 */
object HiiroSakuraDataManager : Initializable {

	val log = LoggerFactory.getLogger("HiiroSakuraDataManager")

	val dataPath: Path get() = FMLPaths.CONFIGDIR.get().resolve("hiirosakura")

	val data = mutableListOf<HiiroSakuraData>()

	override fun init() {
		runBlocking { data.forEach { loadDataResult(it) } }
		ClientLifecycleEvent.Stopping.register { runBlocking { onSave() } }
	}

	/** Keeps [data] with the rest, saved with them, and loads it now. */
	fun register(data: HiiroSakuraData) {
		this.data += data
		runBlocking { loadDataResult(data) }
	}

	suspend fun saveData(data: HiiroSakuraData): Result<Unit> = coroutineScope { saveDataResult(data) }

}
