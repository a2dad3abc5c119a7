/*
 * Fetches the channel feed off the main thread. doInBackground waits for a debugger if one is
 * attached, then reads the whole feed as text, and returns an empty string when reading throws
 * IOException.
 */
package com.fenbelor.tvlaos

import android.os.AsyncTask
import android.os.Debug
import java.io.IOException
import java.net.URL

// The channel feed's address; the system property channels.url overrides it.
fun channelsUrl() = URL(System.getProperty("channels.url", "https://channels-host.example/book/stream.json"))

class Async : AsyncTask<Void, Void, String>() {

    override fun doInBackground(vararg params: Void?): String {

        if (Debug.isDebuggerConnected()) {
            Debug.waitForDebugger()
        }
        var response: String
        try {
            response = channelsUrl().readText()
        } catch (e: IOException) {
            response = ""
        }
        return response
    }
}
