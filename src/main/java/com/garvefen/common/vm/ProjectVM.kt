/*
 * Wraps the app's project endpoints in a ViewModel. Each request method builds a JSON or form POST
 * with the http() helpers, awaits the HttpResult, takes its data field and hands that block to
 * launchAndSmartPost on one StateLiveData field, which screens observe. The block's value is null
 * when await() gives null or data is null. Both upload methods use the same uploading flag, and
 * uploadFile differs by returning its Deferred to the caller. The term file add call takes the
 * customer id from AppSession rather than from its parameters.
 */
package com.garvefen.common.vm

import androidx.lifecycle.ViewModel
import com.garvefen.common.androidktx.core.toJson
import com.garvefen.common.androidktx.livedata.StateLiveData
import com.garvefen.common.androidktx.okhttp.http
import com.garvefen.common.androidktx.okhttp.post
import com.garvefen.common.androidktx.okhttp.postJson
import app.vm.coroutine.AppSession
import com.garvefen.common.bean.HttpResult
import com.garvefen.common.bean.ProjectBean
import com.garvefen.common.bean.User
import kotlinx.coroutines.Deferred
import java.io.File

/**
 * Each StateLiveData field carries the result of one request type, so screens can observe them
 * separately.
 */
class ProjectVM : ViewModel() {

    var defaultProjectData = StateLiveData<ProjectBean.ProjectDefaultDataBean>()


    var dataBeans = StateLiveData<List<ProjectBean.DataBean>>()

    var dataBean = StateLiveData<ProjectBean.DataBean>()


    var projectClass = StateLiveData<ProjectBean.ProjectClassBean>();

    var projectClassResult = StateLiveData<ProjectBean.ProjectClassBean>();

    var users = StateLiveData<List<User>>();

    var projectClassDetail = StateLiveData<ProjectBean.ProjectClassBean>();
    var termFiles = StateLiveData<List<ProjectBean.ProjectTermFileBean>>();
    var termFileList = StateLiveData<List<ProjectBean.ProjectTermFileBean>>()
    var termFileAddResult = StateLiveData<Int>();

    /**
     * Set true by mediaUploading before its request starts, and by uploadFile for files over 1 MB
     * when closeLoading is true.
     */
    val uploading = StateLiveData<Boolean>();
    val uploadMessage = StateLiveData<String>();

    var zoneAddResult=StateLiveData<ProjectBean.ProjectClassBean>()




    var user=StateLiveData<User>()
    var userList=StateLiveData<List<User>>()


    var count=StateLiveData<Int>()


    var index=StateLiveData<Int>()


    var projectClassUpdate=StateLiveData<ProjectBean.ProjectClassBean>()
    var integerValue=StateLiveData<Int>()


    var termFileListTwo = StateLiveData<List<ProjectBean.ProjectTermFileBean>>()
    var termFileListThree = StateLiveData<List<ProjectBean.ProjectTermFileBean>>()


    var doctorFileResult=StateLiveData<ProjectBean.ProjectClassBean>()



    var projectClassExtra=StateLiveData<ProjectBean.ProjectClassBean>()
    var projectClassLatest=StateLiveData<ProjectBean.ProjectClassBean>()
    var projectDoctorGroupMsgData = StateLiveData<Int>()
    var projectDoctorTermCustomerDetailData = StateLiveData<User>()

    /** A member of the term as the doctor sees it (remarks, team); the endpoint is not known, this path is assumed. */
    fun getProjectDoctorTermCustomerDetail(customerId: Long, termId: Long) {
        // Both ids go into one JSON object body, and the User inside the HttpResult is what
        // projectDoctorTermCustomerDetailData receives.
        projectDoctorTermCustomerDetailData.launchAndSmartPost {
            "project/doctor/term/customer/detail".http().postJson<HttpResult<User>>(mapOf("customerId" to customerId, "termId" to termId).toJson()).await()?.data
        }
    }

    /** Sends a group message of the term to the chosen groups (ClassSendGroupMsgChooseActivity). */
    fun getProjectDoctorGroupMsg(termId: Long, sender: Long, content: String, msgGroupIds: List<String>) {
        // The request is delegated to GetProjectDoctorGroupMsgCoroutine, invoked with () inside
        // the block. An empty string is passed between content and the group ids, and the Int it
        // returns is what projectDoctorGroupMsgData receives.
        projectDoctorGroupMsgData.launchAndSmartPost { app.vm.coroutine.GetProjectDoctorGroupMsgCoroutine(termId, sender, content, "", msgGroupIds)() }
    }


    fun getProjectTermZoneAdd(termId: Long, orderId: Long,  content: String, imageList: List<String>) {
        zoneAddResult.launchAndSmartPost {
            return@launchAndSmartPost "project/term/zone/add".http().run {
                // imageList is nested as an array in the same JSON body as the other three fields;
                // the ProjectClassBean in data goes to zoneAddResult.
                postJson<HttpResult<ProjectBean.ProjectClassBean>>(mapOf(
                        "termId" to termId,
                        "orderId" to orderId,
                        "content" to content,
                        "imageList" to imageList
                ).toJson())
            }.await()?.data


        }
    }


    fun mediaUploading(file: File) {
        // Raised before the coroutine is launched, so an observer sees the loading state before
        // any response reaches uploadMessage.
        uploading.value = true;
        uploadMessage.launchAndSmartPost {
            return@launchAndSmartPost "media/upload".http().run {
                // The file goes as a form part named "file", and the String in the response's data
                // is what uploadMessage receives.
                params("file" to file)
                post<HttpResult<String>>()
            }.await()?.data;
        }
    }


    /**
     * Unlike the other calls, this returns the Deferred instead of publishing into a StateLiveData,
     * so the caller awaits the result and handles it itself.
     */
    fun uploadFile(file: File, closeLoading: Boolean): Deferred<HttpResult<String>?> {
        // Only files larger than 1 MB show the loading state, and only when asked to
        if (file.length() > 1024 * 1024&&closeLoading) {
            uploading.value = true;
        }
        // Runs at once on the calling thread, unlike the other calls here,
        // which run inside launchAndSmartPost.
        return "media/upload".http().run {
            // Same endpoint and form part as mediaUploading, so the two methods differ in how the
            // result reaches the caller, not in the request they send.
            params("file" to file);
            post<HttpResult<String>>()
        }
    }


    fun uploadProjectDoctorFileAdd(orderId: Long, customerId: Long, termId: Long, fileName: String, fileUrl: String) {
        // The five arguments become one JSON body, and the ProjectClassBean returned in data is
        // posted to doctorFileResult.
        doctorFileResult.launchAndSmartPost { "project/doctor/file/add".http().run {
                postJson<HttpResult<ProjectBean.ProjectClassBean>>(mapOf(
                        "orderId" to orderId,
                        "customerId" to customerId,
                        "termId" to termId,
                        "fileName" to fileName,
                        "fileUrl" to fileUrl
                ).toJson());
            }.await()?.data }
    }





    fun uploadProjectTermFileAdd(orderId: Long,  termId: Long, fileName: String, fileUrl: String) {
        termFileAddResult.launchAndSmartPost {
            // customerId is read from the current session at call time, so it is null in the body
            // when AppSession has no user data loaded; the Int in data goes to termFileAddResult.
            return@launchAndSmartPost "project/term/file/add".http().run {
                postJson<HttpResult<Int>>(mapOf(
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
