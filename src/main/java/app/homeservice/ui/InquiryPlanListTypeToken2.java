package app.homeservice.ui;

import com.google.gson.reflect.TypeToken;
import com.garvefen.healthmgr.homeservice.bean.InquiryPlanList;

import java.util.List;

/**
 * Gson type token for a list of inquiry plans.
 */
public final class InquiryPlanListTypeToken2 extends TypeToken<List<InquiryPlanList>> {
}
