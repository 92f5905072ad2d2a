package com.garvefen.common.vm

import androidx.lifecycle.ViewModel

/**
 * describe: 医生详情vm
 */
class DoctorDetailVM : ViewModel() {
}
