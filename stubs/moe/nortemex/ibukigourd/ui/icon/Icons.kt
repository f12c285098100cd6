// Stand-in for IbukiGourd's icon set: the objects its icons hang on as extension properties.
package moe.nortemex.ibukigourd.ui.icon

object Icons {
    object Filled
}
