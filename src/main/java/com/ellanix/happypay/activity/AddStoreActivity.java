/*
 * The screen asks for a store name and sends two requests in a row: the add request, then, on its
 * success, a reload of the whole store list for the saved vendor and user. One loading dialog
 * spans both requests. It opens when the first request is subscribed, passes into storeList, and
 * closes on the second request's success or on either request's error. The firstAddStore flag is
 * read from the launching intent in init and shared by both steps.
 */
package com.ellanix.happypay.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.ellanix.happypay.R;
import com.ellanix.happypay.base.BaseActivity;
import com.ellanix.happypay.base.http.BaseException;
import com.ellanix.happypay.base.http.BaseObserver;
import com.ellanix.happypay.base.http.RxRetrofit;
import com.ellanix.happypay.model.AddStoreRequest;
import com.ellanix.happypay.model.BaseResponse;
import com.ellanix.happypay.model.LoginResponse;
import com.ellanix.happypay.model.StoreListRequest;
import com.ellanix.happypay.util.ToastUtils;
import com.ellanix.happypay.util.UIUtil;
import com.ellanix.happypay.util.UserUtils;
import com.ellanix.happypay.widget.CommonGrayDialog;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Adds a store (addStore replies with its id), then saves the store list (storeList) into the
 * login info. With FIRST_ADD_STORE the new store becomes the current one and it opens
 * HomeActivity; otherwise the store only joins the list and it returns RESULT_OK.
 */
public class AddStoreActivity extends BaseActivity {

    private EditText etStoreName;
    /**
     * Read once in init; it decides both whether the current store is changed and where the screen
     * goes afterwards.
     */
    private boolean firstAddStore;

    @Override
    protected View getContentView() {
        return getLayoutInflater().inflate(R.layout.activity_add_store, null);
    }

    @Override
    protected void initStatusBar() {
        UIUtil.setLightStatusBar(this);
        UIUtil.setStatusBarColor(this, R.color.colorWhite);
    }

    @Override
    protected void init(Intent intent) {
        // A missing extra gives false, so the screen by default adds a store to an existing list.
        firstAddStore = intent.getBooleanExtra("FIRST_ADD_STORE", false);
        etStoreName = findViewById(R.id.et_store_name);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                addStore();
                break;
        }
    }

    private void addStore() {
        // Trimming makes a whitespace-only name count as empty, so it gets the toast and no
        // request is sent.
        String storeName = etStoreName.getText().toString().trim();
        if (TextUtils.isEmpty(storeName)) {
            ToastUtils.showShort("请输入门店名称");
            return;
        }
        RxRetrofit.getInstance().getService().addStore(new AddStoreRequest(storeName))
                .compose(new RxRetrofit.CommonTransformer<BaseResponse<String>>())
                .subscribe(new BaseObserver<BaseResponse<String>>(this) {

                    // Kept by the observer so onNext can pass it to storeList, which closes it; it
                    // is not closed here on success.
                    Dialog dialog;

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        dialog = CommonGrayDialog.createLoadingDialog(AddStoreActivity.this, "");
                    }

                    @Override
                    public void onNext(BaseResponse<String> response) {
                        super.onNext(response);
                        // The data is the new store's id as a string, later compared with each
                        // listed store's id.
                        storeList(dialog, response.getData());
                    }

                    @Override
                    public void onError(BaseException e) {
                        super.onError(e);
                        // On failure of the add request, storeList is never called and the screen
                        // stays open.
                        CommonGrayDialog.closeDialog(dialog);
                    }
                });
    }

    private void storeList(Dialog dialog, String newStoreId) {
        // The saved login object is changed in place and written back only when the list request
        // succeeds.
        LoginResponse info = UserUtils.getLoginInfo();
        RxRetrofit.getInstance().getService()
                .storeList(new StoreListRequest(info.getVendorinfo().getId(), info.getUserInfo().getUserId()))
                .compose(new RxRetrofit.CommonTransformer<BaseResponse<List<LoginResponse.StoreInfo>>>())
                .subscribe(new BaseObserver<BaseResponse<List<LoginResponse.StoreInfo>>>(this) {
                    @Override
                    public void onNext(BaseResponse<List<LoginResponse.StoreInfo>> response) {
                        super.onNext(response);
                        CommonGrayDialog.closeDialog(dialog);
                        // The returned list replaces the stored one as a whole; it is not merged
                        // with it.
                        info.setStoreInfo(response.getData());
                        if (firstAddStore) {
                            for (LoginResponse.StoreInfo store : response.getData()) {
                                // The numeric store id is turned into its decimal string, so
                                // storeId 42 matches "42". The loop does not stop at a match, so
                                // the last match wins. With no match, the current store is left as
                                // it was.
                                if (TextUtils.equals(String.valueOf(store.getStoreId()), newStoreId)) {
                                    info.setUserAtStore(store);
                                }
                            }
                        }
                        // Saved in both modes, before this screen starts HomeActivity or returns
                        // its result.
                        UserUtils.saveLoginInfo(info);
                        if (firstAddStore) {
                            startActivity(new Intent(AddStoreActivity.this, HomeActivity.class));
                        } else {
                            // Tells the caller that started this screen for a result that the
                            // stored list has changed.
                            setResult(RESULT_OK);
                        }
                        finish();
                    }

                    @Override
                    public void onError(BaseException e) {
                        super.onError(e);
                        // The dialog handed in from addStore is closed here too. The saved list is
                        // left unchanged and the screen stays open.
                        CommonGrayDialog.closeDialog(dialog);
                    }
                });
    }
}
