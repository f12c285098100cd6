// Stand-in for Minecraft's language table (the host, not rebuilt): reads every namespace's
// assets/<namespace>/lang/en_us.json found on the class path.
package net.minecraft.locale

import com.google.gson.JsonParser

class Language private constructor(private val table: Map<String, String>) {
    fun has(key: String) = key in table

    fun getOrDefault(key: String): String = table[key] ?: key

    /** The translation of [key] with its %s / %1$s slots filled from [args]. */
    fun format(key: String, args: List<String>): String {
        var next = 0
        // A %% stays as is here; the game turns it into %.
        return Regex("%(?:(\\d+)\\$)?s").replace(getOrDefault(key)) { m ->
            args.getOrNull(m.groupValues[1].toIntOrNull()?.minus(1) ?: next++) ?: ""
        }
    }

    companion object {
        private val namespaces = listOf("minecraft", "ibukigourd", "hiirosakura")
        private val INSTANCE by lazy {
            val table = HashMap<String, String>()
            namespaces.forEach { ns ->
                Language::class.java.classLoader.getResources("assets/$ns/lang/en_us.json").asSequence().forEach { url ->
                    JsonParser.parseString(url.readText()).asJsonObject.entrySet().forEach { (k, v) -> table[k] = v.asString }
                }
            }
            Language(table)
        }

        @JvmStatic
        fun getInstance(): Language = INSTANCE
    }
}
