// Stand-in for Minecraft's client options (the host, not rebuilt): the camera perspective.
package net.minecraft.client

enum class CameraType {
    FIRST_PERSON, THIRD_PERSON_BACK, THIRD_PERSON_FRONT;

    fun cycle() = entries[(ordinal + 1) % entries.size]
}

class Options {
    var cameraType = CameraType.FIRST_PERSON
}
