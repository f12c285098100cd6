package moe.nortemex.hiirosakura.ui.widget.serializereditor

import moe.nortemex.nebula.serialization.base.SerializeArray
import moe.nortemex.nebula.serialization.base.SerializeElement
import moe.nortemex.nebula.serialization.base.SerializeObject
import moe.nortemex.nebula.serialization.base.SerializePrimitive

/**
 * The kinds of element the adders offer; a new element starts as a copy of [defaultValue].
 */
enum class SerializeElementType(val defaultValue: SerializeElement) {
	/**
	 * The defaults hold typed values. The primitive editor picks Int, Long, Float or Double
	 * parsing from the runtime type of the value.
	 */
	String(SerializePrimitive("")),
	Int(SerializePrimitive(0)),
	Long(SerializePrimitive(0L)),
	Float(SerializePrimitive(0f)),
	Double(SerializePrimitive(0.0)),
	Boolean(SerializePrimitive(false)),
	Object(SerializeObject()),
	Array(SerializeArray()),
}
