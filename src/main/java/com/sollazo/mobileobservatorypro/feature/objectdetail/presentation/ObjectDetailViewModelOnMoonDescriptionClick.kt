package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

import android.text.Html
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ObjectListItem
import kotlinx.coroutines.flow.update

internal suspend fun ObjectDetailViewModel.onMoonDescriptionClick(item: ObjectListItem) {
    val objectId = item.objectId

    // If the cache throws, this falls back to item.description. If the cache returns null, the
    // result stays null with no fallback.
    val shortDesc = try {
        // Strings in cache are in HTML format, strip tags and trim whitespace.
        descriptionService.descriptionCache
            .getShortDescription(objectId)
            ?.let { html -> Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString().trim() }
    } catch (e: Exception) {
        item.description
    }

    // If the cache throws, the long description becomes null.
    val longDesc = try {
        // Strings in cache are in HTML format, strip tags and trim whitespace.
        descriptionService.descriptionCache
            .getLongDescription(objectId)
            ?.let { html -> Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString().trim() }
    } catch (e: Exception) {
        null
    }

    // Paragraphs are newline-separated; trim each and drop blank ones.
    val paragraphs = try {
        // If there are no paragraphs, the result is an empty list. For example, "A\n \nB" gives
        // ["A", "B"].
        descriptionService.descriptionCache
            .getParagraphs(objectId)
            ?.split("\n")
            ?.map { it.trim() }
            ?.filter { it.isNotBlank() }
            .orEmpty()
    } catch (e: Exception) {
        emptyList()
    }

    // All four moon fields are set in one update, so observers never see a partial mix.
    _uiState.update { state ->
        state.copy(
            moonItem = item,
            moonDescriptionShort = shortDesc,
            moonDescriptionLong = longDesc,
            moonDescriptionParagraphs = paragraphs
        )
    }
}
