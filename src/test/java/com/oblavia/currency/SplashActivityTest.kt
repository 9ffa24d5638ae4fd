/*
 * Clicks through the splash screen and reads the intents it started, in order, from the
 * Robolectric shadow.
 */
package com.oblavia.currency

import android.content.Intent
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @Test
    fun siteLinkOpensTheSiteAndContinueOpensTheConverter() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        splash.findViewById<View>(R.id.tvVisitSite).performClick()
        // nextStartedActivity removes the oldest unread started intent, so the later check sees
        // only the converter launch.
        val site = shadowOf(splash).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, site.action)
        assertEquals("https://vendor.example", site.dataString)

        splash.findViewById<View>(R.id.btnContinue).performClick()
        assertEquals(ConverterActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
        // Continue must also finish the splash, so Back does not return to it.
        assertTrue(splash.isFinishing)
    }
}
