/*
 * Bundles a stream ID and an integer tag with a nullable Member and a non-null ZegoDevice.
 */
package com.garvefen.talverio.call.bean

data class TalveRioStream(var streamID: String, var tag: Int, var member: Member?, var zegoDevice: ZegoDevice)
