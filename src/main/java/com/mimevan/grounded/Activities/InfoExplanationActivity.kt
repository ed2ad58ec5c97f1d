/*
 * Shows a list of tips passed in the launching intent as two parallel string arrays, "headers" and
 * "texts". setupInfoExplanation joins them into one styled text: each header is a bold line, and
 * each body is a normal paragraph followed by a blank line. The exit button closes the screen.
 */
package com.mimevan.grounded.Activities

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.mimevan.grounded.R

class InfoExplanationActivity : AppCompatActivity() {
    private lateinit var exitBtn : Button
    private lateinit var tipsTV: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_info_explanation)

        exitBtn = findViewById(R.id.exitBtn)
        tipsTV = findViewById(R.id.tipsTV)

        exitBtn.setOnClickListener{
            finish()
        }

        setupInfoExplanation()
    }

    private fun setupInfoExplanation(){
        //Create the bold and regular attributes
        val boldSS = StyleSpan(Typeface.BOLD) // Span to make text bold
        val normalSS = StyleSpan(Typeface.NORMAL)

        //Get and setup the text views
        val headers = intent.getStringArrayExtra("headers")
        val texts = intent.getStringArrayExtra("texts")

        // If either extra is missing, tipsTV keeps its layout text.
        if(headers != null && texts != null){
            val tipsExplanation = SpannableStringBuilder()

            //Loop through the tips and display them accordingly
            for(index in headers.indices){
                val headerText = headers[index]
                val bodyText = texts[index]

                val tipHeader = SpannableStringBuilder("$headerText\n")
                // A fresh span is built from boldSS's style for each header. EXCLUSIVE_EXCLUSIVE
                // keeps the bold from spreading to text appended after it.
                tipHeader.setSpan(StyleSpan(boldSS.style), 0, tipHeader.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                tipsExplanation.append(tipHeader)

                // The trailing "\n\n" leaves a blank line before the next header.
                val tipBody = SpannableStringBuilder("$bodyText\n\n")
                tipBody.setSpan(normalSS, 0, tipBody.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                tipsExplanation.append(tipBody)
            }

            tipsTV.text = tipsExplanation
        }
    }
}
