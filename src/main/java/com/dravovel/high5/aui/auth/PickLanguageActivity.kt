/*
 * Lists languages_main with a flag per entry. Once a row is picked, it sends the locale at the
 * same index in locales_main to PickAccentActivity as the "localeMain" extra. The two arrays are
 * matched purely by index.
 */
package com.dravovel.high5.aui.auth

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dravovel.high5.R
import com.dravovel.high5.adapter.LanguageAdapter
import com.dravovel.high5.helper.appInfoList

class PickLanguageActivity : AppCompatActivity(), LanguageAdapter.OnItemSelectedListener {

    /**
     * Stays -1 until onItemSelected runs; -1 is not a valid index into localesMain, which the Next
     * handler reads.
     */
    private var position: Int = -1

    private lateinit var btnNext: Button
    private lateinit var mRecyclerView: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pick_language)

        initView()
    }

    private fun initView() {
        val languages: Array<String> = resources.getStringArray(R.array.languages_main)
        val localesMain:Array<String> = resources.getStringArray(R.array.locales_main)
        btnNext = findViewById(R.id.btnNext)
        btnNext.setOnClickListener {
            Log.e("localesMain[position]", localesMain[position])
            val mainIntent = Intent(this, PickAccentActivity::class.java)
            mainIntent.putExtra("localeMain", localesMain[position])
            startActivity(mainIntent)
        }
        // Flags are looked up per locale in appInfoList; a locale with no matching entry gets 0
        // instead of a drawable id.
        val adapter: RecyclerView.Adapter<*> = this.let { LanguageAdapter(it, false, languages.toList(), localesMain.map { l -> appInfoList.firstOrNull { it.locale == l }?.flag ?: 0 }, this) }
        mRecyclerView = findViewById(R.id.recycler_view)
        val mLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(this)
        mRecyclerView.layoutManager = mLayoutManager
        mRecyclerView.setHasFixedSize(true)
        mRecyclerView.adapter = adapter
    }

    /**
     * Called by the adapter; stores the chosen row and then enables and shows Next.
     */
    override fun onItemSelected(position: Int) {
        this.position = position
        btnNext.isEnabled = true
        btnNext.visibility = View.VISIBLE
    }

}
