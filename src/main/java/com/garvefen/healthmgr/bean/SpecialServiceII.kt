/*
 * Holds one special service's display and state fields as a mutable, Java-serializable data class;
 * every property has a default, so an instance can be created with no arguments and filled in
 * later.
 */
package com.garvefen.healthmgr.bean

import java.io.Serializable

/**
 * Nullable fields default to null, meaning not set, while the Int counters and flags default to 0
 * and showAlert to false, so those are never null.
 */
data class SpecialServiceII(var serviceId:Long? = null,
                            var serviceTitle:String? = null,
                            var serviceDesc:String? = null,
                            var serviceIconUrl:String? = null,
                            var serviceSmallIconUrl:String? = null,
                            var serviceIntroUrl:String? = null,
                            var appointmentFlag:Int? = null,
                            var consultationFlag:Int? = null,
                            var showAlert:Boolean = false,
                            var sortOrder: Int? = null,
                            var service_locked:Int = 0, //0未锁定 1锁定
                            var serviceBelong:Int = 0,
                            var showTimes:Int = 0,
                            var unusedTimes:Int = 0,
                            var limitType:Int = 0
):Serializable
