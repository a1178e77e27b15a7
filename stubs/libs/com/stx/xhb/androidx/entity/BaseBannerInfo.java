/*
 * A replacement written for this project (no registry serves XBanner): an item that can be handed to
 * XBanner.setBannerData. The app's banner model (model.BannerResponse) implements it.
 */
package com.stx.xhb.androidx.entity;

public interface BaseBannerInfo {
    Object getXBannerUrl();

    String getXBannerTitle();
}
