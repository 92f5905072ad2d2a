/*
 * Drives the doctor search screen: it loads department, location and title filter data and the
 * result list through FdtSearchVM and the session config codes, and shows a starting list from
 * DoctorListVM. Filter rows and the search box write department, location, title or searchKeyword
 * into fdtSearchVM and then call searchDoctors, which triggers load on that VM. The first search
 * switches the result list over to fdtSearchVM's data and installs paging, guarded by isFirstLoad.
 * fdtSearchVM is assigned in initData and must exist before any filter click or search. The public
 * show and hide methods are also called from ClickHandler.
 */
package com.garvefen.common.act







import com.garvefen.common.androidktx.core.color
import com.garvefen.common.androidktx.core.toBundle
import com.garvefen.common.androidktx.core.getVM
import com.garvefen.common.androidktx.core.bindData
import com.garvefen.common.androidktx.core.vertical
import com.garvefen.common.androidktx.core.itemClick
import android.content.Intent
import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.blankj.utilcode.util.BarUtils
import com.garvefen.common.androidktx.core.dp2px
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.garvefen.common.App
import com.garvefen.common.R
import com.garvefen.common.androidktx.widget.ShapeTextView
import com.garvefen.common.bean.AllListData
import com.garvefen.common.bean.ConfigCodeList
import com.garvefen.common.bean.User
import com.garvefen.common.vm.DoctorListVM
import com.garvefen.common.vm.FdtSearchVM
import app.ui.view.hide
import app.ui.view.invisible
import app.ui.view.onClickWithView
import app.ui.view.show
import app.vm.coroutine.AppSession
import app.vm.coroutine.getConfigCode
import app.vm.coroutine.DepartmentTreeFetcher
import app.vm.coroutine.getlocationTree
import app.chat.ui.AvatarTarget
import app.chat.ui.ConfigCodeObserver
import app.chat.ui.FdtTouchListener3
import app.chat.ui.DepartmentTreeObserver
import app.chat.ui.FdtFocusChangeListener
import app.chat.ui.FdtListObserver
import app.chat.ui.FdtLoadStateObserver
import app.chat.ui.FdtTouchListener
import app.chat.ui.FdtTouchListener2
import app.chat.ui.LocationTreeObserver
import app.chat.ui.SearchEditorActionListener
import kotlin.jvm.internal.Ref
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

/**
 * Search screen for doctors with department, location and title filters; lists are bound through
 * the androidktx RecyclerView helpers and results come from FdtSearchVM.
 */
class FdtActivity : AdaptActivity() {
    
    /**
     * Supplies only the list shown before the first search; it is bound to rvFtd and the refresh
     * layout in initView.
     */
    lateinit var doctorListVM: DoctorListVM
    lateinit var fdtSearchVM: FdtSearchVM
    
    // Data and State
    @JvmField var departmentIndex = 0
    /**
     * departmentIndex and locationIndex only record the bindOne value passed with the list whose
     * row was last clicked; the row highlight itself lives in a separate Ref for each list.
     */
    @JvmField var locationIndex = 0
    /**
     * -1 matches no row, so no title is highlighted until one is clicked; unlike the other two
     * filters, this field drives the title highlight directly.
     */
    @JvmField var titleIndex = -1
    /**
     * Defaults to 1 and is overwritten from the intent's type extra in initView; initData copies
     * whatever value it holds at that moment into fdtSearchVM.doctorType.
     */
    @JvmField var searchType = 1
    /**
     * Cleared by the first searchDoctors call, so the result list rebind and the load-more
     * listener are set up only once.
     */
    @JvmField var isFirstLoad = true
    
