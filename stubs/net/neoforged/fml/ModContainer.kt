// Stand-in for NeoForge's mod container (the host's loader, not rebuilt): holds the extension
// points the mod registers, such as its config screen factory.
package net.neoforged.fml

import net.neoforged.neoforge.client.gui.IConfigScreenFactory

interface IExtensionPoint

class ModContainer(val modId: String) {
    private val extensions = HashMap<Class<*>, Any>()

    fun <T : IExtensionPoint> registerExtensionPoint(type: Class<T>, extension: T) {
        extensions[type] = extension
    }

    fun registerExtensionPoint(type: Class<IConfigScreenFactory>, extension: IConfigScreenFactory) {
        extensions[type] = extension
    }

    /**
     * Null here when absent; NeoForge returns an Optional.
     */
    fun <T : IExtensionPoint> getCustomExtension(type: Class<T>): T? = type.cast(extensions[type])
}
