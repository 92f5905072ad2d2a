/*
 * Groups Material items under an optional date string, starting with an empty files list.
 */
package com.garvefen.common.bean

import java.util.ArrayList

data class CategoryFile(var date: String? = null, val files: ArrayList<Material> = arrayListOf())
