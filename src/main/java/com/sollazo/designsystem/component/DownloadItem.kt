/*
 * Renders one clickable card for a downloadable item, and a single DownloadState picks its icon
 * and tint, progress bar, status line and action hint. The card puts a background layer under a
 * row holding an icon and a text column. The background is either a faint cropped image covered by
 * a gradient of the background colour, or a solid fill. Timestamps in the Success and
 * UpdateAvailable states go through formatRelativeDate, which turns a UTC string into relative
 * text using the caller's labels and prefix. Most visible text comes in as parameters with English
 * defaults, but the time-remaining phrases are built in English inside the component.
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.CloudDownload
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.People
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.sollazo.designsystem.R
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.designsystem.theme.Navy900
import com.sollazo.designsystem.theme.LocalRedFilterState
import com.sollazo.designsystem.theme.RedNightPalette
import com.sollazo.designsystem.theme.nightAwareNeutral
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * By default, clicks are off while a version check, download or extraction is running, but callers
 * can pass enabled explicitly, as the preview does. The icon parameter only replaces the default
 * glyph in the NotStarted, Success and UpdateAvailable states, and iconRes decides which
 * background branch is drawn.
 */
@Composable
fun DownloadItem(
    title: String,
    subtitle: String,
    detail: String,
    state: DownloadState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = state !is DownloadState.InProgress && 
                       state !is DownloadState.CheckingVersion && 
                       state !is DownloadState.Extracting,
    icon: ImageVector? = null,
    iconRes: Int? = null,
    // Localized strings with defaults
    notStartedText: String = "Tap to download",
    checkingText: String = "Checking version...",
    downloadingText: String = "Downloading...",
    extractingText: String = "Extracting...",
    installedText: String = "Installed",
    tapToUpdateText: String = "Tap to update",
    tapToRetryText: String = "Tap to retry",
    updateAvailableText: String = "Update available",
    upToDateText: String = "Up to date",
    downloadFailedText: String = "Download failed",
    errorText: String = "Error",
    versionLabel: String = "Version",
    downloadedLabel: String = "Downloaded",
    databaseFromLabel: String = "Database from",
    newDataFromLabel: String = "New data from",
    currentLabel: String = "Current",
    todayLabel: String = "Today",
    yesterdayLabel: String = "Yesterday"
) {
    // Read from the composition local, this flag is used only to choose backgroundColor; the text
    // and icon colours below do not depend on it.
    val isRedFilterEnabled = LocalRedFilterState.current.enabled
    // Each colour is named by its index and has a fixed role. 0 is for the idle and busy states
    // (icon, bars, status text). 1 is success, 2 is update-available and 3 is error. 4 is the
    // title, 5 the subtitle, 6 the detail and time-remaining text, 7 the current timestamp, and 8
    // the progress track. All of them go through nightAwareNeutral(true).
    val colorNeutral0 = Color(0xFF5FD8DD).nightAwareNeutral(true)
    val colorNeutral1 = Color(0xFF5FF45F).nightAwareNeutral(true)
    val colorNeutral2 = Color(0xFFFFB347).nightAwareNeutral(true)
    val colorNeutral3 = Color(0xFFF2B8B5).nightAwareNeutral(true)
    val colorNeutral4 = Color.White.nightAwareNeutral(true)
    // Entries 5 to 8 are white at falling alpha, so the secondary text and the progress track fade
    // more and more against the background.
    val colorNeutral5 = Color.White.copy(alpha = 0.7f).nightAwareNeutral(true)
    val colorNeutral6 = Color.White.copy(alpha = 0.6f).nightAwareNeutral(true)
    val colorNeutral7 = Color.White.copy(alpha = 0.5f).nightAwareNeutral(true)
    val colorNeutral8 = Color.White.copy(alpha = 0.2f).nightAwareNeutral(true)
    // The same colour is used for the solid fill and as the base of the gradient overlay, so both
    // background branches end in the same tone.
    val backgroundColor = if (isRedFilterEnabled) RedNightPalette.paletteColor03 else Navy900
    val typography = MaterialTheme.typography
    // clip comes before clickable, so the click ripple stays inside the rounded corners. The Box's
    // size comes from the caller's modifier and the content Row, because the background children
    // use matchParentSize and do not take part in measuring.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .clickable(
                enabled = enabled,
                onClick = onClick
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // With an image, the picture is drawn at 30% alpha and then covered by a gradient whose
        // alpha goes 0.95, 0.98, 1.0 from top to bottom, so only a trace of the image shows,
        // slightly more near the top.
        if (iconRes != null) {
            // 背景图片以较低透明度显示
            Image(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .matchParentSize()
                    .alpha(0.3f),
                contentScale = ContentScale.Crop
            )
            // 背景色的渐变覆盖层，增强对比
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .matchParentSize()
                    .background(
                        brush = Brush.verticalGradient(
                            colors = listOf(
                                backgroundColor.copy(alpha = 0.95f),
                                backgroundColor.copy(alpha = 0.98f),
                                backgroundColor
                            )
                        )
                    )
            )
        } else {
            // 当未提供自定义图片时，铺设纯色背景
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .matchParentSize()
                    .background(backgroundColor)
            )
        }

        // 主要内容 - 图标和文字
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top
        ) {

            // This when is used as an expression and has no else branch, so it must name every
            // DownloadState subtype; a new subtype will not compile until it gets an icon and tint
            // here. CheckingVersion reuses colour 0 at 70% alpha, which dims its icon next to the
            // other busy states.
            val (iconToShow, iconTint) = when (state) {
                is DownloadState.NotStarted -> (icon ?: Icons.Filled.CloudDownload) to colorNeutral0
                is DownloadState.CheckingVersion -> Icons.Filled.CloudDownload to colorNeutral0.copy(alpha = 0.7f)
                is DownloadState.InProgress -> Icons.Filled.CloudDownload to colorNeutral0
                is DownloadState.Extracting -> Icons.Filled.CloudDownload to colorNeutral0
                is DownloadState.Success -> (icon ?: Icons.Filled.CheckCircle) to colorNeutral1
                is DownloadState.UpdateAvailable -> (icon ?: Icons.Filled.CloudDownload) to colorNeutral2
                is DownloadState.Error -> Icons.Filled.Error to colorNeutral3
            }

            // The icon has a null content description, so screen readers skip it; its size is
            // fixed at 32dp whatever the text height.
            Icon(
                imageVector = iconToShow,
                contentDescription = null,
                modifier = Modifier.size(32.dp),
                tint = iconTint
            )

            // Inside the Row, fillMaxWidth takes the width left after the 32dp icon and the 12dp
            // spacing.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // The title stays on one line and is cut with an ellipsis, so long names never
                // push the status rows down.
                Text(
                    text = title,
                    style = typography.titleMedium,
                    color = colorNeutral4,
                    fontWeight = FontWeight.Medium,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                // The subtitle can take up to two lines before it is cut off, and this is the main
                // source of height changes between cards.
                Text(
                    text = subtitle,
                    style = typography.bodyMedium,
                    color = colorNeutral5,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )

                // 检查版本、下载或解压时的进度条
                when (state) {
                    is DownloadState.CheckingVersion -> {
                        // No progress value is passed here, so the bar runs as an indeterminate
                        // animation, since checking a version has no measurable fraction.
                        LinearProgressIndicator(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 4.dp)
                                .height(2.dp),
                            color = colorNeutral0,
                            trackColor = colorNeutral8
                        )
                    }
                    is DownloadState.InProgress -> {
                        // The bar is determinate, and state.progress is read as a fraction in the
                        // 0 to 1 range that Material's indicator expects; the status text
                        // multiplies the same value by 100.
                        LinearProgressIndicator(
                            progress = { state.progress },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 4.dp)
                                .height(2.dp),
                            color = colorNeutral0,
                            trackColor = colorNeutral8
                        )
                    }
                    is DownloadState.Extracting -> {
                        // Extraction uses the same bar as downloading, so a caller that reports 0
                        // progress gets an empty bar instead of an indeterminate one.
                        LinearProgressIndicator(
                            progress = { state.progress },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 4.dp)
                                .height(2.dp),
                            color = colorNeutral0,
                            trackColor = colorNeutral8
                        )
                    }
                    else -> {}
                }

                // This bottom row gives 60% of its width to the state-specific status column and
                // 40% to the detail and action-hint column.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 6.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    Column(
                        modifier = Modifier.weight(0.6f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Because this when is a statement with an else branch, NotStarted (the
                        // one state not named below) and any future state fall through to
                        // notStartedText.
                        when (state) {
                            is DownloadState.CheckingVersion -> {
                                Text(
                                    text = checkingText,
                                    style = typography.bodySmall,
                                    color = colorNeutral0,
                                    fontWeight = FontWeight.Medium
                                )
                            }
                            is DownloadState.InProgress -> {
                                // toInt truncates, so 0.456 gives 45.6, then 45, shown as "45%",
                                // and 0.999 shows "99%" until progress reaches exactly 1.
                                val percentage = "${(state.progress * 100).toInt()}%"
                                // A null timeRemainingSeconds makes timeRemaining null, which
                                // hides the second line entirely.
                                val timeRemaining = state.timeRemainingSeconds?.let {
                                    when {
                                        // The unit is chosen by thresholds: under 60 shows
                                        // seconds, under 3600 shows minutes and anything larger
                                        // shows hours. For an integer count the division
                                        // truncates, so 150 gives "2 minutes left" and 7300 gives
                                        // "2 hours left".
                                        it < 60 -> "$it seconds left"
                                        it < 3600 -> "${it / 60} minutes left"
                                        else -> "${it / 3600} hours left"
                                    }
                                }

                                Column(
                                    modifier = Modifier,
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start
                                ) {
                                    // The label and the percentage are joined with one space, for
                                    // example "Downloading... 45%" with the default text.
                                    Text(
                                        text = "$downloadingText $percentage",
                                        style = typography.bodySmall,
                                        color = colorNeutral0,
                                        fontWeight = FontWeight.Medium
                                    )
                                    if (timeRemaining != null) {
                                        Text(
                                            text = timeRemaining,
                                            style = typography.bodySmall,
                                            color = colorNeutral6
                                        )
                                    }
                                }
                            }
                            is DownloadState.Extracting -> {
                                // The leading space is part of the percentage string, so a
                                // progress of 0 or less shows the label alone, while 0.3 shows
                                // "Extracting... 30%".
                                val percentage = if (state.progress > 0) " ${(state.progress * 100).toInt()}%" else ""
                                Text(
                                    text = "$extractingText$percentage",
                                    style = typography.bodySmall,
                                    color = colorNeutral0,
                                    fontWeight = FontWeight.Medium
                                )
                            }
                            is DownloadState.Success -> {
                                // Show database status information
                                val statusText = when {
                                    // The first non-null field wins, in this order:
                                    // databaseTimestamp, then version, then downloadDate, then
                                    // upToDateText; a state with both a timestamp and a version
                                    // only shows the timestamp.
                                    state.databaseTimestamp != null -> {
                                        // The returned text already includes databaseFromLabel as
                                        // its prefix, so nothing more is added around it here.
                                        val relativeDate = formatRelativeDate(
                                            state.databaseTimestamp,
                                            databaseFromLabel,
                                            todayLabel,
                                            yesterdayLabel
                                        )
                                        relativeDate
                                    }
                                    state.version != null -> {
                                        "$versionLabel ${state.version}"
                                    }
                                    state.downloadDate != null -> {
                                        "$downloadedLabel ${state.downloadDate}"
                                    }
                                    else -> upToDateText
                                }
                                Text(
                                    text = statusText,
                                    style = typography.bodySmall,
                                    color = colorNeutral1
                                )
                            }
                            is DownloadState.UpdateAvailable -> {
                                // Show new version
                                val versionText = if (state.newTimestamp != null) {
                                    // The new data's timestamp is formatted with newDataFromLabel
                                    // as prefix. With no timestamp, the generic update text is
                                    // shown.
                                    formatRelativeDate(
                                        state.newTimestamp,
                                        newDataFromLabel,
                                        todayLabel,
                                        yesterdayLabel
                                    )
                                } else {
                                    // This fallback is also what a state with both timestamps null
                                    // shows, as in the preview.
                                    updateAvailableText
                                }
                                Text(
                                    text = versionText,
                                    style = typography.bodySmall,
                                    color = colorNeutral2,
                                    fontWeight = FontWeight.Medium,
                                    maxLines = 1,
                                    overflow = TextOverflow.Ellipsis
                                )
                                // Optionally show current version
                                if (state.currentTimestamp != null) {
                                    // A colon is added to currentLabel before it is passed as the
                                    // prefix, which gives text such as "Current: Today". The
                                    // prefix rewrites in formatRelativeDate also check this
                                    // combined string.
                                    Text(
                                        text = formatRelativeDate(
                                            state.currentTimestamp,
                                            "$currentLabel:",
                                            todayLabel,
                                            yesterdayLabel
                                        ),
                                        style = typography.bodySmall,
                                        color = colorNeutral7,
                                        maxLines = 1,
                                        overflow = TextOverflow.Ellipsis
                                    )
                                }
                            }
                            is DownloadState.Error -> {
                                // A message that is empty or only whitespace falls back to
                                // downloadFailedText instead of showing "Error: " with nothing
                                // after it.
                                val errorMessage = if (state.message.isNotBlank()) {
                                    "$errorText: ${state.message}"
                                } else {
                                    downloadFailedText
                                }
                                Text(
                                    text = errorMessage,
                                    style = typography.bodySmall,
                                    color = colorNeutral3,
                                    maxLines = 1,
                                    overflow = TextOverflow.Ellipsis
                                )
                            }
                            else -> {
                                Text(
                                    text = notStartedText,
                                    style = typography.bodySmall,
                                    color = colorNeutral0,
                                    fontWeight = FontWeight.Medium
                                )
                            }
                        }
                    }
                    // The right column is end-aligned and always shows detail. Below it comes an
                    // action hint that depends on the state.
                    Column(
                        modifier = Modifier.weight(0.4f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment   = Alignment.End
                    ) {
                        // detail has no maxLines limit, so long text wraps within the 40% column.
                        Text(
                            text = detail,
                            style = typography.bodySmall,
                            color = colorNeutral6,
                            fontWeight = FontWeight.Medium
                        )
                        // Only UpdateAvailable, Error and Success get a hint under the detail; the
                        // busy and not-started states show detail alone.
                        when(state){

                            is DownloadState.UpdateAvailable -> {
                                Text(
                                    text = tapToUpdateText,
                                    style = typography.bodySmall,
                                    color = colorNeutral2,
                                    fontWeight = FontWeight.Bold,
                                    modifier = Modifier.padding(top = 2.dp)
                                )
                            }
                            is DownloadState.Error -> {
                                Text(
                                    text = tapToRetryText,
                                    style = typography.bodySmall,
                                    color = colorNeutral3,
                                    fontWeight = FontWeight.Bold,
                                    modifier = Modifier.padding(top = 2.dp)
                                )
                            }
                            is DownloadState.Success -> {
                                Text(
                                    text = installedText,
                                    style = typography.bodySmall,
                                    color = colorNeutral1,
                                    fontWeight = FontWeight.Bold,
                                    modifier = Modifier.padding(top = 2.dp)
                                )
                            }
                            else -> {}

                        }
                    }
                }
            }
        }
    }


}

