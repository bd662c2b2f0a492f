/*
 * Function object that, when invoked, passes the id from data to the click callback.
 */
package com.sollazo.mobileobservatorypro.draw

import com.sollazo.designsystem.component.DownloadItemData

class DownloadItemClickAction(
    private val onClick: (String) -> Unit,
    private val data: DownloadItemData
) : () -> Unit {
    override fun invoke() = onClick(data.id)
}
