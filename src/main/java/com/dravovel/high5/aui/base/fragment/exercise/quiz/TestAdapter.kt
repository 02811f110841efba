/*
 * Binds each Test in the list to an item_test row. The row's image is loaded with Glide from the
 * configured server's images path. Its text views show mainWord, the correct answer and the user's
 * answer. The item count follows the list size.
 */
package com.dravovel.high5.aui.base.fragment.exercise.quiz

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dravovel.high5.R
import com.dravovel.high5.helper.PhUtils
import com.dravovel.high5.room.entity.Test
import com.bumptech.glide.Glide

class TestAdapter(val context: Context, val data: List<Test>) : RecyclerView.Adapter<ViewHolder>(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_test,parent,false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The URL is the server URL, then "/images/", then mediaName. For example, mediaName
        // "cat.png" gives <server>/images/cat.png.
        var url = PhUtils.getConfigServerUrl() + "/images/"
        url += data[position].mediaName

        Glide.with(context)
            .load(url)
            .into(holder.imageView)


        holder.txtMain.text = data[position].mainWord

        // Option A shows the correct answer and option B shows the user's answer, so each row puts
        // the two side by side.
        holder.btnA.text = data[position].right_answer

        holder.btnB.text = data[position].user_answer

    }

    override fun getItemCount(): Int {
        return data.size
    }

    interface OnItemSelectedListener {
        fun onItemSelected(position: Int)
    }
}
