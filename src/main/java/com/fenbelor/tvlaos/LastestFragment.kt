/*
 * Builds a list screen of channels. It fetches a feed through Async and waits for the result,
 * parses the feed's "Channels" array with Gson into LastestChannels rows, and shows them in a
 * ListView through MyListAdapter. Tapping a row looks up that channel's video URL with
 * GetURLVideo, again waiting for the result, and opens the URL with an ACTION_VIEW intent.
 */
package com.fenbelor.tvlaos

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.fragment.app.Fragment
import com.fenbelor.tvlaos.adapters.MyListAdapter
import com.fenbelor.tvlaos.dataclass.LastestChannels
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class LastestFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val response = Async().execute().get()
        val listType = object : TypeToken<ArrayList<LastestChannels>>() {}.type
        // If the response is not JSON with a "Channels" entry, or fails to parse, the list falls
        // back to empty, so the screen shows no rows instead of crashing.
        val items = try { Gson().fromJson<ArrayList<LastestChannels>>(JSONObject(response).get("Channels").toString(), listType) }
            catch (e: Exception) { ArrayList() }
        val listView = ListView(requireActivity())
        listView.adapter = MyListAdapter(requireActivity(), items)
        listView.setOnItemClickListener { _, _, position, _ ->
            val url = GetURLVideo(items[position].channel_id.toString()).execute().get()
            // An empty string means the lookup failed, so no activity is started.
            if (url != "") startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
        return listView
    }
}
