/*
 * Data holders for one workflow node of a task order, its sub-tasks and the nodes that can follow
 * it. The classes nest: the node and each SubTasks hold NextNode lists, and SubTasks, NextNode and
 * TaskNextResultBean each carry a FormContentObj made of Form fields. Every property is a mutable
 * var with a default, so instances can start empty and be filled field by field.
 */
package com.garvefen.healthmgr.homeservice.bean

/**
 * Every property has a default, so a no-argument constructor exists; nodeCode alone is non-null
 * here and starts as an empty string.
 */
data class TaskOrderNodeListBean(
    var taskState: Int? = null,
    var taskType: Int? = null,
    var taskName: String? = null,
    var instanceId: Int? = null,
    var nodeCode: String = "", //当前节点标识
    var subTasks: List<SubTasks>? = null,
    var todoWorkText: String? = null,
    var nextNode: List<NextNode>? = null,
    var customerTodoWorkText: String? = null,
    var customerNodeShow: Int? = null,
    var customerRemark: String? = null,
    var customerResultShow: Int? = null,
    var customerSubRemark: String? = null,
) {
    /**
     * taskResultShow, isEditPlan, suggestion and inquiryPlanList are non-null with defaults, so
     * readers need no null checks; copy() is shallow, so a copied instance shares the same
     * inquiryPlanList object.
     */
    data class SubTasks(
        var taskState: Int? = null,
        var taskType: Int? = null,
        var createTime: String? = null,
        var remark: String? = null,
        var taskResultContentObj: FormContentObj? = null,
        var todoWorkText: String? = null,
        var taskResultShow: Int = 0,   //是否显示结果
        var id: Int? = null,
        var instanceId: Int? = null,
        var nodeCode: String = "",
        var nextNode: List<NextNode>? = null,
        var extendFunc: String? = null,
        var customerTodoWorkText: String? = null,
        var customerNodeShow: Int? = null,
        var customerRemark: String? = null,
        var customerResultShow: Int? = null,
        var customerSubRemark: String? = null,

        var isEditPlan:Boolean = false,
        var suggestion : String = ""  ,
        var inquiryPlanList : MutableList<InquiryPlanList > =  arrayListOf(),
        var serviceUserInfo : TaskOrderDetailBean? = null,
        var taskEvaluate : TaskEvaluate? = null
    )

    /**
     * executorType defaults to an empty string, while taskExecutor stays null until set.
     */
    data class NextNode(
        var extendFunc: String? = null,
        var nodeCode: String? = null,
        var nodeName: String? = null,
        var createTime: String? = null,
        var currentRecordTemplate: String? = null,
        var formContentObj: FormContentObj? = null,
        var executorType: String = "",
        var taskExecutor : List<TaskExecutor>? = null
    )

    /**
     * Links a previous task (preTaskId, preTaskCode) to the next taskCode within one instanceId,
     * together with the result form.
     */
    data class TaskNextResultBean(
        var instanceId: Int? = null,
        var preTaskId: Int? = null,
        var preTaskCode: String? = null,
        var taskCode: String? = null,
        var taskResultContent: FormContentObj? = null,
    )


    /**
     * title is non-null and defaults to an empty string; the form list holds the individual
     * fields.
     */
    data class FormContentObj(
        var title: String = "",
        var type: String? = null,
        var value: String? = null,
        var form: List<Form>? = null,
    )

    /**
     * Every field is a nullable string, including required and options, so flags and option lists
     * stay textual.
     */
    data class Form(
        var name: String? = null,
        var options: String? = null,
        var realValue: String? = null,
        var required: String? = null,
        var sysConfig: String? = null,
        var text: String? = null,
        var type: String? = null,
        var value: String? = null,
        var valueObj: String? = null
    )

    /**
     * userIdList holds Long ids for the given role; null is distinct from an empty list.
     */
    data class TaskExecutor(
        var role: String = "",
        var userIdList: List<Long>? = null
    )
}
