/*
 * Shows the chat's attachment and tool menu in a RecyclerView, turns taps into permission
 * requests, a document picker or launches of other chat screens, and handles the picked results.
 * initViews fills menuItems in a fixed order, and initData binds that same list and maps each
 * click position back to an action by index. For picked documents, onActivityResult resolves a
 * filesystem path from the returned URI, checks its suffix and size, and posts accepted paths on
 * the ActionPickFile event. Image results arrive as a string list and are posted on
 * ActionSelectImage. Reads of isService, isProjectChat and the chat view model cast the host
 * activity to ChatActivity, so this fragment must be hosted by one.
 */
package com.garvefen.common.im.fragment;

import com.blankj.utilcode.util.LogUtils;

import kotlin.collections.CollectionsKt;

import kotlin.text.StringsKt;

import com.garvefen.common.androidktx.core.RecyclerViewExtKt;
import com.garvefen.common.androidktx.core.LogExtKt;
import com.garvefen.common.androidktx.core.CommonExtKt;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garvefen.common.R;
import com.garvefen.common.act.ChatActivity;
import com.garvefen.common.act.DraftsActivity;
import com.garvefen.common.act.SelectAtDoctorActivity;
import com.garvefen.common.act.SummaryActivity;
import com.garvefen.common.base.NewBaseFragment;
import com.garvefen.common.bean.UiItem;
import com.garvefen.common.widget.CommonExpressionsPopDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Pair;
import kotlin.Unit;

import app.vm.coroutine.AppSession;
import app.core.PermissionRequester;
import app.support.UiHelper;

import unnamed.ImageCameraPermissionHandler;

public final class ImageCameraFragment extends NewBaseFragment {

  /**
   * Results with this request code are read as a string list under the "result" extra and posted
   * as selected images; nothing in this class starts an activity with it.
   */
  public final int imageRequestCode = 1;

  /**
   * Used by the document picker at menu position 2 and matched again in onActivityResult.
   */
  public final int fileRequestCode = 3;
  public static final int REQUEST_NONE = 0;
  /**
   * Filled by initViews; an item's position here is its case number in the click switch of
   * initData, so any reordering must be made in both places. addAll appends, so a second initViews
   * call would add the items again.
   */
  public final List<UiItem> menuItems = new ArrayList<>();

  @Override public int getLayoutViewId2() {
    return R.layout.frag_camera_img;
  }

