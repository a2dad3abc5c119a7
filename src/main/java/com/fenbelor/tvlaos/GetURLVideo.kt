/*
 * Looks up a channel's stream URL off the main thread. For channel id 999, doInBackground returns
 * a fixed JSON string and makes no network call. For any other id, it downloads the channel feed,
 * turns the Channels array into GetChannel objects with Gson, and returns the matching channel's
 * channel_url. Any exception gives an empty string.
 */
package com.fenbelor.tvlaos

import android.os.AsyncTask
import android.os.Debug
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fenbelor.tvlaos.dataclass.GetChannel
import org.json.JSONObject

class GetURLVideo(val channelId: String?) : AsyncTask<Void, Void, String>() {

    override fun doInBackground(vararg params: Void?): String {

        if (Debug.isDebuggerConnected()) {
            Debug.waitForDebugger()
        }
        var response = ""
        try {
            if (channelId == "999") {
                response =
                    "{\"status\":true,\"ChannelData\":{\"channel_id\":999,\"channel_url\":\"https:\\/\\/liveorigin01.hbogoasia.com:8443\\/origin\\/live\\/main\\/HBO\\/index.m3u8\",\"channel_logo\":\"http:\\/\\/cdn.iconscout.com\\/icon\\/free\\/png-64\\/hbo-1-555167.png\",\"channel_name\":\"HBO\",\"channel_description\":\"HBO\"},\"result_code\":\"000\",\"result_desc\":\"Success\"}"
            } else {
                response = channelsUrl().readText()
                val channelDataString = JSONObject(response).get("Channels").toString()
                val listType = object : TypeToken<List<GetChannel?>?>() {}.type
                val data = Gson().fromJson<List<GetChannel>>(channelDataString, listType)
                // channelId must parse as an Int; the first channel whose id matches supplies the stream
                // URL.
                response = data.find { it.channel_id == channelId?.toInt() }!!.channel_url!!
            }
        } catch (e: Exception) {
            // Catches every Exception, so a missing Channels key, a non-numeric channelId, no
            // matching channel or a null channel_url all end here as an empty result.
            response = ""
        }
        return response
    }
}
