/*
 * Holds stateless static helpers that bundle short repeated steps used by screens, adapters, the
 * chat client and logging code. The steps are string and `StringBuilder` concatenation, Kotlin
 * null checks with named messages, log calls to several SDK loggers, small map and bundle
 * builders, and view binding steps. No fields are shared, so each method stands alone and methods
 * can be called in any order. Many helpers take a caller's `StringBuilder` and append to it
 * without clearing it, so its earlier content stays in the result. Helpers that return a
 * fragment's root view return `getView()`, which is null when the fragment has no view.
 */
package app.support;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.huawei.hms.support.log.HMSLog;
import com.lxj.easyadapter.ViewHolder;
import com.tencent.mm.opensdk.utils.Log;
import com.umeng.commonsdk.debug.UMLogUtils;
import com.umeng.commonsdk.debug.UMRTLog;
import com.garvefen.common.App;
import com.garvefen.common.act.ChatActivity;
import com.garvefen.common.bean.HomeImg;
import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.homeservice.bean.AppointNode;
import com.garvefen.healthmgr.homeservice.bean.CommodityDTO;
import com.garvefen.healthmgr.homeservice.bean.EvaluateResultBean;
import com.garvefen.healthmgr.homeservice.bean.Operator;
import com.garvefen.healthmgr.homeservice.fragment.AppointDetailNewFragment;
import com.garvefen.healthmgr.homeservice.fragment.EvaluateFragment;
import com.garvefen.healthmgr.homeservice.fragment.HomeFragment;
import com.garvefen.healthmgr.vipcenter.fragment.NewMyFragment;

import io.rong.common.rlog.RLog;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.NativeClient;
import io.rong.imlib.NativeObject;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONException;

import okhttp3.Request;

import com.garvefen.common.androidktx.core.CommonExtKt;
import com.garvefen.common.androidktx.livedata.StateLiveData;
import com.garvefen.common.androidktx.okhttp.RequestWrapper;
import com.garvefen.common.widget.shape.TagDrawable;
import app.ui.view.SpHelper;
import app.ui.view.ViewExtKt;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.SmartGlideImageLoader;
import unnamed.MyMenuClickListener;

public class UiHelper {

    /**
     * A toast with the given gravity and x/y offsets.
     */
    public static ToastUtils createToast(int i, int i2, int i3) {
        // Gravity and offsets are stored on a new `ToastUtils` instance, so each call returns an
        // independent toast setup.
        return new ToastUtils().setGravity(i, i2, i3);
    }

    /**
     * Builds a tag shape config whose two colors are read from resources at call time; only `i2`
     * and `i3` affect the result.
     */
    public static TagDrawable.ShapeConfigBuilder newColoredBuilder(Context context, int i, DefaultConstructorMarker marker, int i2, int i3) {
        TagDrawable.ShapeConfigBuilder shapeConfigBuilder = new TagDrawable.ShapeConfigBuilder(context);
        // `getColor` takes a color resource id, not an ARGB value, and throws if the id is not a
        // color resource in this context.
        shapeConfigBuilder.primaryColor = shapeConfigBuilder.context.getResources().getColor(i2);
        shapeConfigBuilder.secondaryColor = shapeConfigBuilder.context.getResources().getColor(i3);
        return shapeConfigBuilder;
    }

    /**
     * Appends a leading space and then the view, adapter, layout manager and context strings, so
     * the label reads cleanly after earlier text; returns all of the builder's content.
     */
    public static String appendExceptionLabel(RecyclerView recyclerView, StringBuilder sb) {
        sb.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:" + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        return sb.toString();
    }

    public static void startContextActivity(Bundle bundle, Intent intent, Bundle bundle2, Context context, Intent intent2) {
        // Throws before anything is started if `bundle` is null.
        Intrinsics.checkNotNull(bundle);
        intent.putExtras(bundle2);
        context.startActivity(intent2);
    }

    /**
     * Plain concatenation, for example ("page", 3) gives "page3"; a null `str` becomes "null3".
     */
    public static String concatWithInt(String str, int i) {
        return str + i;
    }