/**
 * The preview turns on both the image background and the icon override, and it passes enabled =
 * true explicitly.
 */
@Preview
@Composable
private fun DownloadItemPreview(){
    // The preview uses the light theme, but the card's colours come from backgroundColor and the
    // neutral colours, not from the theme's colour scheme.
    MOTheme(darkTheme = false) {
        DownloadItem(modifier = Modifier
            .padding(5.dp)
            .height(115.dp)
            .background(color = Color.White), title = "Human Interactions", subtitle = "Human iteractions from loremp ip sum", detail = "20MB", state = DownloadState.UpdateAvailable(null, null), onClick = {}, iconRes = R.drawable.img_home_item_studies, icon = Icons.Filled.People, enabled = true)
    }
}

/**
 * The function returns the prefix followed by relative text: today or yesterday label, weekday
 * name, month and day, or month, day and year. When parsing fails, it returns a date rebuilt from
 * the string's own segments.
 */
private fun formatRelativeDate(
    dateString: String,
    prefix: String,
    todayLabel: String,
    yesterdayLabel: String
): String {
    // Any exception thrown during parsing or formatting moves control to the segment-based
    // fallback in the catch block.
    return try {
        // The pattern needs the literal 'T' separator and a literal 'Z' suffix. Setting the zone
        // to UTC makes the parsed instant treat the clock time as UTC.
        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
        inputFormat.timeZone = TimeZone.getTimeZone("UTC")
        // A null parse result returns the input unchanged, without the prefix; a parse that throws
        // instead goes through the catch path, which keeps the prefix.
        val date = inputFormat.parse(dateString) ?: return dateString
        
        val now = Date()
        
        // This formatter sets no time zone, so both "today" and the item's calendar date are taken
        // in the device's default zone.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val todayStr = dateFormat.format(now)
        val dateStr = dateFormat.format(date)
        
        // If the local calendar dates match, the function returns todayLabel exactly, and the
        // prefix rules below compare against that string.
        val relativeDate = when {
            dateStr == todayStr -> todayLabel
            else -> {
                // The count is taken between the two calendar dates in the same zone as the
                // today check, rounded to whole days: the previous calendar date gives 1 and
                // shows the yesterday label. A timestamp later than now gives a negative count
                // and falls through to the month-day branch.
                val daysDiff = Math.round((dateFormat.parse(todayStr).time - dateFormat.parse(dateStr).time) / (1000.0 * 60 * 60 * 24))
                when {
                    // Math.round on a double returns a Long, so the comparison uses 1L.
                    daysDiff == 1L -> yesterdayLabel
                    // For two to six days back, the English full weekday name is shown, for
                    // example "Monday", whatever the label language.
                    daysDiff in 2..6 -> {
                        val dayName = SimpleDateFormat("EEEE", Locale.US)
                        dayName.timeZone = TimeZone.getTimeZone("UTC")
                        dayName.format(date)
                    }
                    // Reached for differences of 7 to 29 days; it also catches negative counts.
                    daysDiff < 30 -> {
                        // For seven to 29 days back (and for future dates), the day is
                        // zero-padded, so the fifth of a month shows as "05" after the month's
                        // short name.
                        val monthDay = SimpleDateFormat("MMM dd", Locale.US)
                        monthDay.timeZone = TimeZone.getTimeZone("UTC")
                        monthDay.format(date)
                    }
                    else -> {
                        // For 30 or more days back, the year is added, since month and day alone
                        // could belong to an earlier year.
                        val monthDayYear = SimpleDateFormat("MMM dd, yyyy", Locale.US)
                        monthDayYear.timeZone = TimeZone.getTimeZone("UTC")
                        monthDayYear.format(date)
                    }
                }
            }
        }
        
        // Adjust the prefix wording when the date is the today/yesterday label
        when {
            // "vom" becomes "von", followed by the lowercased label
            prefix.contains("vom") && (relativeDate == todayLabel || relativeDate == yesterdayLabel) -> {
                // contains matches the substring anywhere in the prefix, and replace changes every
                // occurrence. The rules are tried in order, vom, then du, then del, and each
                // applies only when the relative text is the today or yesterday label.
                val replaced = prefix.replace("vom", "von")
                "$replaced ${relativeDate.lowercase()}"
            }
            // "du" becomes "d'", joined to the lowercased label without a space
            prefix.contains("du") && (relativeDate == todayLabel || relativeDate == yesterdayLabel) -> {
                // The result has no space after the apostrophe, so a prefix containing "du"
                // followed by the yesterday label becomes the rewritten prefix with the lowercased
                // label attached directly.
                val replaced = prefix.replace("du", "d'")
                "${replaced}${relativeDate.lowercase()}"
            }
            // "del" becomes "di", followed by the lowercased label
            prefix.contains("del") && (relativeDate == todayLabel || relativeDate == yesterdayLabel) -> {
                // As in the other rewrites, the label is lowercased because it now follows the
                // prefix mid-sentence.
                val replaced = prefix.replace("del", "di")
                "$replaced ${relativeDate.lowercase()}"
            }
            // Otherwise use prefix directly with space
            else -> "$prefix $relativeDate"
        }
    } catch (e: Exception) {
        // This fallback takes the text before the first 'T', or the whole string if there is none,
        // and rebuilds a readable date from its dash-separated parts.
        try {
            // Fallback to extracting date part from string "yyyy-MM-ddTHH:mm:ssZ" -> "yyyy-MM-dd"
            val datePart = dateString.substringBefore('T')
            // Exactly three segments are read as year, month and day; any other count leaves the
            // date part as it is.
            val segments = datePart.split('-')
            val fallback = if (segments.size == 3) {
                val months = arrayOf("Jan","Feb","Mar","Apr","May","Jun","Jul","Aug","Sep","Oct","Nov","Dec")
                val mi = segments[1].toIntOrNull()
                // A month segment of "03" parses to 3 and maps to "Mar". A non-numeric or
                // out-of-range month, such as "13", is kept as written.
                val monthName = if (mi != null && mi in 1..12) months[mi - 1] else segments[1]
                // The day and year segments are used as written, with no trimming or zero removal,
                // so "05" stays "05".
                val day = segments[2]
                val year = segments[0]
                "$monthName $day, $year"
            } else {
                // A date part with too few or too many dashes is shown verbatim after the prefix.
                datePart
            }
            "$prefix $fallback"
        } catch (e2: Exception) {
            "$prefix ${dateString.substringBefore('T')}"
        }
    }
}
