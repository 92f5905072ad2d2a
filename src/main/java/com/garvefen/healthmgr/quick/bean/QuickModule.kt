/*
 * One quick-service module: its type code and name, placeholder text and an extend string.
 */
package com.garvefen.healthmgr.quick.bean

data class QuickModule(val extend: String,
                  val moduleType: Int,
                  val moduleTypeName: String,
                  val placeholder: String)
