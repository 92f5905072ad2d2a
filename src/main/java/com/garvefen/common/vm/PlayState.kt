/*
 * Two-value state, either idle or playing.
 */
package com.garvefen.common.vm

enum class PlayState {
    Idle,
    Playing
}
