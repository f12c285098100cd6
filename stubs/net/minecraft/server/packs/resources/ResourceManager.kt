// Stand-in for Minecraft's resource manager and reload listeners (the host, not rebuilt): the
// resources are the assets/<namespace>/... files on the class path, folders and jars alike.
package net.minecraft.server.packs.resources

import java.io.BufferedReader
import java.nio.file.FileSystemNotFoundException
import java.nio.file.FileSystems
import java.nio.file.Files
import java.nio.file.Path
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executor
import net.minecraft.resources.Identifier

class Resource(private val path: Path) {
    fun openAsReader(): BufferedReader = Files.newBufferedReader(path)
}

class ResourceManager(private val loader: ClassLoader = ResourceManager::class.java.classLoader) {
    private fun assetRoots(): List<Path> = loader.getResources("assets").toList().map { url ->
        val uri = url.toURI()
        if (uri.scheme == "jar") {
            val fs = try { FileSystems.getFileSystem(uri) } catch (_: FileSystemNotFoundException) { FileSystems.newFileSystem(uri, emptyMap<String, Any>()) }
            fs.provider().getPath(uri)
        } else Path.of(uri)
    }

    /** Every resource under assets/<namespace>/[path] whose id passes [filter], by id ("namespace:path/file"). */
    fun listResources(path: String, filter: (Identifier) -> Boolean): Map<Identifier, Resource> {
        val result = sortedMapOf<String, Pair<Identifier, Resource>>()
        assetRoots().forEach { root ->
            Files.list(root).use { namespaces ->
                namespaces.forEach { ns ->
                    val dir = ns.resolve(path)
                    if (Files.isDirectory(dir)) Files.walk(dir).use { files ->
                        files.filter(Files::isRegularFile).forEach { file ->
                            val id = Identifier(ns.fileName.toString().trimEnd('/'), ns.relativize(file).joinToString("/"))
                            if (filter(id)) result[id.toString()] = id to Resource(file)
                        }
                    }
                }
            }
        }
        return result.values.toMap()
    }
}

interface PreparableReloadListener {
    fun reload(manager: ResourceManager, backgroundExecutor: Executor, gameExecutor: Executor): CompletableFuture<Void>
}

/** Prepares in the background, then applies on the game thread. */
abstract class SimplePreparableReloadListener<T> : PreparableReloadListener {
    protected abstract fun prepare(manager: ResourceManager): T

    protected abstract fun apply(prepared: T, manager: ResourceManager)

    /**
     * Applies as soon as this listener's own preparation ends, unlike Minecraft, where a reload
     * first waits at a barrier until all listeners have prepared.
     */
    override fun reload(manager: ResourceManager, backgroundExecutor: Executor, gameExecutor: Executor): CompletableFuture<Void> =
        CompletableFuture.supplyAsync({ prepare(manager) }, backgroundExecutor).thenAcceptAsync({ apply(it, manager) }, gameExecutor)
}
