// Stand-in for Nebula's initializer interface.
package moe.nortemex.nebula.common.api

interface Initializable {
    fun init()
}
