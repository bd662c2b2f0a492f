/*
 * Checks the bitmap helpers that prepare images for Compose. detachForCompose scales a bitmap
 * whose side exceeds 4096 down by one factor for both sides, returns an immutable result, and
 * returns null for a recycled bitmap. downscaleForRendering hands back a bitmap within limits
 * unchanged.
 */
package com.sollazo.common.extensions

import android.app.Application
import android.graphics.Bitmap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BitmapExtensionsTest {

    @Test
    fun oversizedBitmapIsScaledWithinTheSideLimitKeepingItsShape() {
        val wide = Bitmap.createBitmap(8000, 40, Bitmap.Config.ARGB_8888)

        val detached = wide.detachForCompose()!!

        // 4096 / 8000 = 0.512 of each side
        assertEquals(4096, detached.width)
        // 40 × 0.512 = 20.48, giving a height of 20.
        assertEquals(20, detached.height)
        assertFalse(detached.isMutable)
    }

    @Test
    fun bitmapWithinTheLimitsIsKeptAndUnusableOnesAreDropped() {
        val small = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888)
        // assertSame shows that no new bitmap is made when 300×200 is already within the limits.
        assertSame(small, small.downscaleForRendering())

        val recycled = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888).apply { recycle() }
        assertNull(recycled.detachForCompose())
    }
}
