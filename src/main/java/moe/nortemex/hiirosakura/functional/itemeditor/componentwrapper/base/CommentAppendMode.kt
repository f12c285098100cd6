package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.base

/**
 * 注释追加模式
 * 用于控制注释在组件中的显示方式
 */
sealed class CommentAppendMode {
    /** 追加注释，newLine 表示是否换行 */
    data class Append(val newLine: Boolean) : CommentAppendMode()

    /** 以注释替换 */
    data object Replace : CommentAppendMode()

    /** 作为悬停提示显示 */
    data object Tooltip : CommentAppendMode()

    /** 不显示注释 */
    data object None : CommentAppendMode()
}
