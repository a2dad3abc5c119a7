package com.fenbelor.tvlaos

import android.os.Looper
import android.view.View
import androidx.appcompat.app.ActionBar
import androidx.navigation.findNavController
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun startsOnHomeAndTabsSwitchDestinationAndTitle() {
        val activity = Robolectric.setupActivity(MainActivity::class.java)
        val navController = activity.findNavController(R.id.nav_host_fragment)
        val bar = activity.supportActionBar!!
        assertEquals(R.id.navigation_home, navController.currentDestination!!.id)
        assertEquals("Home", bar.title.toString())
        for ((tab, title) in listOf(R.id.navigation_lastest to "Lastest", R.id.navigation_favorite to "Favorite")) {
            activity.findViewById<View>(tab).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(tab, navController.currentDestination!!.id)
            assertEquals(title, bar.title.toString())
            assertEquals(0, bar.displayOptions and ActionBar.DISPLAY_HOME_AS_UP)
        }
    }
}
