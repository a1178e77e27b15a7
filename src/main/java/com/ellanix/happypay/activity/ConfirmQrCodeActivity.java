/*
 * On open, the screen loads the instalment products and preselects the default one. The store
 * comes from the picker through startActivityForResult and onActivityResult. The product comes
 * from an action sheet built from the loaded list. Confirm needs both fqId and a nonzero storeId
 * before it sends the bind request, with the plate key taken from the launching intent.
 */
package com.ellanix.happypay.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ellanix.happypay.R;
import com.ellanix.happypay.base.BaseActivity;
import com.ellanix.happypay.base.http.BaseException;
import com.ellanix.happypay.base.http.BaseObserver;
import com.ellanix.happypay.base.http.RxRetrofit;
import com.ellanix.happypay.model.BaseResponse;
import com.ellanix.happypay.model.BindSuperQrcodeCodeRequest;
import com.ellanix.happypay.model.Event;
import com.ellanix.happypay.model.HuabaiStage;
import com.ellanix.happypay.model.LoginResponse;
import com.ellanix.happypay.model.StageRequest;
import com.ellanix.happypay.util.ToastUtils;
import com.ellanix.happypay.util.UIUtil;
import com.ellanix.happypay.widget.ActionSheetDialog;
import com.ellanix.happypay.widget.CommonGrayDialog;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Binds the QR plate whose key CaptureActivity validated (SUPER_QRCODE_KEY) to a store and an
 * instalment product (the default one preselected), then posts event 169 for the plate list and
 * finishes.
 */
public class ConfirmQrCodeActivity extends BaseActivity {

    /**
     * Matches the store picker's reply; the value only needs to be unique within this activity.
     */
    private static final int REQUEST_SELECT_STORE = 0xF1F1;
    private TextView tvBindStore, tvBindStageProduct;
    /**
     * 0 means no store is picked yet; confirm refuses to bind while it is 0.
     */
    private int storeId;
    /**
     * Null until the default product is found in the loaded list or a product is picked from the
     * sheet.
     */
    private String fqId;
    /**
     * Filled once by the stageList request in init and read each time the product sheet is built.
     */
    private final List<HuabaiStage> huabaiStageList = new ArrayList<>();

    @Override
    protected View getContentView() {
        return getLayoutInflater().inflate(R.layout.activity_confirm_qr_code, null);
    }

    @Override
    protected void initStatusBar() {
        UIUtil.setLightStatusBar(this);
        UIUtil.setStatusBarColor(this, R.color.colorWhite);
    }

    @Override
    protected void init(Intent intent) {
        ((TextView) findViewById(R.id.tv_sn)).setText(intent.getStringExtra("SUPER_QRCODE_KEY"));
        tvBindStore = findViewById(R.id.tv_bind_store);
        tvBindStageProduct = findViewById(R.id.tv_bind_stage_product);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.ll_bind_store).setOnClickListener(this);
        findViewById(R.id.ll_bind_stage_product).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
        // The product list loads as soon as the screen opens, so the default can be shown before
        // the user taps anything.
        RxRetrofit.getInstance().getService()
                .stageList(new StageRequest())
                .compose(new RxRetrofit.CommonTransformer<>())
                .subscribe(new BaseObserver<BaseResponse<List<HuabaiStage>>>(this) {
                    @Override
                    public void onNext(BaseResponse<List<HuabaiStage>> response) {
                        super.onNext(response);
                        huabaiStageList.addAll(response.getData());
                        for (HuabaiStage huabaiStage : huabaiStageList) {
                            // The first product with beDefault == 1 is preselected and the loop
                            // stops. With no default, fqId stays null and the user must pick one.
                            if (huabaiStage.getBeDefault() == 1) {
                                fqId = huabaiStage.getFqId();
                                tvBindStageProduct.setText(huabaiStage.getFqShowName());
                                break;
                            }
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_bind_store:
                startActivityForResult(new Intent(this, StoreListForBindDeviceActivity.class).putExtra("storeId", storeId), REQUEST_SELECT_STORE);
                break;
            case R.id.ll_bind_stage_product:
                // The sheet is rebuilt from the current list on every tap; before the list has
                // loaded it shows only its title.
                ActionSheetDialog builder = new ActionSheetDialog(this).builder().setCancelable(true);
                builder.setTitle("选择绑定分期产品");
                for (HuabaiStage huabaiStage : huabaiStageList) {
                    // Each item captures its own product, so the tapped row's fqId and name are
                    // used; the position argument is ignored.
                    builder.addSheetItem(huabaiStage.getFqShowName(), ActionSheetDialog.SheetItemColor.Black, pos -> {
                        fqId = huabaiStage.getFqId();
                        tvBindStageProduct.setText(huabaiStage.getFqShowName());
                    });
                }
                builder.show();
                break;
            case R.id.tv_confirm:
                // The product is checked before the store, so with neither chosen the user is
                // asked for the product first.
                if (TextUtils.isEmpty(fqId)) {
                    ToastUtils.showShort("请选择绑定分期产品");
                    return;
                }
                if (storeId == 0) {
                    ToastUtils.showShort("请选择绑定门店");
                    return;
                }
                bindSuperQrcode();
                break;
            default:
                break;
        }
    }

    private void bindSuperQrcode() {
        // The plate key from the launching intent, the store id as a decimal string and the chosen
        // product id make up the request.
        BindSuperQrcodeCodeRequest request = new BindSuperQrcodeCodeRequest(getIntent().getStringExtra("SUPER_QRCODE_KEY"), storeId + "", fqId);
        RxRetrofit.getInstance().getService()
                .bindSuperQrcode(request)
                .compose(new RxRetrofit.CommonTransformer<>())
                .subscribe(new BaseObserver<BaseResponse<String>>(this) {

                    Dialog dialog;

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        dialog = CommonGrayDialog.createLoadingDialog(ConfirmQrCodeActivity.this, "");
                    }

                    @Override
                    public void onNext(BaseResponse<String> baseResponse) {
                        super.onNext(baseResponse);
                        CommonGrayDialog.closeDialog(dialog);
                        ToastUtils.showShort(baseResponse.getMessage());
                        // Sent only on success and before finish, so a listening plate list
                        // reloads as this screen closes.
                        EventBus.getDefault().post(new Event<>(169, null));
                        finish();
                    }

                    @Override
                    public void onError(BaseException e) {
                        super.onError(e);
                        // On failure the choices stay in place so the user can retry.
                        CommonGrayDialog.closeDialog(dialog);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick keeps the earlier store and label.
        if (requestCode == REQUEST_SELECT_STORE && resultCode == Activity.RESULT_OK) {
            LoginResponse.StoreInfo storeInfo = data.getParcelableExtra("STORE_INFO");
            storeId = storeInfo.getStoreId();
            tvBindStore.setText(storeInfo.getStoreName());
        }
    }
}
