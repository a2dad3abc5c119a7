/*
 * Robolectric tests of MainActivity's navigation and its Lastest channel list. Before each test,
 * the "channels.url" system property is pointed at a local stub file, and the activity is created
 * lazily afterwards. tap clicks a view and drains the main looper, so navigation and fragment
 * creation finish before any assertion runs. The tests check each tab's destination and title, the
 * rows built from the stub and the intent started by a tap, and that missing or non-JSON feeds
 * give empty strings and empty lists.
 */
package com.fenbelor.tvlaos

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.navigation.findNavController
import com.squareup.picasso.PicassoProvider
import org.junit.Assert.assertEquals
import org.json.JSONObject
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val activity by lazy { Robolectric.setupActivity(MainActivity::class.java) }

    /**
     * Turns the path, relative to the working directory, into a file: URI.
     */
    private fun feed(path: String) = System.setProperty("channels.url", File(path).toURI().toString())

    @Before
    fun pointFeedAtStub() {
        feed("stubs/book/stream.json")
        // Registers Picasso's provider so that Picasso has a context under Robolectric.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    private fun tap(tab: Int) {
        activity.findViewById<View>(tab).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun lastestList(): ListView {
        tap(R.id.navigation_lastest)
        // The fragment's root view is a bare ListView, so the list is the nav host's first child.
        return activity.findViewById<ViewGroup>(R.id.nav_host_fragment).getChildAt(0) as ListView
    }

    @Test
    fun startsOnHomeAndTabsSwitchDestinationAndTitle() {
        val navController = activity.findNavController(R.id.nav_host_fragment)
        val bar = activity.supportActionBar!!
        assertEquals("Home", bar.title.toString())
        for ((tab, title) in listOf(R.id.navigation_lastest to "Lastest", R.id.navigation_favorite to "Favorite")) {
            tap(tab)
            assertEquals(tab, navController.currentDestination!!.id)
            assertEquals(title, bar.title.toString())
            // Neither tab shows an up arrow, so both are top-level destinations.
            assertEquals(0, bar.displayOptions and ActionBar.DISPLAY_HOME_AS_UP)
        }
    }

    @Test
    fun lastestListsFeedAndPlaysTappedChannel() {
        val list = lastestList()
        assertEquals(2, list.childCount)
        val row = list.getChildAt(1)
        assertEquals("LNTV 3", row.findViewById<TextView>(R.id.lbl_name).text)
        assertEquals("2026-12-02", row.findViewById<TextView>(R.id.lbl_designation).text)
        // Clicking position 1 should look up the URL for the LNTV 3 row's channel and open the
        // stub's m3u8 URL.
        list.performItemClick(row, 1, 1)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://tv.example/2.m3u8", intent.dataString)
    }

    @Test
    fun unreadableFeedGivesEmptyListAndStartsNothing() {
        val list = lastestList()
        assertEquals("", GetURLVideo("7").execute().get())
        feed("stubs/missing.json")
        // This row was built from stream.json, but its lookup now reads the missing file and
        // returns "", so nothing starts.
        list.performItemClick(list.getChildAt(0), 0, 0)
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        assertEquals("", Async().execute().get())
        val hbo = JSONObject(GetURLVideo("999").execute().get()).getJSONObject("ChannelData")
        assertEquals("HBO", hbo.getString("channel_name"))
        // pom.xml exists but is not JSON, so the lookup must return "".
        feed("pom.xml")
        assertEquals("", GetURLVideo("1").execute().get())
        tap(R.id.navigation_favorite)
        // Switching tabs and back recreates the fragment, which parses the non-JSON feed into an
        // empty list.
        assertEquals(0, lastestList().count)
    }
}
