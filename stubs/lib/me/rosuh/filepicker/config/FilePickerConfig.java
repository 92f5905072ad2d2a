// Stand-in for AndroidFilePicker (me.rosuh.filepicker.config.FilePickerConfig): the pick request; forResult() starts the
// system document chooser for the request code.
package me.rosuh.filepicker.config;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

public final class FilePickerConfig {
    private final Activity activity;
    private final Fragment fragment;
    private boolean singleChoice;

    FilePickerConfig(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public FilePickerConfig enableSingleChoice() {
        singleChoice = true;
        return this;
    }

    /**
     * AndroidFilePicker shows its own file list; this stub opens the system document chooser
     * instead.
     */
    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, !singleChoice);
        if (fragment != null) fragment.startActivityForResult(intent, requestCode);
        else activity.startActivityForResult(intent, requestCode);
    }
}
