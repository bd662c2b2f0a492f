package com.sollazo.mobileobservatorypro.data.repository

import android.content.Context
import com.sollazo.feature.events.presentation.CalculationProgress
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.draw.TextProgressBar
import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.Channel
import timber.log.Timber

/**
 * A TextProgressBar that forwards its progress and text as [CalculationProgress] updates to a channel.
 */
class CoroutineProgressBar(
    context: Context,
    private val progressChannel: Channel<CalculationProgress>,
    private val shouldCancel: () -> Boolean = { false }
) : TextProgressBar(context) {

    // These copies of progress and max drive the clamping and the ratio sent.
    private var progress: Int = MIN_PROGRESS
    private var max: Int = 100
    private var text3: String? = null

    // Always enabled for progress tracking
    private val enabled: Boolean = true

    companion object {
        const val MIN_PROGRESS = 0
    }

    override fun incrementProgress() {
        var newProgress = progress + 1

        // Ensure progress doesn't go below MIN_PROGRESS
        if (newProgress < MIN_PROGRESS) {
            newProgress = MIN_PROGRESS
        }

        // Ensure progress doesn't exceed max (if max is set)
        setProgress(
            if (max > 0 && newProgress > max) {
                max
            } else {
                newProgress
            }
        )
    }

    override fun getProgress(): Int {
        return progress
    }

    // Changing max trims progress but sends no update until the next setter call.
    override fun setMax(max: Int) {
        // Ensure max is non-negative
        this.max = if (max < 0) 0 else max

        // Call parent implementation
        super.setMax(this.max)

        // If current progress exceeds the new max, adjust it
        if (this.max > 0 && progress > this.max) {
            progress = this.max
        }
    }

    // Clamps to 0..max when max is positive, so with max 100, setProgress(150) stores 100 and
    // sends 1.0.
    override fun setProgress(progress: Int) {
        // Ensure progress is non-negative
        var newProgress = if (progress < 0) 0 else progress

        // If max is set, ensure progress doesn't exceed it
        if (max > 0 && newProgress > max) {
            newProgress = max
        }

        // Call parent implementation
        super.setProgress(newProgress)

        this.progress = newProgress
        sendProgressUpdate()
    }

    override fun setText(i: Int) {
        super.setText(i)
        // Resource ids of 0 or less clear the text instead of being resolved.
        text3 = if (i > 0) {
            val string = context.getString(i)
            "${context.getString(R.string.Calculating)} $string"
        } else ""
        sendProgressUpdate()
    }

    override fun setText(text: String) {
        super.setText(text)
        text3 = text
        sendProgressUpdate()
    }

    // Every setter funnels here, so a cancel request or a closed channel aborts the calculation by
    // throwing CancellationException out of whichever setter it called.
    private fun sendProgressUpdate() {
        if (!enabled) return  // Check if updates are enabled

        // Check if we should cancel the operation
        if (shouldCancel()) {
            throw CancellationException("Event calculation cancelled")
        }

        // Check if the channel is already closed
        if (progressChannel.isClosedForSend) {
            throw CancellationException("Event calculation cancelled by user")
        }

        // Calculate progress percentage (0.0 to 1.0)
        val progressPercentage = if (max > 0) {
            (progress.toFloat() / max.toFloat()).coerceIn(0f, 1f)
        } else {
            // A max of zero would divide by zero, so 0 is reported; otherwise 25 of 200 gives
            // 0.125.
            0f
        }

        // Create progress update
        val progressUpdate = CalculationProgress(
            currentObject = text3 ?: "",
            progress = progressPercentage,
            message = text3 ?: ""
        )

        // Try to send the progress update
        val result = progressChannel.trySend(progressUpdate)

        // A failed trySend drops only this update, and the calculation keeps running.
        if (result.isFailure) {
            Timber.tag("CoroutineProgressBar").e("Failed to send progress update: ${result.exceptionOrNull()?.message}")
        }
    }
}
