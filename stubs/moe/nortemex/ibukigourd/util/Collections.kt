// Stand-in for IbukiGourd's list helpers.
package moe.nortemex.ibukigourd.util

/** Moves the element at [from] to [to], the others shifting to make room. */
fun <T> MutableList<T>.moveElement(from: Int, to: Int) {
    add(to, removeAt(from))
}
