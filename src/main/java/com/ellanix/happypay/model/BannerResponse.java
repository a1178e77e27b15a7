package com.ellanix.happypay.model;

import com.stx.xhb.androidx.entity.BaseBannerInfo;

/**
 * One home banner. The image is loaded from imgPath by the banner's own loader.
 */
public class BannerResponse implements BaseBannerInfo {
    private String imgPath;

    public String getImgPath() {
        return imgPath;
    }

    @Override
    public Object getXBannerUrl() {
        return imgPath;
    }

    /**
     * Banners carry no title.
     */
    @Override
    public String getXBannerTitle() {
        return null;
    }
}
