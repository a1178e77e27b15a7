package com.ellanix.happypay.constant;

import com.ellanix.happypay.base.App;

public class AppConfig {

    /**
     * Folder for the photos taken for upload: "img" in the app's cache on external storage, which
     * the app may write without a storage permission and which FileProvider happyPayProvider
     * serves to the camera app. Read only after App.onCreate, and after FileUtils.existSDCard().
     */
    public static final String ELLANIX_EXTERNAL_CACHE_PATH_IMG =
            App.getInstance().getExternalCacheDir().getAbsolutePath() + "/img";
}
