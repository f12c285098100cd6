package moe.nortemex.hiirosakura.ui.widget.serializereditor.internal

import moe.nortemex.nebula.serialization.Serializable
import moe.nortemex.nebula.serialization.base.SerializeArray
import moe.nortemex.nebula.serialization.base.SerializeElement
import moe.nortemex.nebula.serialization.base.SerializeObject

/**
 * 返回已将 [key] 处的值替换为 [value] 的 [SerializeObject] 副本。
 * 其他条目按原顺序保留。
 */
internal fun SerializeObject.replaced(key: String, value: SerializeElement): SerializeObject =
    SerializeObject().also { copy ->
        forEach { (k, v) -> copy[k] = if (k == key) value as Serializable else v }
    }

/**
 * 返回去掉 [key] 条目的 [SerializeObject] 副本。
 */
internal fun SerializeObject.removed(key: String): SerializeObject =
    SerializeObject().also { copy ->
        forEach { (k, v) -> if (k != key) copy[k] = v }
    }

/**
 * 返回 [oldKey] 条目被重命名为 [newKey] 的 [SerializeObject] 副本。
 * 顺序会被保留。
 */
internal fun SerializeObject.renamed(oldKey: String, newKey: String): SerializeObject =
    SerializeObject().also { copy ->
        forEach { (k, v) -> copy[if (k == oldKey) newKey else k] = v }
    }

/**
 * 返回在 [key] 下加入 [value] 的 [SerializeObject] 副本。
 * 如果 [key] 已存在则会覆盖。
 */
internal fun SerializeObject.plus(key: String, value: SerializeElement): SerializeObject {
    // The receiver is never modified. Every helper here builds a fresh object, so the old value
    // can still be compared against the new one.
    val copy = SerializeObject()
    forEach { (k, v) -> copy[k] = v }
    // Written after the copy, so an existing key takes the new value.
    copy[key] = value as Serializable
    return copy
}

/**
 * 返回已将 [index] 处的值替换为 [value] 的 [SerializeArray] 副本。
 */
internal fun SerializeArray.replacedAt(index: Int, value: SerializeElement): SerializeArray =
    SerializeArray().also { copy ->
        forEachIndexed { i, v -> copy.add(if (i == index) value else v) }
    }

/**
 * 返回去掉 [index] 元素的 [SerializeArray] 副本。
 */
internal fun SerializeArray.withoutAt(index: Int): SerializeArray =
    SerializeArray().also { copy ->
        forEachIndexed { i, v -> if (i != index) copy.add(v) }
    }

/**
 * 返回一个追加了 [value] 的新 [SerializeArray]。
 */
internal operator fun SerializeArray.plus(value: SerializeElement): SerializeArray {
    // The receiver array is left unchanged. A new array is returned, so identity changes signal an
    // edit.
    val copy = SerializeArray()
    forEach { copy.add(it) }
    // value always goes at the end, so its index equals the old size.
    copy.add(value)
    return copy
}
