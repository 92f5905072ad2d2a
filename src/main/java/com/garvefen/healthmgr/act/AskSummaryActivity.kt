/*
 * Shows the summary of a finished appointment passed in through the intent: the title with 预约
 * swapped for 咨询, the time, address, notes, a doctor list and summary paragraphs. The doctor list
 * and summary arrive as JSON strings inside the record and are parsed with lenient Gson before
 * being laid out.
 */
package com.garvefen.healthmgr.act

import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.TimeUtils
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.garvefen.common.base.TitleBarActivity
import com.garvefen.healthmgr.R
import com.garvefen.healthmgr.bean.AppointRecord
import com.garvefen.healthmgr.bean.DoctorInfo

class AskSummaryActivity : TitleBarActivity() {
    override fun getContentLayoutId(): Int {
        return R.layout.activity_ask_summary
    }

    override fun initView() {
        super.initView()
        val icon = intent.getIntExtra("icon", 0)
        // The record extra must be present; if it is missing, this cast throws and the screen
        // never draws.
        val appointRecord: AppointRecord = intent.getSerializableExtra("appoint_record") as AppointRecord
        titleBar
            .setup(title = appointRecord.title?.replace("预约", "咨询") ?: "")
        findViewById<ImageView>(R.id.ivAvatar).setImageResource(icon)
        findViewById<TextView>(R.id.tvAppointTitle).text =
            appointRecord.title?.replace("预约", "咨询").toString()
        findViewById<TextView>(R.id.tvAppointTime).text =
            TimeUtils.date2String(appointRecord.appoint_time!!, "yyyy年MM月dd日 HH:mm")
        findViewById<TextView>(R.id.tvAppointAddress).text = appointRecord.address.toString()
        findViewById<TextView>(R.id.tvAttention).text = appointRecord.attention.toString()
        findViewById<LinearLayout>(R.id.llDoctors).apply {
            // Cleared first so the container holds only rows built from this record.
            removeAllViews()
            if (!appointRecord.doctor_infos.isNullOrEmpty()) {
                GsonBuilder().setLenient().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                    .fromJson<ArrayList<DoctorInfo>>(
                        appointRecord.doctor_infos,
                        object : TypeToken<ArrayList<DoctorInfo>>() {}.type
                    )?.forEach {
                        // Each doctor adds two single-line rows: name and department separated by
                        // spaces, then the hospital.
                        addView(buildTextView("${it.doctor_name}    ${it.department}"))
                        addView(buildTextView(it.hospital.toString()))
                    }
            }
        }
        findViewById<TextView>(R.id.tvSummary).apply {
            val s = appointRecord.summary
            if (s.isNullOrEmpty()) {
                // A null or empty summary shows a placeholder instead of being parsed.
                text = "无"
            } else {
                GsonBuilder().setLenient().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                    .fromJson<List<String>>(s, object : TypeToken<List<String>>() {}.type)
                    .also {
                        // The summary is a JSON array of strings; ["a","b"] becomes "a", a blank
                        // line, then "b".
                        text = it.joinToString("\n\n")
                    }
            }

        }

    }

    /**
     * Builds one doctor row: 15pt text, cut off with an ellipsis when it exceeds a single line.
     */
    fun buildTextView(text: String) = TextView(this).apply {
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
        setTextSize(TypedValue.COMPLEX_UNIT_PT, 15f)
        setTextColor(Color.parseColor("#242752"))
        setText(text)
    }

    override fun initData() {

    }
}
