/*
 * Lets the user give a friend score points, consultation times and per-service times, then sends
 * one friend-action request. initView reads the "friend_id" extra into friendId, sets up the title
 * bar and attaches a ScoreInputWatcher to both input fields. Each edit calls updateSubmitButton,
 * which enables the submit view only when some input exists. initData registers the friend-info
 * and friend-action observers and launches the info request with friendId, so initView must have
 * run first. A tap on submit runs SubmitClickListener, which checks each visible input against its
 * limit before launching the FriendActionRequest.
 */
package com.garvefen.common.act;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.garvefen.common.R;
import com.garvefen.common.androidktx.widget.TitleBar;
import com.garvefen.common.base.TitleBarActivity;
import com.garvefen.common.bean.AssociateServiceBean;

import app.base.core.act.FriendActionObserver;
import app.base.core.act.FriendInfoObserver;
import app.base.core.ktx.ext.ViewExt;
import app.base.core.repo.FriendActionRequest;
import app.base.core.repo.FriendInfoRequest;
import app.base.core.repo.UserRepository;

import j0.n;
import j0.t.b.l;
import j0.t.c.j_2;
import j0.t.c.k;
import j0.y.e;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class ConnectedAccountGivenActivity extends TitleBarActivity {
    /**
     * Upper bound for the consultation times field; SubmitClickListener compares the entered count
     * against it with BigInteger.
     */
    public int maxConvertibleTimes;

    public int maxConvertibleScore;

    /**
     * Available per-service counts; SubmitClickListener matches each specialServiceTimes key
     * against the service ids listed here.
     */
    public ArrayList<AssociateServiceBean> associateServices = new ArrayList<>();

    /**
     * Requested special-service entries keyed by service id; a non-empty map alone is enough to
     * enable submit and to count as input.
     */
    public HashMap<Integer, AssociateServiceBean> specialServiceTimes = new HashMap<>();

    /**
     * Starts empty so a missing extra still leaves a non-null id for the requests.
     */
    public String friendId = "";

    /**
     * 更新提交按钮
     */
    public static final void updateSubmitButton(ConnectedAccountGivenActivity activity) {
        // Disables submit only when both fields are empty after e.H and no special entry exists;
        // for example, typing "5" in either field makes this false and turns the button blue and
        // clickable.
        if (TextUtils.isEmpty(e.H(((EditText) activity.findViewById(R.id.et_total_score_num)).getText().toString()).toString()) && TextUtils.isEmpty(e.H(((EditText) activity.findViewById(R.id.et_consultative_num)).getText().toString()).toString()) && activity.specialServiceTimes.isEmpty()) {
            ((TextView) activity.findViewById(R.id.tv_submit)).setBackgroundResource(R.color.color_cccccc);
            ((TextView) activity.findViewById(R.id.tv_submit)).setClickable(false);
            return;
        }
        ((TextView) activity.findViewById(R.id.tv_submit)).setBackgroundResource(R.color.app_blue);
        ((TextView) activity.findViewById(R.id.tv_submit)).setClickable(true);
    }

    @Override
    public int getBodyLayout() {
        return R.layout.activity_connected_account_given;
    }

    @Override
    public void initData() {
        UserRepository.friendInfoLiveEvent.observeState(this, new FriendInfoObserver(this), false);
        final String str = friendId;
        j_2.e(str, "friendId");
        // The info request is launched after its observer is registered, so the observer is
        // already in place when the result arrives.
        UserRepository.friendInfoLiveEvent.launch(new FriendInfoRequest(str, null));
        UserRepository.friendActionLiveEvent.observeState(this, new FriendActionObserver(this), false);
    }

    @Override
    public void initView() {
        super.initView();
        String stringExtra = getIntent().getStringExtra("friend_id");
        if (stringExtra == null) {
            // A missing extra becomes "" so friendId is never null.
            stringExtra = "";
        }
        friendId = stringExtra;
        TitleBar titleBar = titleBar();
        j_2.d(titleBar, "titleBar()");
        TitleBar.setup(titleBar, 0, null, "转赠", 0, null, 27);
        hideTitleDivider();
        ((EditText) findViewById(R.id.et_total_score_num)).addTextChangedListener(new ScoreInputWatcher());
        ((EditText) findViewById(R.id.et_consultative_num)).addTextChangedListener(new ScoreInputWatcher());
        TextView textView = (TextView) findViewById(R.id.tv_submit);
        j_2.d(textView, "tv_submit");
        ViewExt.click(textView, new SubmitClickListener());
        ((TextView) findViewById(R.id.tv_submit)).setClickable(false);
    }

    public final class SubmitClickListener extends k implements l {
        public SubmitClickListener() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            // Becomes true once any part has a value; only then is the request sent.
            boolean hasInput = false;
            j_2.e((View) obj, "it");
            ArrayList arrayList = new ArrayList();
            long score = 0;
            // A hidden row is skipped, so its value stays 0 in the request.
            if (ViewExt.isVisible((RelativeLayout) ConnectedAccountGivenActivity.this.findViewById(R.id.rl_total_score))) {
                String scoreText = e.H(((EditText) ConnectedAccountGivenActivity.this.findViewById(R.id.et_total_score_num)).getText().toString()).toString();
                if (scoreText.length() > 0) {
                    // With maxConvertibleScore 100, entering "150" shows the message and returns
                    // without sending anything.
                    if (Long.parseLong(scoreText) > ((long) ConnectedAccountGivenActivity.this.maxConvertibleScore)) {
                        ToastUtils.d("转赠分数大于可转积分");
                        return n.a;
                    }
                    score = Long.parseLong(scoreText);
                    hasInput = true;
                }
            }
            int parseInt = 0;
            if (ViewExt.isVisible((RelativeLayout) ConnectedAccountGivenActivity.this.findViewById(R.id.rl_consultative))) {
                String timesText = e.H(((EditText) ConnectedAccountGivenActivity.this.findViewById(R.id.et_consultative_num)).getText().toString()).toString();
                if (timesText.length() > 0) {
                    // Compared as BigInteger so a count too long for an int, such as
                    // "99999999999", is rejected by this check rather than by parseInt; a count
                    // that passes is at most maxConvertibleTimes and so fits an int.
                    if (new BigInteger(timesText).compareTo(BigInteger.valueOf(ConnectedAccountGivenActivity.this.maxConvertibleTimes)) > 0) {
                        ToastUtils.d("日常咨询转赠次数大于可转次数");
                        return n.a;
                    }
                    parseInt = Integer.parseInt(timesText);
                    hasInput = true;
                }
            }
            if (!ConnectedAccountGivenActivity.this.specialServiceTimes.isEmpty()) {
                boolean hasSpecialInput = hasInput;
                // For each requested entry, every service with the same id is checked; one entry
                // asking for more times than its service has cancels the whole submission.
                for (Map.Entry entry : ConnectedAccountGivenActivity.this.specialServiceTimes.entrySet()) {
                    Iterator<AssociateServiceBean> iterator = ConnectedAccountGivenActivity.this.associateServices.iterator();
                    while (iterator.hasNext()) {
                        AssociateServiceBean next = iterator.next();
                        if (((Number) entry.getKey()).intValue() == next.getServiceId() && ((AssociateServiceBean) entry.getValue()).getServiceTimes() > next.getServiceTimes()) {
                            ToastUtils.d(j_2.k(next.getServiceName(), "转赠次数大于可转次数"));
                            return n.a;
                        }
                    }
                    // An entry whose id matches no service is still added without a limit check.
                    arrayList.add(entry.getValue());
                    hasSpecialInput = true;
                }
                hasInput = hasSpecialInput;
            }
            // The request carries friendId, the score, the consultation count and the special
            // entries, with 0 for parts left empty.
            if (hasInput) {
                UserRepository repository = UserRepository.INSTANCE;
                String str = ConnectedAccountGivenActivity.this.friendId;
                j_2.e(str, "friendId");
                j_2.e(arrayList, "customerSpecialServiceTimes");
                UserRepository.friendActionLiveEvent.launch(new FriendActionRequest(str, score, parseInt, arrayList, null));
            } else {
                // Reached when every visible field is empty and no special entry exists.
                ToastUtils.d("至少填写一项");
            }
            return n.a;
        }
    }

    /**
     * 输入监听
     */
    public final class ScoreInputWatcher implements TextWatcher {
        @Override
        public void afterTextChanged(Editable editable) {
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            // Fires on every text change in either field, so the button state follows each
            // keystroke.
            updateSubmitButton(ConnectedAccountGivenActivity.this);
        }
    }
}