  @Override public void initData() {
    RecyclerView rvMenus = requireView().findViewById(R.id.rvMenus);
    RecyclerViewExtKt.vertical(rvMenus, 4, false);
    // MenuItemBinder fills each adapter_chat_menu row from one UiItem of this list.
    RecyclerViewExtKt.bindData(rvMenus, menuItems, R.layout.adapter_chat_menu, MenuItemBinder.INSTANCE);
    RecyclerViewExtKt.itemClick(rvMenus, (data, holder, i) -> {
      // Positions 3 to 6 exist only when initViews added the doctor extras. In a service chat
      // position 4 is drafts; in other chats it is the strong-reminder screen.
      switch (((Number) i).intValue()) {
        case 0:
          // Position 0 (photo) asks for the STORAGE group, and position 1 (capture) asks for
          // microphone and camera. The handler is given the position and this fragment.
          PermissionRequester.INSTANCE.startRequest(requireContext(),
              CollectionsKt.mutableListOf("STORAGE"), new ImageCameraPermissionHandler(0, this));
          break;
        case 1:
          PermissionRequester.INSTANCE.startRequest(requireContext(),
              CollectionsKt.mutableListOf("MICROPHONE", "CAMERA"), new ImageCameraPermissionHandler(1, this));
          break;
        // Every MIME type is joined into one semicolon-separated string and passed to the picker as
        // a list of extra MIME types; file paths picked here are checked again by suffix in
        // onActivityResult.
        case 2: {
          Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
          StringBuffer buffer = new StringBuffer();
          buffer.append("image/*;");
          buffer.append("text/plain;");
          buffer.append("application/pdf;");
          buffer.append("application/msword;");
          buffer.append("application/vnd.openxmlformats-officedocument.wordprocessingml.document;");
          buffer.append("application/vnd.ms-excel;");
          buffer.append(
              "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet;");
          buffer.append("application/vnd.ms-powerpoint;");
          intent.setType("*/*");
          intent.putExtra(Intent.EXTRA_MIME_TYPES, buffer.toString().split(";"));
          intent.addCategory(Intent.CATEGORY_OPENABLE);
          startActivityForResult(intent, fileRequestCode);
          break;
        }
        case 3: {
          // Doctors get the common-phrases dialog, shown through the child fragment manager so it
          // belongs to this fragment; others see a centred toast saying the feature is under
          // development.
          if (AppSession.isDoctor) {
            boolean isService = ((ChatActivity) getActivity()).isService;
            FragmentManager fragmentManager = getChildFragmentManager();
            CommonExpressionsPopDialog dialog = new CommonExpressionsPopDialog(isService);
            dialog.show(fragmentManager, "tag");
          } else {
            UiHelper.createToast(Gravity.CENTER, 0, 0)
                .show("此功能正在开发中，敬请期待");
          }
          break;
        }
        case 4: {
          boolean isService = ((ChatActivity) getActivity()).isService;
          if (isService) {
            Context context = getActivity();
            if (context == null) break;
            Intent intent = new Intent(context, DraftsActivity.class);
            if (!((Object) intent instanceof Activity)) {
              intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
          } else {
            FragmentActivity activity = getActivity();
            if (activity == null) break;
            String customerId = null;
            if (((ChatActivity) getActivity()) != null) {
              customerId = ((ChatActivity) getActivity()).getChatVM().memberId;
            }
            // memberId may be null, so it is replaced by an empty string and customerId is never
            // null in the extras.
            if (customerId == null) {
              customerId = "";
            }
            Pair[] params = new Pair[] {
                new Pair<>("customerId", customerId),
                new Pair<>("is_service", ((ChatActivity) getActivity()) != null
                    ? Boolean.valueOf(((ChatActivity) getActivity()).isService) : null)
            };
            Intent intent = new Intent(activity, SelectAtDoctorActivity.class);
            if (!((Object) intent instanceof Activity)) {
              intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // The two pairs become the extras bundle, which is handed with the intent to
            // UiHelper.startContextActivity.
            Bundle bundle = CommonExtKt.toBundle(params);
            UiHelper.startContextActivity(bundle, intent, bundle, activity, intent);
          }
          break;
        }
        case 5: {//会话摘要
          // Opens SummaryActivity; if the fragment is no longer attached there is no context and
          // the tap does nothing.
          Context context = getActivity();
          if (context == null) break;
          Intent intent = new Intent(context, SummaryActivity.class);
          if (!((Object) intent instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          }
          context.startActivity(intent);
          break;
        }
        case 6: {//草稿箱
          Context context = getActivity();
          if (context == null) break;
          Intent intent = new Intent(context, DraftsActivity.class);
          if (!((Object) intent instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          }
          context.startActivity(intent);
          break;
        }
        default:
          break;
      }
      return Unit.INSTANCE;
    });
  }

  @Override public void initViews(@NonNull View rootView) {

    // Doctors and members get the same three entries, photo, capture and file, with different
    // icons.
    if (AppSession.isDoctor) {
      menuItems.addAll(CollectionsKt.listOf(new UiItem(R.drawable.ic_img, "照片", "", ""),
          new UiItem(R.drawable.ic_camera, "拍摄", "", ""),
          new UiItem(R.drawable.ic_chat_file, "文件", "", "")));
    } else {
      menuItems.addAll(
          CollectionsKt.listOf(new UiItem(R.drawable.icon_im_member_photo, "照片", "", ""),
              new UiItem(R.drawable.icon_im_member_camera, "拍摄", "", ""),
              new UiItem(R.drawable.icon_im_member_file, "文件", "", "")));
    }

    // Extra tools are added only for doctors when isProjectChat equals false. Service chats get
    // common phrases and drafts (positions 3–4); other chats get common phrases, strong reminder,
    // summary and drafts (positions 3–6).
    if (AppSession.isDoctor && Boolean.FALSE.equals(((ChatActivity) getActivity()).isProjectChat)) {
      boolean isService = ((ChatActivity) getActivity()).isService;
      if (isService) {
        menuItems.addAll(
            CollectionsKt.listOf(new UiItem(R.drawable.ic_chat_commonword, "常用语", "", ""),
                new UiItem(R.drawable.ic_chat_drafts, "草稿箱", "", "")));
      } else {
        menuItems.addAll(CollectionsKt.listOf(
            new UiItem(R.drawable.ic_chat_commonword, "常用语", "", ""),
                new UiItem(R.drawable.ic_chat_at, "强提醒", "", ""),
                new UiItem(R.drawable.ic_summary_chat, "小结", "", ""),
                new UiItem(R.drawable.ic_chat_drafts, "草稿箱", "", "")));
      }
    }
  }

  @Override public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Cancelled results and missing data are dropped for both request codes.
    if (resultCode != Activity.RESULT_OK || data == null) {
      return;
    }
    if (requestCode == imageRequestCode) {
      ArrayList<String> stringArrayListExtra = data.getStringArrayListExtra("result");
      // A missing "result" extra throws here rather than posting null.
      Objects.requireNonNull(stringArrayListExtra);
      // The list is turned into JSON only for logging; the posted payload is the list itself.
      String parm = CommonExtKt.toJson(stringArrayListExtra);
      LogUtils.json(parm);
      LiveEventBus.get("ActionSelectImage").post(stringArrayListExtra);
    } else if (requestCode == fileRequestCode) {
      Uri uri = data.getData();
      if (uri == null) {
        return;
      }
      Activity activity = getActivity();
      ContentResolver contentResolver = activity != null ? activity.getContentResolver() : null;
      // The path is read from the DATA column; a provider that cannot supply it leaves
      // columnIndex null.
      Cursor cursor = contentResolver != null ? contentResolver
          .query(uri, new String[] { MediaStore.Images.Media.DATA }, null, null, null) : null;

      Integer columnIndex = null;

      if (cursor != null) {
        int dataIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
        if (dataIndex >= 0) {
          columnIndex = dataIndex;
        }
      }

      // A cursor with no rows ends handling here; when there is no cursor at all, the columnIndex
      // check below returns instead.
      if (cursor != null && !cursor.moveToFirst()) {
        return;
      }

      // columnIndex is null when there is no cursor or no DATA column, so the cursor is non-null
      // past this point.
      if (columnIndex == null) {
        return;
      }

      // An empty cursor has already returned above, so this reads the first row.
      String img_path = cursor.getString(columnIndex);
      if (img_path == null) {
        return;
      }
      // The suffix is the text after the last dot anywhere in the path, lowercased. "Report.PDF"
      // gives "pdf" and passes, while "/storage/my.docs/readme" gives "docs/readme" and gets the
      // unsupported-type toast.
      if (img_path.contains(".")) {
        String imgSuffix =
            img_path.substring((img_path).lastIndexOf(".") + 1).toLowerCase();
        List<String> allowSuffix = CollectionsKt.arrayListOf(
            "jpg", "jpeg", "png", "bmp", "pdf", "ppt", "pptx", "xls", "xlsx", "doc", "docx", "txt");
        if (allowSuffix.contains(imgSuffix)) {
          File file = new File(img_path);
          // The limit is 30 × 1024 × 1024 = 31,457,280 bytes, and a file of exactly that size is
          // still sent. File.length reports 0 for a missing file, so such a path passes this
          // check.
          if (file.length() > (30 * 1024 * 1024)) {
            ToastUtils.showShort("文件大小超出限制，只支持发送30M以下的文件");
          } else {
            // The file is not sent here; its path is posted on ActionPickFile for observers of
            // that event.
            LiveEventBus.get("ActionPickFile").post(img_path);
          }
        } else {
          ToastUtils.showShort("不支持的文件类型，只支持发送图片，txt，pdf，doc，excel，ppt文件类型");
        }
      } else {
        // A path without any dot gets a centred toast and returns before the log line below.
        ToastUtils utils = new ToastUtils();
        utils.setGravity(Gravity.CENTER, 0, 0);
        utils.show("文件没有后缀名，无法识别文件类型");
        return;
      }
      // Reached after accepted, too-large and unsupported-suffix paths alike; it reads the same
      // first row again.
      LogExtKt.logd(this, "image path: " + cursor.getString(columnIndex));
    }
  }
}
