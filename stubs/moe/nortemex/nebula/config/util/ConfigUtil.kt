// Stand-in for Nebula's config file helpers: plain UTF-8 files under a folder.
package moe.nortemex.nebula.config.util

import java.nio.file.Files
import java.nio.file.Path

object ConfigUtil {
    /** The file [name] under [dir]; the folder is made when missing. */
    fun configFile(name: String, dir: Path): Path = Files.createDirectories(dir).resolve(name)

    fun readFileToString(file: Path): String = Files.readString(file)

    fun writeToFile(text: String, file: Path) {
        Files.createDirectories(file.parent)
        Files.writeString(file, text)
    }
}
