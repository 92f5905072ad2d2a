/*
 * Receives upload progress in percent and the final outcome; failures pass a null Material.
 */
package app.core.oss;

import com.garvefen.common.bean.Material;

public interface UploadCallback {
    void onUploadFinished(boolean success, Material material);

    void onUploadProgress(float progress);
}
