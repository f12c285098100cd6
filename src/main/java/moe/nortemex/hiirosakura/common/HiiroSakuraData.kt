/*
 * Marks data that can both serialize and deserialize itself and names the config key it is stored
 * under.
 */
package moe.nortemex.hiirosakura.common

import moe.nortemex.nebula.serialization.Deserializable
import moe.nortemex.nebula.serialization.Serializable

interface HiiroSakuraData : Serializable, Deserializable {

	/**
	 * 配置文件键名
	 */
	val key: String

}
