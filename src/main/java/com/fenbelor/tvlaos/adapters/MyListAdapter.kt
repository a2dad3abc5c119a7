/*
 * Supplies rows for an adapter view, one per LastestChannels item. getView reuses a recycled row
 * when one is passed in and inflates list_channel only otherwise. It keeps the row's child views
 * in a ViewHolder stored as the row's tag, so the lookups run once per inflated row. Each call
 * fills in the name, the date as text and the logo, and Picasso loads the logo.
 */
package com.fenbelor.tvlaos.adapters

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.fenbelor.tvlaos.R
import com.fenbelor.tvlaos.dataclass.LastestChannels
import com.squareup.picasso.Picasso

class MyListAdapter(
        private var activity: Activity,
        private var items: ArrayList<LastestChannels>
) : BaseAdapter() {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view: View? = convertView
        var holder: ViewHolder?

        if (convertView == null) {
            val inflater = activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // With a null parent, the root layout_width and layout_height set in list_channel are
            // not applied to the row.
            view = inflater.inflate(R.layout.list_channel, null)
            holder = ViewHolder(view)
            view?.tag = holder
        } else {
            // Relies on every recycled view coming from this adapter, because a tag that is not a
            // ViewHolder makes this cast throw.
            holder = convertView.tag as ViewHolder
        }
        val item = items[position]
        holder?.lblName?.text = item.channel_name
        holder?.lblDesignation?.text = item.date.toString()
        Picasso.get().load(item.channel_logo).into(holder?.imgChannel)

        return view!!
    }

    override fun getItem(i: Int): LastestChannels {
        return items[i]
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getItemId(i: Int): Long {
        // The id is just the position, so an item's id changes when items before it are added or
        // removed.
        return i.toLong()
    }

    private class ViewHolder(row: View?) {
        var lblName: TextView? = null
        var lblDesignation: TextView? = null
        var imgChannel: ImageView? = null

        init {
            this.lblName = row?.findViewById<TextView>(R.id.lbl_name)
            this.lblDesignation = row?.findViewById<TextView>(R.id.lbl_designation)
            this.imgChannel = row?.findViewById<ImageView>(R.id.img_channel)

        }
    }
}
