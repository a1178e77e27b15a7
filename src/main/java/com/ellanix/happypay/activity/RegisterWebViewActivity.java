package com.ellanix.happypay.activity;

import android.content.Intent;

/**
 * A signing page, loaded like CommonWebViewActivity from the "url" extra. The page tells the app
 * nothing when the merchant has signed, so closing it returns RESULT_OK: the caller (PassageActivity)
 * then reloads the channels, whose status the server knows.
 */
public class RegisterWebViewActivity extends CommonWebViewActivity {

    @Override
    protected void init(Intent intent) {
        super.init(intent);
        setResult(RESULT_OK);
    }
}