    companion object {
        
        /** 打开该页面 */
        @JvmStatic
        fun start(bundle: Bundle?) {
            // The application context is used, so FLAG_ACTIVITY_NEW_TASK is needed to start an
            // activity from outside an activity context. The bundle travels under fragBundles and
            // is read back in initView.
            val intent = Intent(App.getContext(), FdtActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("fragBundles", bundle)
            App.getContext().startActivity(intent)
        }
    }
    
    override fun getLayoutId() = R.layout.activity_fdt
    
    override fun initData() {
        fdtSearchVM = this.getVM(FdtSearchVM::class.java)
        fdtSearchVM.doctorType = searchType.toString()
        fdtSearchVM.allListData.observe(this, DepartmentTreeObserver(this), false)
        fdtSearchVM.allListData.launchAndSmartPost { DepartmentTreeFetcher().fetch() }
        fdtSearchVM.secondaryListData.observe(this, LocationTreeObserver(this), false)
        fdtSearchVM.secondaryListData.launchAndSmartPost { getlocationTree() }
        
        // A non-empty cached DOCTOR_TITLE list is bound straight away. A null session value, a
        // null field or an empty list falls through to observing and fetching the config codes.
        val cached = AppSession.configCodeData.value?.DOCTOR_TITLE
        if (!cached.isNullOrEmpty()) {
            showTitleList(cached)
        } else {
            AppSession.configCodeData.observe(this, ConfigCodeObserver(this), false)
            AppSession.configCodeData.launchAndSmartPost { getConfigCode() }
        }
        
        // Result updates from fdtSearchVM reach the activity only through these two observers;
        // searchDoctors and load-more just call load.
        fdtSearchVM.listData.state.observe(this, FdtLoadStateObserver(this))
        fdtSearchVM.listData.observe(this, FdtListObserver(this), false)
        
    }
    
    override fun initView() {
        // 设置状态栏高度
        val topLayoutParams = findViewById<View>(R.id.view_top)!!.layoutParams
        var statusBarHeight = 0
        try {
            // Any exception from BarUtils leaves statusBarHeight at 0.
            statusBarHeight = BarUtils.getStatusBarHeight()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // For example, if dp2px(25f) returns 75 and the reading is 63, the view gets 75; a reading
        // of 84 is kept.
        val statusHeight = dp2px(25f)
        // Falls back to the 25-unit dp2px height when the reading is zero, throws, or is
        // smaller than that height.
        topLayoutParams.height = if (statusBarHeight == 0 || statusBarHeight < statusHeight) statusHeight.toInt() else statusBarHeight
        findViewById<View>(R.id.view_top)!!.layoutParams = topLayoutParams
        // 获取参数
        val bundle = intent?.getBundleExtra("fragBundles")
        // A missing bundle and a bundle without the type key both give 1.
        searchType = if (bundle == null) 1 else bundle.getInt("type", 1)
        doctorListVM = this.getVM(DoctorListVM::class.java)
        doctorListVM.doctorType = searchType
        // 初始默认数据
        val dataList = doctorListVM.listData.value
        // rvFtd gets an adapter before doctorListVM.bind is called. It uses the VM's current list,
        // or an empty one when the VM holds none yet.
        if (dataList != null) {
            showDoctorList(dataList)
        } else {
            val emptyList: ArrayList<User> = arrayListOf()
            showDoctorList(emptyList)
        }
        doctorListVM.bind(this, findViewById<RecyclerView>(R.id.rvFtd), findViewById<SmartRefreshLayout>(R.id.refresh), null)
        // 设置常规点击事件
        findViewById<ImageView>(R.id.iv_back)!!.onClickWithView(ClickHandler(3, this))
        // Indexes map to ClickHandler branches: 3 finishes, 4 searches, and 5 to 8 on the overlay
        // and filter-bar views only dismiss the search input and dropdowns.
        findViewById<ShapeTextView>(R.id.tv_search)!!.onClickWithView(ClickHandler(4, this))
        findViewById<View>(R.id.view_et)!!.onClickWithView(ClickHandler(5, this))
        findViewById<View>(R.id.view_et)!!.setOnTouchListener(FdtTouchListener(this))
        findViewById<View>(R.id.view_department)!!.onClickWithView(ClickHandler(6, this))
        findViewById<View>(R.id.view_department)!!.setOnTouchListener(FdtTouchListener3(this))
        findViewById<View>(R.id.view_location)!!.onClickWithView(ClickHandler(7, this))
        findViewById<View>(R.id.view_location)!!.setOnTouchListener(FdtTouchListener3(this))
        findViewById<View>(R.id.view_title)!!.onClickWithView(ClickHandler(8, this))
        findViewById<View>(R.id.view_title)!!.setOnTouchListener(FdtTouchListener2(this))
        // 筛选栏点击，展开对应的下拉列表
        findViewById<LinearLayout>(R.id.ll_department)!!.onClickWithView(ClickHandler(0, this))
        findViewById<LinearLayout>(R.id.ll_location)!!.onClickWithView(ClickHandler(1, this))
        findViewById<LinearLayout>(R.id.ll_title)!!.onClickWithView(ClickHandler(2, this))
        // 设置搜索框
        findViewById<EditText>(R.id.et_search)!!.setImeOptions(EditorInfo.IME_ACTION_SEARCH)
        findViewById<EditText>(R.id.et_search)!!.setOnEditorActionListener(SearchEditorActionListener(this))
        findViewById<EditText>(R.id.et_search)!!.setOnFocusChangeListener(FdtFocusChangeListener(this))
    }
    
    fun hideSearchInput() {
        // requestFocus does nothing on a view that is not focusable, so both flags are set first
        // to pull focus off et_search.
        findViewById<ImageView>(R.id.iv_search)!!.setFocusable(true)
        findViewById<ImageView>(R.id.iv_search)!!.setFocusableInTouchMode(true)
        findViewById<ImageView>(R.id.iv_search)!!.requestFocus()
        // Every dropdown is closed here, which is why ClickHandler reads a list's visibility
        // before calling this method.
        hideFilterLists()
        findViewById<View>(R.id.view_et)!!.hide()
        val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard is dismissed through et_search's window token with no flags.
        inputMethodManager.hideSoftInputFromWindow(findViewById<EditText>(R.id.et_search)!!.windowToken, 0)
    }
    
    fun hideFilterLists() {
        findViewById<LinearLayout>(R.id.ll_department_list)!!.hide()
        findViewById<LinearLayout>(R.id.ll_location_list)!!.hide()
        findViewById<LinearLayout>(R.id.ll_title_list)!!.hide()
    }
    
    fun showTitleList(dataList: List<ConfigCodeList>) {
        findViewById<RecyclerView>(R.id.rv_title)!!.vertical(0, false)
        // Row colour depends on the activity field titleIndex, so the title highlight survives a
        // rebind of this list.
        findViewById<RecyclerView>(R.id.rv_title)!!.bindData(dataList, R.layout.item_department_right, { holder, item, position ->
                holder.getView<TextView>(R.id.tv_department_right).setText(item.code_label)
                if (position == titleIndex) {
                    holder.getView<TextView>(R.id.tv_department_right).setTextColor(this.color(R.color.member_color_text_select))
                } else {
                    holder.getView<TextView>(R.id.tv_department_right).setTextColor(this.color(R.color.member_color_text_normal))
                }
            })
        // A click stores the position and re-runs the binder for every row to move the highlight.
        // It then writes the label into the filter bar, closes the dropdowns and searches with the
        // row's code_value as the title filter.
        findViewById<RecyclerView>(R.id.rv_title)!!.itemClick<ConfigCodeList> { datas, _, position ->
            titleIndex = position
            findViewById<RecyclerView>(R.id.rv_title)!!.adapter!!.notifyDataSetChanged()
            findViewById<TextView>(R.id.tv_title)!!.setText((datas[position] as ConfigCodeList).code_label)
            findViewById<TextView>(R.id.tv_title)!!.setTextColor(this.color(R.color.member_color_text_select))
            hideFilterLists()
            // Requires code_value to be non-null; a null value throws before searchDoctors runs.
            fdtSearchVM.title = (datas[position] as ConfigCodeList).code_value!!.toString()
            searchDoctors()
        }
    }
    
    fun showDepartmentList(bindOne: Int, nameOne: String, depList: MutableList<AllListData>) {
        // Each call creates a fresh ref at -1, so every rebind starts with no row highlighted.
        // DepartmentItemBinder reads the ref and the click lambda below writes it.
        val ra = Ref.IntRef()
        ra.element = -1
        findViewById<RecyclerView>(R.id.rv_department_rght)!!.vertical(0, false)
        findViewById<RecyclerView>(R.id.rv_department_rght)!!.bindData(depList, R.layout.item_department_right, DepartmentItemBinder(ra, this))
        findViewById<RecyclerView>(R.id.rv_department_rght)!!.itemClick<AllListData> { datas, _, position ->
            departmentIndex = bindOne
            ra.element = position
            findViewById<RecyclerView>(R.id.rv_department_rght)!!.adapter!!.notifyDataSetChanged()
            val secondName = (datas[position] as AllListData).name
            // When the chosen row's name equals the literal 不限 entry, the filter bar shows the
            // parent name nameOne instead; otherwise it shows the row's own name.
            val secondBindValue = if ("不限" == secondName) nameOne else secondName
            findViewById<TextView>(R.id.tv_department)!!.setText(secondBindValue)
            findViewById<TextView>(R.id.tv_department)!!.setTextColor(this.color(R.color.member_color_text_select))
            hideFilterLists()
            // The department filter takes the row's id, while the location filter takes its code.
            fdtSearchVM.department = (datas[position] as AllListData).id.toString()
            searchDoctors()
        }
    }
    
    fun showLocationList(bindOne: Int, nameOne: String, locList: MutableList<AllListData>) {
        val ra = Ref.IntRef()
        // Same selection scheme as showDepartmentList, with LocationItemBinder reading this ref.
        ra.element = -1
        findViewById<RecyclerView>(R.id.rv_location_rght)!!.vertical(0, false)
        findViewById<RecyclerView>(R.id.rv_location_rght)!!.bindData(locList, R.layout.item_department_right, LocationItemBinder(ra, this))
        findViewById<RecyclerView>(R.id.rv_location_rght)!!.itemClick<AllListData> { datas, _, position ->
            locationIndex = bindOne
            ra.element = position
            findViewById<RecyclerView>(R.id.rv_location_rght)!!.adapter!!.notifyDataSetChanged()
            val secondName = (datas[position] as AllListData).name
            val secondBindValue = if ("不限" == secondName) nameOne else secondName
            findViewById<TextView>(R.id.tv_location)!!.setText(secondBindValue)
            findViewById<TextView>(R.id.tv_location)!!.setTextColor(this.color(R.color.member_color_text_select))
            hideFilterLists()
            fdtSearchVM.location = (datas[position] as AllListData).code.toString()
            searchDoctors()
        }
    }
    
    fun showDoctorList(dataList: List<User>) {
        findViewById<RecyclerView>(R.id.rvFtd)!!.vertical(0, false)
        // Each bind is wrapped in try/catch, so an exception on one row is printed. The rest of
        // that row's fields keep whatever the recycled holder last showed.
        findViewById<RecyclerView>(R.id.rvFtd)!!.bindData(dataList, R.layout.adapter_fdt3, { holder, dataDoctor, position ->
                try {
                    // 头像占位图：2 为女，其余为男
                    val drawable = when (dataDoctor.gender) {
                        2 -> R.mipmap.icon_new_wm
                        else -> R.mipmap.icon_new_man
                    }
                    // The avatar is loaded with the application context and delivered to
                    // AvatarTarget together with the gender placeholder chosen above.
                    val inCache = Glide.with(App.getContext()).load(dataDoctor.head_portrait)
                    inCache.into(AvatarTarget(this, holder, dataDoctor, drawable))
                    holder.getView<TextView>(R.id.tvName).setText(dataDoctor.doctor_name)
                    val title = dataDoctor.title ?: ""
                    var department = dataDoctor.department
                    if (department.isNullOrEmpty()) department = ""
                    // Missing values become empty strings, so a department of Cardiology with no
                    // title shows as " Cardiology " with a leading and a trailing space.
                    holder.getView<TextView>(R.id.tvPart).setText(" $department $title")
                    var hospitalStr = ""
                    // hospital_name is shown only when non-empty; a null hospital or name leaves
                    // the text blank.
                    if (!TextUtils.isEmpty(dataDoctor.hospital?.hospital_name)) hospitalStr = "${dataDoctor.hospital?.hospital_name}"
                    holder.getView<TextView>(R.id.tvHospital).setText(hospitalStr)
                    // 擅长
                    holder.getView<View>(R.id.tv_area_tag_1).invisible()
                    if (dataDoctor.tags?.size!! > 0) {
                        holder.setText(R.id.tv_area_tag_1, dataDoctor.tags!![0]!!)
                        holder.getView<View>(R.id.tv_area_tag_1).show()
                    }
                    holder.getView<View>(R.id.tv_area_tag_2).invisible()
                    if (dataDoctor.tags?.size!! > 1) {
                        holder.setText(R.id.tv_area_tag_2, dataDoctor.tags!![1]!!)
                        holder.getView<View>(R.id.tv_area_tag_2).show()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            })
        findViewById<RecyclerView>(R.id.rvFtd)!!.itemClick<User> { datas, _, position ->
            if (datas.isNotEmpty()) {
                // Opens DoctorDetailActivity with the clicked doctor's doctor_id under the
                // doctorId extra.
                val pairs = arrayOf<Pair<String, Any?>>(Pair("doctorId", (datas[position] as User).doctor_id))
                val intent = Intent(this, DoctorDetailActivity::class.java)
                if ((intent as Any) !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                intent.putExtras(pairs.toBundle()!!)
                startActivity(intent)
            }
        }
    }
    
    fun searchDoctors() {
        // 重置发请求
        findViewById<NestedScrollView>(R.id.sv_ftd)!!.scrollTo(0, 0)
        hideSearchInput()
        fdtSearchVM.searchKeyword = findViewById<EditText>(R.id.et_search)!!.text.toString()
        // The first search rebinds rvFtd to fdtSearchVM's current list, replacing the DoctorListVM
        // list shown at start; listData.value must be non-null here.
        if (isFirstLoad) {
            isFirstLoad = false
            showDoctorList(fdtSearchVM.listData.value!!)
            // Pull-to-refresh is turned off and only load-more is handled. Each load-more adds one
            // to pageNum and loads, but only while hasMore is true.
            findViewById<SmartRefreshLayout>(R.id.refresh)!!.setEnableRefresh(false)
            findViewById<SmartRefreshLayout>(R.id.refresh)!!.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    if (fdtSearchVM.hasMore) {
                        fdtSearchVM.pageNum += 1
                        fdtSearchVM.load()
                    }
                }
                
                override fun onRefresh(refreshLayout: RefreshLayout) {
                }
            })
        }
        // Every search, first or later, ends in load; later searches reuse the listener installed
        // above.
        fdtSearchVM.load()
    }
}
