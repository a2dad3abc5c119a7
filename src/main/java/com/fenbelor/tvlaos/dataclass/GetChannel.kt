/*
 * Pairs a channel id with its stream URL, and both fields may be null.
 */
package com.fenbelor.tvlaos.dataclass

data class GetChannel(val channel_id: Int?, val channel_url: String?)