    public static void startFragmentActivity(Bundle bundle, Intent intent, Bundle bundle2, FragmentActivity fragmentActivity, Intent intent2) {
        // The null check runs first, so a null `bundle` stops the method before extras are copied
        // or an activity is launched.
        Intrinsics.checkNotNull(bundle);
        intent.putExtras(bundle2);
        fragmentActivity.startActivity(intent2);
    }

    public static String concatStringIntString(String str, int i, String str2) {
        return str + i + str2;
    }

    /**
     * Returns the layout's context after two Kotlin null checks, where `str` and `str2` are only
     * names used in the exception message.
     */
    public static Context contextOfLayout(LinearLayout linearLayout, String str, String str2) {
        Context context = linearLayout.getContext();
        Intrinsics.checkNotNullExpressionValue(context, str);
        Intrinsics.checkNotNullParameter(context, str2);
        return context;
    }

    /**
     * Alternates text and numbers left to right, for example ("w", 3, "x", 4) gives "w3x4".
     */
    public static String joinMixedFour(String str, int i, String str2, int i2) {
        return str + i + str2 + i2;
    }

    public static void loadImageInto(XPopup.Builder activityContext, ImageView imageView, String str, boolean z) {
        // Builds an image viewer popup for `imageView` and the image at `str`, loads it through
        // Glide's loader and shows it at once; `z` is passed through to the viewer unchanged.
        activityContext.asImageViewer(imageView, str, false, -1, -1, -1, z, new SmartGlideImageLoader()).show();
    }

    public static String joinMixedFive(String str, int i, String str2, int i2, String str3) {
        return str + i + str2 + i2 + str3;
    }

    /**
     * Writes hospital name, separator char and department after any text already in `sb`, then
     * shows the whole builder, for example "A", '|', "B" on an empty builder gives "A|B"; a null
     * field appears as "null".
     */
    public static void setOperatorLabel(Operator operator, StringBuilder sb, char c, TextView textView) {
        sb.append(operator.getHospitalName());
        sb.append(c);
        sb.append(operator.getDepartment());
        textView.setText(sb.toString());
    }

    public static String concatUri(String str, Uri uri) {
        return str + uri;
    }

    /**
     * Converts a core error code into the older client error code by its numeric value and reports
     * it as a failure on the callback.
     */
    public static void reportOperationError(IRongCoreEnum.CoreErrorCode coreErrorCode, RongIMClient.OperationCallback operationCallback) {
        operationCallback.onError(RongIMClient.ErrorCode.valueOf(coreErrorCode.getValue()));
    }

    public static String concatFragment(String str, Fragment fragment, String str2) {
        return str + fragment + str2;
    }

    /**
     * Same mapping as `reportOperationError`, but for callbacks that expect a result value.
     */
    public static void reportResultError(IRongCoreEnum.CoreErrorCode coreErrorCode, RongIMClient.ResultCallback resultCallback) {
        resultCallback.onError(RongIMClient.ErrorCode.valueOf(coreErrorCode.getValue()));
    }

    public static String concatTwo(String str, String str2) {
        return str + str2;
    }

    /**
     * Asks the native client to build message content from the object name `str` and the raw
     * content of `message`, then stores it on `message2`, replacing its content.
     */
    public static void renderMessageContent(NativeObject.Message message, NativeClient nativeClient, String str, Message message2) {
        message2.setContent(nativeClient.renderMessageContent(str, message.getContent(), message2));
    }

    public static String concatThree(String str, String str2, String str3) {
        return str + str2 + str3;
    }

    /**
     * `Class.cast` throws if `obj` is not an instance of `cls`; a null `obj` casts to null and
     * then fails the non-null check, so no entry is added.
     */
    public static void putCastedEntry(Class cls, Object obj, LinkedHashMap linkedHashMap, Class cls2) {
        Object cast = cls.cast(obj);
        Intrinsics.checkNotNull(cast);
        // Keyed by `cls2`, so a second call with the same key replaces the earlier value.
        linkedHashMap.put(cls2, cast);
    }

    public static String concatFour(String str, String str2, String str3, String str4) {
        return str + str2 + str3 + str4;
    }

