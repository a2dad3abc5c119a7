/*
 * Describes one channel entry in the feed, and every field may be null.
 */
package com.fenbelor.tvlaos.dataclass

data class LastestChannels(val channel_id: Int?, val channel_name: String?, val date: String?, val channel_logo: String?)
