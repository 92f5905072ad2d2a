// Stand-in for XPopup 2.x (com.lxj.xpopup.util.XPermission): runtime permission request through a transparent PermissionActivity (declare it in the manifest).
package com.lxj.xpopup.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Takes STORAGE, CAMERA and MICROPHONE as short group names and any other string as one
 * permission, unlike XPopup, which expands its PermissionConstants groups. create reuses one
 * static instance and keeps only the permissions the manifest declares. request calls back at once
 * when nothing is missing or PermissionActivity cannot start; otherwise the activity asks and then
 * reports. The callback fires once and is then cleared.
 */
public final class XPermission {
    public static XPermission sInstance;
    public SimpleCallback mSimpleCallback;
    private Context context;
    private final Set<String> mPermissions = new LinkedHashSet<>();
    private final List<String> mPermissionsRequest = new ArrayList<>();
    private final List<String> mPermissionsGranted = new ArrayList<>();

    private XPermission() {
    }

    public static XPermission create(Context context, String... permissions) {
        if (sInstance == null) sInstance = new XPermission();
        sInstance.context = context;
        sInstance.prepare(permissions);
        return sInstance;
    }

    private void prepare(String... permissions) {
        mPermissions.clear();
        List<String> declared;
        try {
            String[] requested = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            declared = requested == null ? Collections.emptyList() : Arrays.asList(requested);
        } catch (PackageManager.NameNotFoundException e) {
            declared = Collections.emptyList();
        }
        if (permissions == null) return;
        for (String group : permissions) {
            for (String permission : group(group)) {
                if (declared.contains(permission)) mPermissions.add(permission);
            }
        }
    }

    private static String[] group(String group) {
        switch (group) {
            case "STORAGE":
                return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            case "CAMERA":
                return new String[]{Manifest.permission.CAMERA};
            case "MICROPHONE":
                return new String[]{Manifest.permission.RECORD_AUDIO};
            default:
                return new String[]{group};
        }
    }

    public XPermission callback(SimpleCallback callback) {
        mSimpleCallback = callback;
        return this;
    }

    public void request() {
        mPermissionsGranted.clear();
        mPermissionsRequest.clear();
        for (String permission : mPermissions) {
            if (isGranted(permission)) mPermissionsGranted.add(permission);
            else mPermissionsRequest.add(permission);
        }
        if (mPermissionsRequest.isEmpty()) {
            requestCallback();
            return;
        }
        try {
            context.startActivity(new Intent(context, PermissionActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (RuntimeException e) {
            requestCallback();
        }
    }

    private boolean isGranted(String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    private void requestCallback() {
        if (mSimpleCallback == null) return;
        SimpleCallback callback = mSimpleCallback;
        mSimpleCallback = null;
        boolean granted = true;
        for (String permission : mPermissions) granted &= isGranted(permission);
        if (granted) callback.onGranted();
        else callback.onDenied();
    }

    public static class PermissionActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (sInstance == null || sInstance.mPermissionsRequest.isEmpty()) {
                finish();
                return;
            }
            requestPermissions(sInstance.mPermissionsRequest.toArray(new String[0]), 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            sInstance.requestCallback();
            finish();
        }
    }

    public interface SimpleCallback {
        void onGranted();

        void onDenied();
    }
}
