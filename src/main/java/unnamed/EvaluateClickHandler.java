/*
 * Click callback for the service evaluation form, in which all three actions work in place on the
 * fragment's shared EvaluateResultBean. Action 0 flips the anonymous flag and its checkbox image.
 * Action 1 logs a tracking event and shows the customer service contact dialog. Action 2 copies
 * the typed advice, converts every item's score to a five-step scale and, only if all scores are
 * in range, sends the whole bean as JSON. The response is not handled here; it reaches whoever
 * observes the view model's verifyResultC LiveData.
 */
package unnamed;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import com.blankj.utilcode.util.GsonUtils;
import com.lxj.xpopup.core.PopupInfo;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.core.BasePopupView;
import com.garvefen.common.livedata.SingleSourceLiveData;
import com.garvefen.common.network.model.Resource;
import com.garvefen.common.widget.TIMMentionEditText;
import com.garvefen.healthmgr.R$id;
import com.garvefen.healthmgr.homeservice.bean.EvaluateResultBean;
import com.garvefen.healthmgr.homeservice.dialog.ContactCustomServiceDialog;
import com.garvefen.healthmgr.homeservice.fragment.EvaluateFragment;
import com.garvefen.healthmgr.homeservice.vm.JkServiceViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.vm.coroutine.AppSession;
import app.data.livedata.BooleanRequestLoader;
import app.data.livedata.ServiceRepository;
import vipcenter.activation.ActivationController;

public final class EvaluateClickHandler extends Lambda implements Function1 {
    public final int action;
    public final Object fragment;

