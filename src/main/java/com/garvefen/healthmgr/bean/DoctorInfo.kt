/*
 * Holds a doctor's display details, all nullable and defaulting to null, and is Serializable for
 * Java serialization.
 */
package com.garvefen.healthmgr.bean

import java.io.Serializable

data class DoctorInfo (
        var doctor_name: String? = null,
        var head_portrait: String? = null,
        var doctor_title: String? = null,
        var hospital: String? = null,
        var department: String? = null
) : Serializable
