/*
 * Shows the members of one team as a pull-to-refresh list of doctor cards, and tapping a card
 * opens a detail screen. The intent supplies the title and teamId. initData picks one of two
 * ProjectVM sources by AppVm.isDoctor(), observes that source's state and list, and then starts
 * the first refresh. Each refresh calls the fetch that matches the same role check, the state
 * observer stops the spinner, and the list observer rebinds the RecyclerView; load-more is
 * disabled, so every refresh replaces the whole list.
 */
package com.garvefen.common.act

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.garvefen.common.App
import com.garvefen.common.R
import com.garvefen.common.androidktx.core.bindData
import com.garvefen.common.androidktx.core.gone
import com.garvefen.common.androidktx.core.getVM
import com.garvefen.common.androidktx.core.invisible
import com.garvefen.common.androidktx.core.itemClick
import com.garvefen.common.androidktx.core.load
import com.garvefen.common.androidktx.core.startActivity
import com.garvefen.common.androidktx.core.vertical
import com.garvefen.common.androidktx.core.visible
import com.garvefen.common.androidktx.livedata.StateLiveData
import com.garvefen.common.bean.User
import com.garvefen.common.util.DensityUtil
import com.garvefen.common.vm.AppVm
import com.garvefen.common.vm.ProjectVM
import kotlinx.android.synthetic.main.layout_common_refresh_list.*

class ClassTeamActivity : TitleBarActivity() {

    override fun getBodyLayout(): Int {
        return R.layout.layout_common_refresh_list
    }

    // Stays 0 when the intent has no teamId extra, and that 0 is still passed to the fetch.
    var teamId: Long = 0L
    override fun initView() {
        super.initView()
        val title = intent.getStringExtra("title") ?: ""
        teamId = intent.getLongExtra("teamId", 0L)
        titleBar().setup(title = title)
        srl_refresh.setEnableAutoLoadMore(false)
        srl_refresh.setEnableLoadMore(false)
        // Runs for the autoRefresh posted in initData and for user pulls; the role check must
        // match the one in initData, or results land in a LiveData nobody observes.
        srl_refresh.setOnRefreshListener {
            if (AppVm.isDoctor()) {
                projectVM.getProjectDoctorTeamDoctor(teamId)
            } else {
                projectVM.getProjectTeamList(teamId)
            }
        }
    }

    lateinit var projectVM: ProjectVM
    override fun initData() {
        projectVM = getVM(ProjectVM::class.java)
        if (AppVm.isDoctor()) {
            projectVM.projectDoctorTeamDoctorData.state.observe(this,
                Observer {
                    setState(it)
                })
            projectVM.projectDoctorTeamDoctorData.observe(this,
                Observer {
                    setListData(it)
                })
        } else {
            projectVM.projectTeamListData.state.observe(this,
                Observer {
                    setState(it)
                })
            projectVM.projectTeamListData.observe(this,
                Observer {
                    setListData(it)
                })
        }
        // Posting defers autoRefresh until the layout is ready; it fires the refresh listener
        // above, which starts the first fetch.
        srl_refresh.post {
            srl_refresh.autoRefresh()
        }
    }

    // finishRefresh runs for every state, so the spinner stops even on failure; only Success and
    // Empty touch the empty view, and any other state leaves it as it was.
    fun setState(it: StateLiveData.State) {
        srl_refresh.finishRefresh()
        when (it) {
            StateLiveData.State.Success -> {
                rl_no_data.gone()
            }

            StateLiveData.State.Empty -> {
                rl_no_data.visible()
            }

            else -> {

            }
        }
    }

    fun setListData(it: List<User>) {
        rv_list
            .vertical()
            .bindData<User>(it, R.layout.adapter_fdt3) { holder, t, pos ->
                var df = R.mipmap.icon_new_man
                if (t.gender == 2) {
                    df = R.mipmap.icon_new_wm
                }
                // The bound User is stored as the view's tag so the async callbacks below can
                // check by identity whether the row was recycled for another item, and drop stale
                // results if so.
                holder.getView<ImageView>(R.id.ivAvatar).setTag(R.id.ivAvatar, t)
                // This request only decides the outcome: on success the URL is loaded again into
                // the view with 12dp rounded corners, and on failure the gender default is shown
                // with the same rounding.
                Glide.with(App.context).load(t.head_portrait)
                    .into(object : SimpleTarget<Drawable?>() {
                        override fun onResourceReady(
                            resource: Drawable, transition: Transition<in Drawable?>?
                        ) {
                            if (holder.getView<ImageView>(R.id.ivAvatar).getTag(R.id.ivAvatar) !== t) return
                            holder.getView<ImageView>(R.id.ivAvatar)
                                .load(t.head_portrait, roundRadius = DensityUtil.dip2px(App.context, 12f))
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            super.onLoadFailed(errorDrawable)
                            if (holder.getView<ImageView>(R.id.ivAvatar).getTag(R.id.ivAvatar) !== t) return
                            holder.getView<ImageView>(R.id.ivAvatar)
                                .load(df, roundRadius = DensityUtil.dip2px(App.context, 12f))
                        }
                    })
                holder.getView<TextView>(R.id.tvName).text = t.doctor_name
                val zc = t.title ?: ""
                val part = t.department.takeUnless { it.isNullOrEmpty() } ?: ""
                holder.getView<TextView>(R.id.tvPart).visible()
                // Title and department each fall back to empty, so title "A" with no department
                // shows "  A  ".
                holder.getView<TextView>(R.id.tvPart).text = "  $zc  $part"
                var hospitalName = ""
                if (!TextUtils.isEmpty(t.hospital?.hospital_name)) {
                    hospitalName = t.hospital?.hospital_name + ""
                }
                holder.getView<TextView>(R.id.tvHospital).text = hospitalName
                // Each tag view is hidden first so a recycled row never keeps an earlier doctor's
                // tag, and invisible keeps its space; a list with one tag shows only the first
                // view.
                holder.getView<TextView>(R.id.tv_area_tag_1).invisible()
                if ((t.tags?.size ?: 0) > 0) {
                    holder.setText(R.id.tv_area_tag_1, t.tags!![0])
                    holder.getView<TextView>(R.id.tv_area_tag_1).visible()
                }
                holder.getView<TextView>(R.id.tv_area_tag_2).invisible()
                if ((t.tags?.size ?: 0) > 1) {
                    holder.setText(R.id.tv_area_tag_2, t.tags!![1])
                    holder.getView<TextView>(R.id.tv_area_tag_2).visible()
                }
            }.itemClick<User> { data, _, pos ->
                startActivity<DoctorDetailActivity>("doctor" to data[pos])
            }
    }
}
