/*
 * Lists the doctors from DoctorVM in a vertical RecyclerView wrapped in a StateLayout. Each row
 * shows an avatar, a role tag, the name, department and title, the hospital and skills. Tapping a
 * row opens DoctorDetailActivity with that doctor and a role label. initView builds the
 * StateLayout, gets the view model, sets the title bar, observes quanweiData through the
 * StateLayout and then starts the first load. The StateLayout's callback starts the same load.
 */
package com.garvefen.common.act


import com.garvefen.common.base.TitleBarActivity
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.AdaptScreenUtils
import com.garvefen.common.androidktx.core.bindData
import com.garvefen.common.androidktx.core.getVM
import com.garvefen.common.androidktx.core.gone
import com.garvefen.common.androidktx.core.itemClick
import com.garvefen.common.androidktx.core.load
import com.garvefen.common.androidktx.core.toBundle
import com.garvefen.common.androidktx.core.vertical
import com.garvefen.common.androidktx.core.visible
import com.lxj.statelayout.StateLayout
import com.garvefen.common.R
import com.garvefen.common.bean.User
import com.garvefen.common.vm.DoctorVM
import kotlinx.android.synthetic.main.activity_quanwei_doctor.*

class QuanWeiDoctorActivity : TitleBarActivity() {
    lateinit var stateLayout: StateLayout
    lateinit var doctorVM: DoctorVM

    override fun getContentLayoutId(): Int {
        return R.layout.activity_quanwei_doctor
    }

    override fun initView() {
        super.initView()
        // doctorVM is assigned only further down. This lambda reads the field when it runs, not
        // when it is created, so it must not run before that assignment.
        stateLayout = StateLayout(this).config({
            doctorVM.getQuanWeiDoctor()
        }).wrap(rvQuanwei)

        // This must come before the observe call and the getQuanWeiDoctor call below, because both
        // use doctorVM.
        doctorVM = getVM(DoctorVM::class.java)
        titleBar.setup(R.mipmap.ic_back, "", "专家顾问", 0, "")

        // Each emission rebinds the whole list and applies vertical() to rvQuanwei again.
        doctorVM.quanweiData.observeWithStateLayout(this, stateLayout, Observer<ArrayList<User>> {
            rvQuanwei.vertical()
                    .bindData<User>(it, R.layout.adapter_fdt2) { holder, data, _ ->
                        holder.getView<ImageView>(R.id.ivAvatar).load(
                                data.head_portrait,
                                R.mipmap.ic_default_avatar,
                                roundRadius = AdaptScreenUtils.pt2Px(8f))
                        // A null title becomes an empty string.
                        val title = data.title?.let { it } ?: kotlin.run { "" }

                        // 团队长或助理显示角色标签
                        var role = ""
                        // The leader flag is checked first, so a leader whose team_role contains
                        // 助理 still shows 团队长.
                        when {
                            data.team_leader_flg == 1 -> {
                                role = "团队长"
                            }
                            // For an assistant, the tag shows the full team_role text.
                            data.team_role?.contains("助理") == true -> role = data.team_role.toString()
                            else -> {
                            }
                        }

                        // Rows are recycled, so the tag is hidden outright when the role is empty.
                        // This stops a tag from an earlier row staying visible.
                        experPart@ let {
                            val tvText = holder.getView<TextView>(R.id.tvTag)
                            if (role.isEmpty()) {
                                tvText.gone()
                                return@let
                            }
                            tvText.visible()
                            tvText.text = role
                            // The leader gets its own tag background, and every other role uses
                            // the plain one.
                            tvText.setBackgroundResource(if (data.team_leader_flg == 1) R.drawable.bg_fdt_leader_role else R.drawable.bg_fdt_role)
                        }


                        holder.getView<TextView>(R.id.tvName).text = data.doctor_name.toString()
                        // For example, department 心内科 and title 主任医师 give "心内科  主任医师". An empty
                        // department leaves only the title.
                        val department = if (data.department.isNullOrEmpty()) "" else data.department + "  "
                        holder.getView<TextView>(R.id.tvPart).text = department + title
                        holder.getView<TextView>(R.id.tvHospital).text = data.hospital?.hospital_name
                        holder.getView<TextView>(R.id.tvSkill).text = data.skill?.let { it } ?: kotlin.run { "" }
                    }.itemClick<User> { data, holder, position ->
                        val leader = when {
                            // The detail screen receives 团队队长 here, while the row tag shows 团队长.
                            data[position].team_leader_flg == 1 -> {
                                "团队队长"
                            }
                            // A null team_role counts as not an assistant.
                            data[position].team_role?.contains("助理") ?: false -> data[position].team_role.toString()
                            else -> ""
                        }

                        val intent = Intent(this@QuanWeiDoctorActivity, DoctorDetailActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        // The doctor and the role label go in the extras under the keys "doctor"
                        // and "role". The !! throws if toBundle returns null.
                        intent.putExtras(arrayOf<Pair<String, Any?>>(
                            "doctor" to data[position],
                            "role" to leader
                        ).toBundle()!!)
                        this@QuanWeiDoctorActivity.startActivity(intent)

                    }
        })
        // This is the first load. Its result arrives through the quanweiData observer above.
        doctorVM.getQuanWeiDoctor()
    }


    // All loading starts in initView, so this does nothing.
    override fun initData() {

    }
}
