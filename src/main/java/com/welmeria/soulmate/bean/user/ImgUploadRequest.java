/*
 * Holds the single value returned after an image upload, read through getUrl().
 */
package com.welmeria.soulmate.bean.user;

import com.example.soul_base_library.base.BaseEntity;

/**
 * 上传图片的返回：url 为图片地址
 */
public class ImgUploadRequest extends BaseEntity {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