    public EvaluateClickHandler(int action, Object fragment) {
        super(1);
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (action) {
            case 0: {
                View it = (View) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                // Any value other than 1 counts as not anonymous, so a click turns it into 1, and
                // a click on 1 turns it into 0.
                if (((EvaluateFragment) fragment).evaluateResult.getAnonymous() == 1) {
                    ((EvaluateFragment) fragment).evaluateResult.setAnonymous(0);
                    View view = ((EvaluateFragment) fragment).getView();
                    ((ImageView) (view != null ? view.findViewById(R$id.imCheck) : null)).setImageResource(2131231216);
                } else {
                    ((EvaluateFragment) fragment).evaluateResult.setAnonymous(1);
                    View view = ((EvaluateFragment) fragment).getView();
                    ((ImageView) (view != null ? view.findViewById(R$id.imCheck) : null)).setImageResource(2131231215);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                View it = (View) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                AppSession.INSTANCE.trackBuriedPoint("appoint_evaluate_contact_click", 2, "appoint_evaluate_page", "");
                ((EvaluateFragment) fragment).getAppContext();
                PopupInfo popupInfo = new PopupInfo();
                Context context = ((EvaluateFragment) fragment).getAppContext();
                // powerInterceptor is a late-initialized property. If it was never set, an
                // UninitializedPropertyAccessException is thrown and no dialog appears.
                ActivationController powerInterceptor = ((EvaluateFragment) fragment).powerInterceptor;
                if (powerInterceptor == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("powerInterceptor");
                    throw null;
                }
                BasePopupView popupView = new ContactCustomServiceDialog(context, null, false, powerInterceptor, 6);
                popupView.popupInfo = popupInfo;
                popupView.show();
                return Unit.INSTANCE;
            }
            case 2: {
                View it = (View) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                AppSession.INSTANCE.trackBuriedPoint("appoint_evaluate_submit_click", 2, "appoint_evaluate_page", "");
                EvaluateFragment evaluateFragment = (EvaluateFragment) fragment;
                EvaluateResultBean resultBean = evaluateFragment.evaluateResult;
                View view = evaluateFragment.getView();
                // String.valueOf turns a null text into the four-character string "null", which is
                // then stored as the advice.
                resultBean.setAdvice(String.valueOf(((TIMMentionEditText) (view == null ? null
                        : view.findViewById(R$id.etInputWord))).getText()));
                Iterator<EvaluateResultBean.Evaluate> iterator = ((EvaluateFragment) fragment).evaluateResult
                        .getEvaluateList().iterator();
                // index only feeds the overflow check below and does not affect the conversion.
                int index = 0;
                List<Integer> convertedScores = new ArrayList<>();
                while (true) {
                    if (iterator.hasNext()) {
                        Object item = iterator.next();
                        int nextIndex = index + 1;
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        EvaluateResultBean.Evaluate evaluate = (EvaluateResultBean.Evaluate) item;
                        // Map the 1..100 score to 10..50; anything else aborts the submit
                        int score = evaluate.getScore();
                        // Converted scores are collected and written back only when every item is
                        // valid, for example 15 becomes 10 and 75 becomes 40. 31 to 40 is already
                        // caught by the 21 to 40 range.
                        if (1 <= score && score <= 20) {
                            convertedScores.add(10);
                        } else if (21 <= score && score <= 40) {
                            convertedScores.add(20);
                        } else if (31 <= score && score <= 60) {
                            convertedScores.add(30);
                        } else if (61 <= score && score <= 80) {
                            convertedScores.add(40);
                        } else {
                            // Scores of 0, negative scores and scores above 100 end here. The item
                            // is reset to 0, a toast names its title, and the break leaves the
                            // whole loop, skipping both the write-back and the request.
                            if (!(81 <= score && score <= 100)) {
                                evaluate.setScore(0);
                                ToastUtils toastUtils = new ToastUtils();
                                toastUtils.setGravity(17, 0, 0);
                                toastUtils.show("\u8bf7\u5bf9" + evaluate.getTitle() + "\u505a\u51fa\u8bc4\u4ef7");
                                // Items before the failing one keep their original scores, since
                                // converted scores are written back only before the request.
                                break;
                            }
                            convertedScores.add(50);
                        }
                        // Worked example: scores 15, 45 and 90 give 10, 30 and 50. With scores 15
                        // and 0, the second item is reset to 0 and nothing is sent.
                        index = nextIndex;
                        continue;
                    }
                    // Reaching this point means every item converted, so convertedScores has one
                    // entry per item. This second pass over the same list, in the same order,
                    // pairs each item with its own converted value, so the list must not change
                    // between the passes.
                    Iterator<EvaluateResultBean.Evaluate> convertedIterator = ((EvaluateFragment) fragment)
                            .evaluateResult.getEvaluateList().iterator();
                    for (Integer converted : convertedScores) {
                        convertedIterator.next().setScore(converted);
                    }
                    EvaluateFragment submitFragment = (EvaluateFragment) fragment;
                    // The order id is stored as the source id just before serializing, so it
                    // becomes part of the JSON body.
                    submitFragment.evaluateResult.setSourceId(submitFragment.appointOrderId);
                    JkServiceViewModel jkServiceViewModel = ((EvaluateFragment) fragment).getJkServiceViewModel();
                    EvaluateResultBean evaluateResultBean = ((EvaluateFragment) fragment).evaluateResult;
                    Intrinsics.checkNotNullParameter(evaluateResultBean, "evaluateResultBean");
                    // Gson serializes the bean after conversion, so the body holds the converted
                    // 10 to 50 values, the advice text and the anonymous flag.
                    String current = GsonUtils.toJson(evaluateResultBean);
                    Intrinsics.checkNotNullExpressionValue(current, "toJson(evaluateResultBean)");
                    RequestBody body = RequestBody.create(current, MediaType.parse("application/json;charset=UTF-8"));
                    SingleSourceLiveData<Resource<Boolean>> liveData = jkServiceViewModel.verifyResultC;
                    ServiceRepository serviceRepository = jkServiceViewModel.getServiceApi();
                    Objects.requireNonNull(serviceRepository);
                    Intrinsics.checkNotNullParameter(body, "body");
                    // The loader's result LiveData, built from the repository and the body,
                    // becomes the source of verifyResultC. Observers of that LiveData receive the
                    // Boolean Resource it produces.
                    liveData.setSource(new BooleanRequestLoader(serviceRepository, body).result);
                    // This break leaves the while loop after a submission. The out-of-range path
                    // leaves through the inner break instead, and both reach the same return.
                    break;
                }
                return Unit.INSTANCE;
            }
            default: {
                // Action values other than 0, 1 and 2 throw a NullPointerException.
                throw null;
            }
        }
    }
}