    /**
     * The exception message may be null, which is appended as "null"; `str` is the log tag.
     */
    public static void logErrorMessage(Exception exc, StringBuilder sb, String str) {
        sb.append(exc.getMessage());
        Log.e(str, sb.toString());
    }

    /**
     * Returns the status ordinal, which follows the declaration order of the status enum, so
     * reordering its constants changes every value that callers compare against.
     */
    public static int getAppointStatusOrdinal(AppointDetailNewFragment appointDetailNewFragment, String str, Resource resource) {
        Intrinsics.checkNotNullParameter(appointDetailNewFragment, str);
        return resource.getStatus().ordinal();
    }

    /**
     * Same as `logErrorMessage`, but writes to the platform log instead of the chat SDK's log.
     */
    public static void logExceptionPush(Exception exc, StringBuilder sb, String str) {
        sb.append(exc.getMessage());
        android.util.Log.e(str, sb.toString());
    }

    public static String appendUmengUrl(String str, StringBuilder sb) {
        sb.append(UMLogUtils.makeUrl(str));
        return sb.toString();
    }

    /**
     * Tag is the last argument and the message is `str` followed by the number, for example
     * ("code=", 5) logs "code=5".
     */
    public static void logDebugInt(String str, int i, String str2) {
        android.util.Log.d(str2, str + i);
    }

    /**
     * Appends the number and char to whatever `sb` already holds and returns the whole content,
     * not only the new part.
     */
    public static String appendIntChar(StringBuilder sb, int i, char c) {
        sb.append(i);
        sb.append(c);
        return sb.toString();
    }

    /**
     * Same message shape as `logDebugInt`, written as info through the HMS logger.
     */
    public static void logHmsInfo(String str, int i, String str2) {
        HMSLog.i(str2, str + i);
    }

    public static String appendIntString(StringBuilder sb, int i, String str) {
        sb.append(i);
        sb.append(str);
        return sb.toString();
    }

