/*
 * Declares four plain constants, IMG, FILE, VIDEO and VOICE, carrying no fields.
 */
package com.garvefen.healthmgr.intention.bean;

public enum FileType {
    IMG,FILE,VIDEO,VOICE
}
