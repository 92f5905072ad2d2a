// Stand-in for AndroidFilePicker (me.rosuh.filepicker.config.FilePickerManager): there is no picker screen here, so
// forResult() opens the system's document chooser; the picked paths are what saveData() was given, read by obtainData().
package me.rosuh.filepicker.config;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public final class FilePickerManager {
    public static final FilePickerManager INSTANCE = new FilePickerManager();
    private static final List<String> dataList = new ArrayList<>();

    private FilePickerManager() {
    }

    public static FilePickerConfig from(Activity activity) {
        return new FilePickerConfig(activity, null);
    }

    public static FilePickerConfig from(Fragment fragment) {
        return new FilePickerConfig(fragment.requireActivity(), fragment);
    }

    public static void saveData(List<String> paths) {
        dataList.clear();
        dataList.addAll(paths);
    }

    public static List<String> obtainData() {
        return obtainData(false);
    }

    /** The paths of the last pick; release=true forgets them after this read. */
    public static List<String> obtainData(boolean release) {
        List<String> result = new ArrayList<>(dataList);
        if (release) dataList.clear();
        return result;
    }
}
