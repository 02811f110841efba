/*
 * Shows the outcome of the last quiz from values kept in TinyDB. It tints the screen by exercise
 * type, counts right and wrong answers in testList, and lists only the wrong ones through
 * TestAdapter. Exit, back, repeat and new test each call PhUtils.showInterstitialAdOnNextActivity
 * before finishing. Repeat and new test both reopen VisualTestActivity, with repeat also setting
 * isRepeat.
 */
package com.dravovel.high5.aui.base.fragment.exercise.quiz

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravovel.high5.R
import com.dravovel.high5.databinding.ActivityQuizResultBinding
import com.dravovel.high5.helper.PhUtils
import com.dravovel.high5.helper.TinyDB
import com.dravovel.high5.room.entity.Test

class QuizResultActivity : AppCompatActivity() {
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var binding: ActivityQuizResultBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQuizResultBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Only the three listed exercise types change the tint; any other value keeps the colors
        // from the layout.
        when(TinyDB.exerciseType){
            "TRANSLATION_TEST" -> {
                binding.topLayout.backgroundTintList = ContextCompat.getColorStateList(this, R.color.exercise_translation_test)
                binding.insideLayout.backgroundTintList = ContextCompat.getColorStateList(this, R.color.exercise_translation_test)
                binding.btnRepeat.backgroundTintList = ContextCompat.getColorStateList(this, R.color.exercise_translation_test)
                binding.btnNewTest.backgroundTintList = ContextCompat.getColorStateList(this, R.color.exercise_translation_test)
            }
            "REVERSE_TRANSLATION_TEST" -> {
                binding.topLayout.backgroundTintList = ContextCompat.getColorStateList(this, R.color.exercise_reverse_translation_test)
                binding.insideLayout.backgroundTintList = ContextCompat.getColorStateList(this, R.color.exercise_reverse_translation_test)
                binding.btnRepeat.backgroundTintList = ContextCompat.getColorStateList(this, R.color.exercise_reverse_translation_test)
                binding.btnNewTest.backgroundTintList = ContextCompat.getColorStateList(this, R.color.exercise_reverse_translation_test)
            }
            "VISUAL_TEST" -> {
                binding.topLayout.backgroundTintList = ContextCompat.getColorStateList(this, R.color.exercise_visual_test)
                binding.insideLayout.backgroundTintList = ContextCompat.getColorStateList(this, R.color.exercise_visual_test)
                binding.btnRepeat.backgroundTintList = ContextCompat.getColorStateList(this, R.color.exercise_visual_test)
                binding.btnNewTest.backgroundTintList = ContextCompat.getColorStateList(this, R.color.exercise_visual_test)
            }
        }

        mRecyclerView = binding.recyclerView

        val testList: List<Test> = TinyDB.testList
        val wrongList: ArrayList<Test> = arrayListOf()
        var correctCount = 0

        // An answer counts as correct only when user_answer equals right_answer; every other item
        // goes to wrongList.
        for (item in testList){
            if (item.right_answer == item.user_answer){
                correctCount++
            } else {
                wrongList.add(item)
            }
        }

        // The denominator is TinyDB.numberOfQuestions, not testList.size, so the two shown figures
        // add up to it only when testList holds that many items.
        binding.txtCorrectRate.text = "$correctCount/${TinyDB.numberOfQuestions}"
        binding.txtWrongCount.text = "${wrongList.size}"
        // The percentage uses integer division and is truncated: 7 correct of 9 gives 700 / 9 =
        // 77. numberOfQuestions must not be 0, or the division throws ArithmeticException.
        binding.txtTotalScore.text = "${(correctCount * 100) / TinyDB.numberOfQuestions}"
        binding.btnExit.setOnClickListener {
            PhUtils.showInterstitialAdOnNextActivity(this)
            finish()
        }
        // Repeat differs from new test only by the isRepeat extra; both open VisualTestActivity
        // whatever the exercise type.
        binding.btnRepeat.setOnClickListener {
            PhUtils.showInterstitialAdOnNextActivity(this)
            val intent = Intent(this, VisualTestActivity::class.java)
            intent.putExtra("isRepeat", true)
            startActivity(intent)
            finish()
        }
        binding.btnNewTest.setOnClickListener {
            PhUtils.showInterstitialAdOnNextActivity(this)
            val intent = Intent(this, VisualTestActivity::class.java)
            startActivity(intent)
            finish()
        }
        // Time taken is the quiz length minus the remaining time, for example 60 - 22 = 38
        // seconds; a quiz without a timer shows a dash.
        if (TinyDB.quizTimeActive){
            binding.txtTimeTaken.text = "${TinyDB.quizTime - TinyDB.quizRemainTime} ${getString(R.string.abbreviation_second)}"
        } else {
            binding.txtTimeTaken.text = "-"
        }
        // With no wrong answers the list is hidden instead of being shown empty.
        if (wrongList.size == 0){
            mRecyclerView.visibility = View.GONE
        } else {
            val mAdapter = TestAdapter(this, wrongList)
            mRecyclerView.layoutManager = LinearLayoutManager(this)
            mRecyclerView.setHasFixedSize(true)
            mRecyclerView.adapter = mAdapter
        }

        // Back behaves like the exit button.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                PhUtils.showInterstitialAdOnNextActivity(this@QuizResultActivity)
                finish()
            }
        })

    }
}
