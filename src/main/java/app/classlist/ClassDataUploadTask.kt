/*
 * Uploads the first selected media file through the activity's project view model, then registers
 * the returned URL against the project; the doctor variant also passes the term id, and the other
 * omits it. The uploading flag is cleared once the awaited upload returns, before the registration
 * call.
 */
package app.classlist

import com.luck.picture.lib.entity.LocalMedia
import com.garvefen.common.course.act.ClassDataActivity
import app.vm.coroutine.AppSession
import java.io.File

class ClassDataUploadTask(
    private val mediaList: ArrayList<LocalMedia>,
    private val activity: ClassDataActivity
) {
    suspend fun run() {
        val file = File(mediaList[0].realPath)
        val url = activity.getProjectVM().uploadFile(file,true).await().data
        activity.getProjectVM().uploading.value = false
        if (AppSession.isDoctor)
            activity.getProjectVM()
                .uploadProjectDoctorFile(
                    activity.projectId,
                    activity.termId,
                    activity.customerId,
                    file.name ?: "",
                    url
                )
        else
            activity.getProjectVM()
                .uploadProjectTermFile(
                    activity.projectId,
                    activity.customerId,
                    file.name ?: "",
                    url
                )
    }
}
