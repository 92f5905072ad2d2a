// Stand-in for com.yuyh.library.imgsel.config.ISListConfig (ImageSelector 2.x)
package com.yuyh.library.imgsel.config;

import java.io.Serializable;

public class ISListConfig implements Serializable {
    public boolean multiSelect, rememberSelected, needCrop, needCamera;
    public int btnBgColor, btnTextColor, statusBarColor, titleColor, titleBgColor, maxNum;
    public String title;

    public ISListConfig(Builder builder) {
        multiSelect = builder.multiSelect;
        rememberSelected = builder.rememberSelected;
        needCrop = builder.needCrop;
        needCamera = builder.needCamera;
        btnBgColor = builder.btnBgColor;
        btnTextColor = builder.btnTextColor;
        statusBarColor = builder.statusBarColor;
        titleColor = builder.titleColor;
        titleBgColor = builder.titleBgColor;
        maxNum = builder.maxNum;
        title = builder.title;
    }

    public static class Builder implements Serializable {
        private boolean multiSelect, rememberSelected, needCrop, needCamera;
        private int btnBgColor, btnTextColor, statusBarColor, titleColor, titleBgColor, maxNum = 1;
        private String title;

        public Builder multiSelect(boolean multiSelect) { this.multiSelect = multiSelect; return this; }

        public Builder rememberSelected(boolean rememberSelected) { this.rememberSelected = rememberSelected; return this; }

        public Builder needCrop(boolean needCrop) { this.needCrop = needCrop; return this; }

        public Builder needCamera(boolean needCamera) { this.needCamera = needCamera; return this; }

        public Builder btnBgColor(int color) { this.btnBgColor = color; return this; }

        public Builder btnTextColor(int color) { this.btnTextColor = color; return this; }

        public Builder statusBarColor(int color) { this.statusBarColor = color; return this; }

        public Builder titleColor(int color) { this.titleColor = color; return this; }

        public Builder titleBgColor(int color) { this.titleBgColor = color; return this; }

        public Builder maxNum(int maxNum) { this.maxNum = maxNum; return this; }

        public Builder title(String title) { this.title = title; return this; }

        public ISListConfig build() { return new ISListConfig(this); }
    }
}
