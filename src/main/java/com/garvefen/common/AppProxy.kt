/*
 * Host-supplied hooks: open the login screen, and fetch a member list, which returns null unless
 * overridden.
 */
package com.garvefen.common

import com.garvefen.common.bean.User

/**
 * 需要依赖外部实现的影响，对外提供的接口
 */
interface AppProxy {

    /**
     * 去登录界面
     * @param is_show_logout 是否显示logout
     */
    fun enterLogin(is_show_logout: Boolean)

    /**
     * 获取成员信息
     */
    fun getMemberList(isService:Boolean):ArrayList<User>?{
        return null
    }
}
