/*
 * Lists the doctors loaded by FdtVM; the list observer is handed this activity. On the confirm
 * button, the doctors in selectedDoctors become User objects posted on LiveEventBus.
 */
package com.garvefen.common.act;

import com.garvefen.common.R;
import com.garvefen.common.androidktx.core.ActivityExtKt;
import com.garvefen.common.base.TitleBarActivity;
import com.garvefen.common.im.bean.Doctor;
import com.garvefen.common.im.bean.User;
import com.garvefen.common.vm.FdtVM;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;

import app.chat.ui.DoctorListObserver;
import app.ui.view.ViewExtKt;
import kotlin.Unit;

/**
 * Picks the doctors to mention (@) in a chat; "ActionSendAt" hands them to the chat, which sends
 * the mention message.
 */
public final class SelectAtDoctorActivity extends TitleBarActivity {
    /**
     * The confirm button converts these in list order, so a duplicate entry here yields a
     * duplicate user.
     */
    public final ArrayList<Doctor> selectedDoctors = new ArrayList<>();

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_select_at_doctor;
    }

    @Override
    public void initView() {
        super.initView();
        getTitleBar().setup(0, "", "选择提醒的人", 0, "确定");
        ViewExtKt.onClickWithView(getTitleBar().rightTextView(), view -> {
            ArrayList<User> users = new ArrayList<>();
            for (Doctor doctor : selectedDoctors) {
                // Only the name, gender, portrait and doctor id come from the doctor; the other
                // arguments are empty or zero.
                users.add(new User("", doctor.getDoctorName(), doctor.getGender(), doctor.getHeadPortrait(), doctor.getDoctorId(), 0L, "", "", ""));
            }
            // With no selection nothing is posted, but the screen still closes.
            if (!users.isEmpty()) {
                LiveEventBus.get("ActionSendAt").post(users);
            }
            finish();
            return Unit.INSTANCE;
        });
    }

    @Override
    public void initData() {
        FdtVM fdtVM = ActivityExtKt.getVM(this, FdtVM.class);
        fdtVM.doctors.observe(this, new DoctorListObserver(this));
        // The "is_service" flag and the "customerId" extra, which may be null, pass straight to
        // the load.
        fdtVM.loadDoctors(getIntent().getBooleanExtra("is_service", false), getIntent().getStringExtra("customerId"));
    }
}
