/*
 * Saves each entry in the manager's data, one after another, in list order.
 */
package moe.nortemex.hiirosakura.common

internal suspend fun onSave() {
	for (it in HiiroSakuraDataManager.data) {
		HiiroSakuraDataManager.saveData(it)
	}
}
