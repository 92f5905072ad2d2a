package com.garvefen.common.vm

import androidx.lifecycle.ViewModel
import app.core.common.http.state.ActionType
import app.vm.coroutine.AppSession
import com.garvefen.common.bean.HttpResult
import com.garvefen.common.bean.ProjectBean
import com.garvefen.common.bean.User
import kotlinx.coroutines.Deferred
import java.io.File

/**
 * Each ActionType field carries the result of one request type, so screens can observe them
 * separately.
 */
class ProjectVM : ViewModel() {

    var defaultProjectData = ActionType<ProjectBean.ProjectDefaultDataBean>()


    var dataBeans = ActionType<List<ProjectBean.DataBean>>()

    var dataBean = ActionType<ProjectBean.DataBean>()


    var projectClass = ActionType<ProjectBean.ProjectClassBean>();

    var projectClassResult = ActionType<ProjectBean.ProjectClassBean>();

    var users = ActionType<List<User>>();

    var projectClassDetail = ActionType<ProjectBean.ProjectClassBean>();
    var termFiles = ActionType<List<ProjectBean.ProjectTermFileBean>>();
    var termFileList = ActionType<List<ProjectBean.ProjectTermFileBean>>()
    var termFileAddResult = ActionType<Int>();

    val uploading = ActionType<Boolean>();
    val uploadMessage = ActionType<String>();

    var zoneAddResult=ActionType<ProjectBean.ProjectClassBean>()




    var user=ActionType<User>()
    var userList=ActionType<List<User>>()


    var count=ActionType<Int>()


    var index=ActionType<Int>()


    var projectClassUpdate=ActionType<ProjectBean.ProjectClassBean>()
    var integerValue=ActionType<Int>()


    var termFileListTwo = ActionType<List<ProjectBean.ProjectTermFileBean>>()
    var termFileListThree = ActionType<List<ProjectBean.ProjectTermFileBean>>()


    var doctorFileResult=ActionType<ProjectBean.ProjectClassBean>()



    var projectClassExtra=ActionType<ProjectBean.ProjectClassBean>()
    var projectClassLatest=ActionType<ProjectBean.ProjectClassBean>()


    /**
     * The body is a JSON object of the four fields; the result's data goes into zoneAddResult, and
     * null is published when the response or its data is missing.
     */
    fun getProjectTermZoneAdd(termId: Long, orderId: Long,  content: String, imageList: List<String>) {
        return zoneAddResult.launch {
            return@launch newApi("project/term/zone/add") {
                asPost<HttpResult<ProjectBean.ProjectClassBean>>(mapOf(
                        "termId" to termId,
                        "orderId" to orderId,
                        "content" to content,
                        "imageList" to imageList
                ).toJson())
            }.await()?.data


        }
    }


    /**
     * uploading is set true here but never reset in this method; whatever observes the upload
     * result has to clear it.
     */
    fun mediaUploading(file: File) {
        uploading.value = true;
        return uploadMessage.launch {
            return@launch newApi("media/upload") {
                param("file", file)
                asPost<HttpResult<String>>()
            }.await()?.data;
        }
    }


    /**
     * Unlike the other calls, this returns the Deferred instead of publishing into an ActionType,
     * so the caller awaits the result and handles it itself.
     */
    fun uploadFile(file: File, closeLoading: Boolean): Deferred<HttpResult<String>?> {
        // Only files larger than 1 MB show the loading state, and only when asked to
        if (file.length() > 1024 * 1024&&closeLoading) {
            uploading.value = true;
        }
        // Passing this ties the request to the ViewModel, unlike the other newApi calls here,
        // which run inside launch.
        return newApi("media/upload", this) {
            param("file", file);
            onProgress {

            }
            asPost<HttpResult<String>>()
        }
    }


    /**
     * customerId is passed explicitly here, while the term-file variant takes it from the session.
     */
    fun uploadProjectDoctorFileAdd(orderId: Long, customerId: Long, termId: Long, fileName: String, fileUrl: String) {
        return doctorFileResult.launch { newApi("project/doctor/file/add") {
                asPost<HttpResult<ProjectBean.ProjectClassBean>>(mapOf(
                        "orderId" to orderId,
                        "customerId" to customerId,
                        "termId" to termId,
                        "fileName" to fileName,
                        "fileUrl" to fileUrl
                ).toJson());
            }.await()?.data }
    }





    /**
     * customerId is read from the current session, not passed in; with no logged-in user it is
     * sent as null.
     */
    fun uploadProjectTermFileAdd(orderId: Long,  termId: Long, fileName: String, fileUrl: String) {
        return termFileAddResult.launch {
            return@launch newApi("project/term/file/add") {
                asPost<HttpResult<Int>>(mapOf(
                        "orderId" to orderId,
                        "customerId" to AppSession.userData.value?.customer_id,
                        "termId" to termId,
                        "fileName" to fileName,
                        "fileUrl" to fileUrl
                ).toJson());
            }.await()?.data
        }
    }

}
