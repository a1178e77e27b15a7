/*
 * Loads the face-to-face application once in init and fills labelled text rows and two photos from
 * it. The request runs behind a loading dialog, and the page has no refresh or edit actions.
 */
package com.ellanix.happypay.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellanix.happypay.R;
import com.ellanix.happypay.base.BaseActivity;
import com.ellanix.happypay.base.http.BaseObserver;
import com.ellanix.happypay.base.http.RxRetrofit;
import com.ellanix.happypay.model.BaseResponse;
import com.ellanix.happypay.model.CloudPayFile;
import com.ellanix.happypay.model.FaceRegisterRequest;
import com.ellanix.happypay.model.QueryFaceToFacePayRequest;
import com.ellanix.happypay.util.GlideApp;
import com.ellanix.happypay.util.UIUtil;
import com.ellanix.happypay.widget.CommonGrayDialog;

import io.reactivex.disposables.Disposable;

/**
 * The open Alipay face-to-face channel (channel 7): the application as queryFaceToFacePay returns
 * it, read-only.
 */
public class HuabaiInfoActivity extends BaseActivity {

    @Override
    protected View getContentView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_huabai_info, null);
    }

    @Override
    protected void initStatusBar() {
        UIUtil.setLightStatusBar(this);
        UIUtil.setStatusBarColor(this, R.color.colorWhite);
    }

    @Override
    protected void init(Intent intent) {
        findViewById(R.id.iv_back).setOnClickListener(this);
        RxRetrofit.getInstance().getService().queryFaceToFacePay(new QueryFaceToFacePayRequest())
                .compose(new RxRetrofit.CommonTransformer<>())
                .subscribe(new BaseObserver<BaseResponse<FaceRegisterRequest>>(this) {
                    Dialog dialog;

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        dialog = CommonGrayDialog.createLoadingDialog(HuabaiInfoActivity.this, "");
                    }

                    @Override
                    public void onNext(BaseResponse<FaceRegisterRequest> response) {
                        super.onNext(response);
                        // Without data nothing is filled in, so the rows keep their layout text.
                        if (response.getData() != null) {
                            show(response.getData());
                        }
                    }

                    // The dialog opened in onSubscribe is closed in onFinish, and onNext does not
                    // close it.
                    @Override
                    protected void onFinish() {
                        super.onFinish();
                        CommonGrayDialog.closeDialog(dialog);
                    }
                });
    }

    /**
     * Writes the four labelled fields, then loads the photos that have a matching slot.
     */
    private void show(FaceRegisterRequest data) {
        text(R.id.tv_alipay_account, "支付宝账号", data.getAlipayAccount());
        text(R.id.tv_contact_name, "联系人", data.getContactName());
        text(R.id.tv_contact_phone, "联系电话", data.getContactPhone());
        text(R.id.tv_category, "经营类目", data.getCategoryName());
        for (CloudPayFile file : data.getFileList()) {
            // Index 1 goes to the shop-front view and index 2 to the inside view. Any other index
            // maps to 0 and is skipped.
            int id = file.getFileIndex() == 1 ? R.id.iv_store_photo : file.getFileIndex() == 2 ? R.id.iv_store_inside : 0;
            if (id != 0) {
                GlideApp.with(this).load(file.getSmallShowUrl()).into((ImageView) findViewById(id));
            }
        }
    }

    /**
     * Prefixes the value with its label and a full-width colon; a null value leaves just the
     * label, for example "联系人：".
     */
    private void text(int id, String label, String value) {
        ((TextView) findViewById(id)).setText(label + "：" + (value == null ? "" : value));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }
}
