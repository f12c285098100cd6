// Stand-in for Minecraft's client options (the host, not rebuilt): the camera perspective.
package net.minecraft.client

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

enum class CameraType {
    FIRST_PERSON, THIRD_PERSON_BACK, THIRD_PERSON_FRONT;

    fun cycle() = entries[(ordinal + 1) % entries.size]
}

class Options {
    var cameraType by mutableStateOf(CameraType.FIRST_PERSON)
}