    /**
     * Same pair of named null checks as `contextOfLayout`, applied to a text view's context.
     */
    public static Context contextOfTextView(TextView textView, String str, String str2) {
        Context context = textView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, str);
        Intrinsics.checkNotNullParameter(context, str2);
        return context;
    }

    public static String appendLongString(StringBuilder sb, long j, String str) {
        sb.append(j);
        sb.append(str);
        return sb.toString();
    }

    /**
     * Same message shape as `logDebugInt`, written through the chat SDK's debug log.
     */
    public static void logRongDebug(String str, int i, String str2) {
        RLog.d(str2, str + i);
    }

    /**
     * A null `num` is appended as "null" rather than throwing.
     */
    public static String appendBoxedIntChar(StringBuilder sb, Integer num, char c) {
        sb.append(num);
        sb.append(c);
        return sb.toString();
    }

    /**
     * The exception is appended through its `toString()`, so the log shows its class name and
     * message but no stack trace.
     */
    public static void logErrorException(String str, Exception exc, String str2) {
        android.util.Log.e(str2, str + exc);
    }

    public static String appendObjectString(StringBuilder sb, Object obj, String str) {
        sb.append(obj);
        sb.append(str);
        return sb.toString();
    }

    /**
     * Each value is checked against the name that follows it; checks run in order and stop at the
     * first null, which throws.
     */
    public static void requireNonNullPairs(String str, String str2, String str3, String str4, String str5, String str6) {
        Intrinsics.checkNotNullParameter(str, str2);
        Intrinsics.checkNotNullParameter(str3, str4);
        Intrinsics.checkNotNullParameter(str5, str6);
    }

    public static String appendNullableStringChar(StringBuilder sb, String str, char c) {
        // Casting to `Object` makes a null string append as "null".
        sb.append((Object) str);
        sb.append(c);
        return sb.toString();
    }

    /**
     * Same as `requireNonNullPairs` with four value and name pairs.
     */
    public static void requireNonNullQuads(String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8) {
        Intrinsics.checkNotNullParameter(str, str2);
        Intrinsics.checkNotNullParameter(str3, str4);
        Intrinsics.checkNotNullParameter(str5, str6);
        Intrinsics.checkNotNullParameter(str7, str8);
    }

    public static String appendStringChar(StringBuilder sb, String str, char c) {
        sb.append(str);
        sb.append(c);
        return sb.toString();
    }

    /**
     * Same as `logErrorException`, for any throwable.
     */
    public static void logErrorThrowable(String str, Throwable th, String str2) {
        android.util.Log.e(str2, str + th);
    }

    public static String appendStringTwoChars(StringBuilder sb, String str, char c, char c2) {
        sb.append(str);
        sb.append(c);
        sb.append(c2);
        return sb.toString();
    }

    /**
     * Appends in the order number, text, number, text and returns nothing, so the caller reads the
     * result from `sb` itself.
     */
    public static void appendMixedFive(StringBuilder sb, int i, String str, int i2, String str2) {
        sb.append(i);
        sb.append(str);
        sb.append(i2);
        sb.append(str2);
    }

    public static String appendTwoStrings(StringBuilder sb, String str, String str2) {
        sb.append((Object) str);
        sb.append(str2);
        return sb.toString();
    }

    /**
     * Adds text, a single char and more text to the caller's builder in that order.
     */
    public static void appendStringCharString(StringBuilder sb, String str, char c, String str2) {
        sb.append(str);
        sb.append(c);
        sb.append(str2);
    }

    public static int lengthPlusInt(String str, int i) {
        // `String.valueOf` turns a null `str` into "null", so (null, 2) gives 4 + 2 = 6 instead of
        // throwing.
        return String.valueOf(str).length() + i;
    }

    /**
     * Appends three strings to the caller's builder; the caller reads the result from `sb`.
     */
    public static void appendThreeStrings(StringBuilder sb, String str, String str2, String str3) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
    }

    /**
     * Returns the builder's full content after appending, including any text it held before.
     */
    public static String appendAndBuild(StringBuilder sb, String str, String str2) {
        sb.append(str);
        sb.append(str2);
        return sb.toString();
    }

    public static void appendFourStrings(StringBuilder sb, String str, String str2, String str3, String str4) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        sb.append(str4);
    }

    public static String appendThreeAndBuild(StringBuilder sb, String str, String str2, String str3) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        return sb.toString();
    }

    /**
     * As in the other exception loggers, a null message is appended as "null"; written through the
     * analytics SDK's runtime log.
     */
    public static void logUmengError(Throwable th, StringBuilder sb, String str) {
        sb.append(th.getMessage());
        UMRTLog.e(str, sb.toString());
    }

    /**
     * The list is appended through its `toString()`, for example [1, 2] followed by ';' gives "[1,
     * 2];".
     */
    public static String appendListChar(StringBuilder sb, List list, char c) {
        sb.append(list);
        sb.append(c);
        return sb.toString();
    }

    public static String appendBooleanChar(StringBuilder sb, boolean z, char c) {
        sb.append(z);
        sb.append(c);
        return sb.toString();
    }

    /**
     * Shifts `f` by `f2`, scales it by `f3` and offsets it by `f4`, for example (5, 2, 3, 1) gives
     * (5 − 2) × 3 + 1 = 10.
     */
    public static float lerpScaled(float f, float f2, float f3, float f4) {
        return ((f - f2) * f3) + f4;
    }

    public static StringBuilder newBuilderFromChar(char c) {
        return new StringBuilder().append(c);
    }

    /**
     * Adds the char as a one-letter string to the list and returns the plain sum of the two ints;
     * the two steps do not affect each other.
     */
    public static int addCharAndSum(char c, ArrayList list, int i, int i2) {
        list.add(String.valueOf(c));
        return i + i2;
    }

    /**
     * `i` is only the starting capacity, and the builder grows past it when the four strings are
     * longer.
     */
    public static StringBuilder newBuilderWithCapacity(int i, String str, String str2, String str3, String str4) {
        return new StringBuilder(i).append(str).append(str2).append(str3).append(str4);
    }

    /**
     * `requireContext` throws if the fragment is not attached, before either named check runs.
     */
    public static Context requireFragmentContext(HomeFragment homeFragment, String str, String str2) {
        Context context = homeFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, str);
        Intrinsics.checkNotNullParameter(context, str2);
        return context;
    }

    public static StringBuilder newBuilderFromString(String str) {
        return new StringBuilder().append(str);
    }

    public static void newEmptyLinkedMap(Request value, String str) {
        Intrinsics.checkNotNullParameter(value, str);
        new LinkedHashMap();
    }

    public static StringBuilder newBuilderStringChar(String str, char c) {
        return new StringBuilder().append(str).append(c);
    }

    /**
     * Appends the JSON error's message to `sb` and logs the whole builder as an error under tag
     * `str`.
     */
    public static void logJsonError(JSONException jSONException, StringBuilder sb, String str) {
        sb.append(jSONException.getMessage());
        io.rong.common.RLog.e(str, sb.toString());
    }

    public static StringBuilder newBuilderStringIntString(String str, int i, String str2) {
        return new StringBuilder().append(str).append(i).append(str2);
    }

    /**
     * Checks `context`, using `str` as its name, but builds the explicit intent from `context2`
     * and the target class.
     */
    public static Intent newIntentForClass(Context context, String str, Context context2, Class cls) {
        Intrinsics.checkNotNullExpressionValue(context, str);
        return new Intent(context2, (Class<?>) cls);
    }

    public static StringBuilder newBuilderFiveValues(String str, int i, String str2, int i2, String str3) {
        return new StringBuilder().append(str).append(i).append(str2).append(i2).append(str3);
    }

    /**
     * Returns a new bundle holding just one int under key `str`.
     */
    public static Bundle bundleWithInt(String str, int i) {
        Bundle bundle = new Bundle();
        bundle.putInt(str, i);
        return bundle;
    }

    /**
     * Int arithmetic wraps silently on overflow, so the result can be negative even when `i` and
     * `i2` are positive.
     */
    public static int hashTimes(String str, int i, int i2) {
        return (str.hashCode() + i) * i2;
    }

    /**
     * Makes `view2` visible and returns the fragment's root view, which is null if the fragment
     * has not created its view yet or has already destroyed it.
     */
    public static View getHomeFragmentView(View view, String str, View view2, HomeFragment homeFragment) {
        Intrinsics.checkNotNullExpressionValue(view, str);
        ViewExtKt.show(view2);
        return homeFragment.getView();
    }

    public static StringBuilder newBuilderStringLongString(String str, long j, String str2) {
        return new StringBuilder().append(str).append(j).append(str2);
    }

    /**
     * Same steps as `getHomeFragmentView` for the member page fragment.
     */
    public static View getMyFragmentView(View view, String str, View view2, NewMyFragment newMyFragment) {
        Intrinsics.checkNotNullExpressionValue(view, str);
        ViewExtKt.show(view2);
        return newMyFragment.getView();
    }

    public static StringBuilder newBuilderFromStrings(String str, String str2) {
        return new StringBuilder(str).append(str2);
    }

    /**
     * Sets the label, then attaches a click listener built from menu index `i` and the fragment to
     * `view2`, and returns the fragment's root view.
     */
    public static View bindMyFragmentClick(TextView textView, String str, View view, String str2, int i, NewMyFragment newMyFragment, View view2) {
        textView.setText(str);
        Intrinsics.checkNotNullExpressionValue(view, str2);
        ViewExtKt.onClickWithView(view2, new MyMenuClickListener(i, newMyFragment));
        return newMyFragment.getView();
    }

    public static StringBuilder concatBuilder(String str, String str2) {
        return new StringBuilder().append(str).append(str2);
    }

    /**
     * Shows the child with id `i` and returns the child with id `i2`; the two ids may refer to the
     * same view.
     */
    public static View getTwoHolderViews(ViewHolder viewHolder, int i, int i2) {
        ViewExtKt.show(viewHolder.getView(i));
        return viewHolder.getView(i2);
    }

    public static StringBuilder newBuilderThreeStrings(String str, String str2, String str3) {
        return new StringBuilder().append(str).append(str2).append(str3);
    }

    /**
     * Shows the commodity name in the text view and returns the fragment's root view, which may be
     * null.
     */
    public static View bindCommodityName(CommodityDTO commodityDTO, TextView textView, HomeFragment homeFragment) {
        textView.setText(commodityDTO.getCommodityName());
        return homeFragment.getView();
    }

    public static StringBuilder newBuilderFiveStrings(String str, String str2, String str3, String str4, String str5) {
        return new StringBuilder().append(str).append(str2).append(str3).append(str4).append(str5);
    }

    /**
     * Same steps as `bindCommodityName`, using the short remark.
     */
    public static View bindCommodityRemark(CommodityDTO commodityDTO, TextView textView, HomeFragment homeFragment) {
        textView.setText(commodityDTO.getSmallRemark());
        return homeFragment.getView();
    }

    /**
     * Returns a new mutable map holding a single entry.
     */
    public static HashMap newHashMapOf(String str, String str2) {
        HashMap hashMap = new HashMap();
        hashMap.put(str, str2);
        return hashMap;
    }

    /**
     * Shows the evaluation title and returns the evaluation fragment's root view.
     */
    public static View bindEvaluateTitle(EvaluateResultBean.Evaluate evaluate, TextView textView, EvaluateFragment evaluateFragment) {
        textView.setText(evaluate.getTitle());
        return evaluateFragment.getView();
    }

    public static LinkedHashMap newLinkedMapChecked(String str) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        Intrinsics.checkNotNullParameter(linkedHashMap, str);
        return linkedHashMap;
    }

    /**
     * For example (2, 3, 4, 5) gives 2 × 3 + 4 + 5 = 15; int overflow wraps.
     */
    public static int computeLinear(int i, int i2, int i3, int i4) {
        return (i * i2) + i3 + i4;
    }

    /**
     * A `LinkedHashMap` keeps insertion order, so further entries iterate after this first one.
     */
    public static LinkedHashMap newLinkedMapOf(String str, String str2) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put(str, str2);
        return linkedHashMap;
    }

    /**
     * `requireContext` throws if the fragment is detached; `z` decides whether the inflated view
     * is attached to `viewGroup`, and the method returns either the new view or the parent.
     */
    public static View inflateLayout(NewMyFragment newMyFragment, int i, ViewGroup viewGroup, boolean z) {
        return LayoutInflater.from(newMyFragment.requireContext()).inflate(i, viewGroup, z);
    }

    /**
     * The copy is a new map with `map2`'s entries in `map2`'s iteration order, so later changes to
     * either map do not affect the other.
     */
    public static LinkedHashMap copyLinkedMap(Map map, String str, Map map2) {
        Intrinsics.checkNotNullParameter(map, str);
        return new LinkedHashMap(map2);
    }

    /**
     * Copies before wrapping, so the result is a snapshot that later changes to `linkedHashMap` do
     * not affect; writing to it throws `UnsupportedOperationException`.
     */
    public static Map unmodifiableCopy(LinkedHashMap linkedHashMap, String str) {
        Map unmodifiableMap = Collections.unmodifiableMap(new LinkedHashMap(linkedHashMap));
        Intrinsics.checkNotNullExpressionValue(unmodifiableMap, str);
        return unmodifiableMap;
    }

    public static Gson createGson(String str) {
        // Lenient parsing accepts loosely formed JSON, and `str` is the date pattern used to read
        // and write `Date` fields.
        return new GsonBuilder().setLenient().setDateFormat(str).create();
    }

    public static int hashListTimes(List list, int i, int i2) {
        return (list.hashCode() + i) * i2;
    }

    public static Request buildLogUtilsRequest(Map map, String str, RequestWrapper apiRequest, RequestWrapper apiRequest2, boolean z, int i, String str2) {
        // Serializes the map with the common JSON helper and checks that the text is non-null,
        // using `str` as its name.
        String serialized = CommonExtKt.toJson(map);
        Intrinsics.checkNotNullExpressionValue(serialized, str);
        // The map is serialized to JSON, which becomes the POST body. The result is null-checked
        // before it is returned.
        Request result = apiRequest2.buildPostRequest(serialized);
        Intrinsics.checkNotNullParameter(result, str2);
        return result;
    }

    /**
     * Applies the layout params to the child with id `i`, then returns the node's operator; the
     * two steps are independent.
     */
    public static Operator setOperatorLayout(View view, int i, RelativeLayout.LayoutParams layoutParams, AppointNode appointNode) {
        view.findViewById(i).setLayoutParams(layoutParams);
        return appointNode.getOperator();
    }

    public static void addViewWithSize(int i, int i2, LinearLayout linearLayout, View view) {
        // Adds the view to the end of the layout, sized `i` by `i2` pixels, or by the
        // `MATCH_PARENT` and `WRAP_CONTENT` constants.
        linearLayout.addView(view, new ViewGroup.LayoutParams(i, i2));
    }

    public static Object getNonNullData(StateLiveData actionType, String str) {
        // A live data value is null until one has been set, so calling this before the first value
        // throws instead of returning null.
        Object data = actionType.getValue();
        Intrinsics.checkNotNull(data);
        Intrinsics.checkNotNullExpressionValue(data, str);
        return data;
    }

    public static void setNotificationIntent(int i, Intent intent, int i2, NotificationCompat.Builder builder, boolean z) {
        // `i` is the request code and `i2` the flags; on Android 12 and later the flags must
        // include `FLAG_IMMUTABLE` or `FLAG_MUTABLE`, or `getActivity` throws; `z` controls
        // whether a tap dismisses the notification.
        builder.setContentIntent(PendingIntent.getActivity(App.getAppContext(), i, intent, i2)).setAutoCancel(z);
    }

    /**
     * Counts from the end, so `i` = 1 returns the last element; `i` = 0, or `i` greater than the
     * size, gives an index out of range and throws.
     */
    public static Object getFromEnd(List list, int i) {
        return list.get(list.size() - i);
    }

    public static void logWarnBuilder(int i, String str, int i2, String str2) {
        // Builds the message from a starting capacity, for example ("retry ", 3) logs "retry 3" as
        // a warning under tag `str2`.
        android.util.Log.w(str2, new StringBuilder(i).append(str).append(i2).toString());
    }

    public static String buildStringIntCapacity(int i, String str, int i2) {
        return new StringBuilder(i).append(str).append(i2).toString();
    }

    /**
     * `sb` is not cleared, so reusing one builder adds the accumulated text each time: with
     * "%02d", 7 then 8 it adds "07" and then "0708".
     */
    public static void appendFormattedToList(int i, String str, StringBuilder sb, List list) {
        sb.append(String.format(str, i));
        list.add(sb.toString());
    }

    public static String buildThreeStrings(int i, String str, String str2, String str3) {
        return new StringBuilder(i).append(str).append(str2).append(str3).toString();
    }

    /**
     * The int values are stored boxed; if two keys are equal, the later put overwrites the earlier
     * value.
     */
    public static void putFourEntries(int i, HashMap hashMap, String str, int i2, String str2, int i3, String str3, int i4, String str4) {
        hashMap.put(str, i);
        hashMap.put(str2, i2);
        hashMap.put(str3, i3);
        hashMap.put(str4, i4);
    }

    public static String getTrimmedText(EditText editText) {
        // Kotlin's trim removes leading and trailing whitespace, for example "  ab " gives "ab";
        // inner spaces stay.
        return StringsKt.trim(editText.getText().toString()).toString();
    }

    public static void saveImageUrl(SharedPreferences sharedPreferences, String str, HomeImg homeImg, SharedPreferences sharedPreferences2, String str2) {
        // Both null checks run before the write, so a null image URL leaves the stored preferences
        // unchanged.
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, str);
        String image_url = homeImg.getImage_url();
        Intrinsics.checkNotNull(image_url);
        SpHelper.putString(sharedPreferences2, str2, image_url);
    }

    /**
     * Same status ordinal lookup as `getAppointStatusOrdinal`, with the chat activity checked
     * instead.
     */
    public static int getChatStatusOrdinal(ChatActivity chatActivity, String str, Resource resource) {
        Intrinsics.checkNotNullParameter(chatActivity, str);
        return resource.getStatus().ordinal();
    }

    /**
     * Logs the URI and suffix as a debug line under tag `str2`, after any text already in `sb`.
     */
    public static void logUriBuilder(Uri uri, StringBuilder sb, String str, String str2) {
        sb.append(uri.toString());
        sb.append(str);
        android.util.Log.d(str2, sb.toString());
    }
}
