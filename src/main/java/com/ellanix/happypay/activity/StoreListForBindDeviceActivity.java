/*
 * Lists the merchant's stores and marks one of them by comparing each row's id with storeId. init
 * sets storeId either from the current store or from the caller's extra. The adapter reads the
 * shared list field, and only the storeList response replaces its contents. A row tap either hands
 * the store straight back, or, in current-store mode, goes through bindStore and finishes only
 * once the server accepts the binding.
 */
package com.ellanix.happypay.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellanix.happypay.R;
import com.ellanix.happypay.adapter.BaseRecyclerViewAdapter;
import com.ellanix.happypay.base.BaseActivity;
import com.ellanix.happypay.base.http.BaseException;
import com.ellanix.happypay.base.http.BaseObserver;
import com.ellanix.happypay.base.http.RxRetrofit;
import com.ellanix.happypay.model.BaseResponse;
import com.ellanix.happypay.model.BindStoreRequest;
import com.ellanix.happypay.model.LoginResponse;
import com.ellanix.happypay.model.StoreListRequest;
import com.ellanix.happypay.util.UIUtil;
import com.ellanix.happypay.util.UserUtils;
import com.ellanix.happypay.widget.CommonGrayDialog;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * The merchant's stores, the one of the int "storeId" extra marked. A tap returns it as
 * "STORE_INFO". With FROM "SELCET_CURRENT_STORE" (HomeFragment) the store is marked by the current
 * one, and a tap makes it the current store (bindStore), saves it in the login info and returns
 * RESULT_OK.
 */
public class StoreListForBindDeviceActivity extends BaseActivity {

    /**
     * The adapter is built on this same instance, so the list is cleared and refilled in place
     * rather than reassigned; that keeps the adapter and the click listener reading the new rows.
     */
    private final List<LoginResponse.StoreInfo> list = new ArrayList<>();
    private BaseRecyclerViewAdapter<LoginResponse.StoreInfo> adapter;
    /**
     * Set once in init; it decides both where storeId comes from and what a row tap does.
     */
    private boolean selectCurrentStore;
    /**
     * Store id that gets the selected mark; it is 0 when the extra is absent, which marks no row
     * unless some store has id 0.
     */
    private int storeId;

    @Override
    protected View getContentView() {
        return getLayoutInflater().inflate(R.layout.activity_store_list_for_bind_device, null);
    }

    @Override
    protected void initStatusBar() {
        UIUtil.setLightStatusBar(this);
        UIUtil.setStatusBarColor(this, R.color.colorWhite);
    }

    @Override
    protected void init(Intent intent) {
        // TextUtils.equals accepts a missing FROM extra (null), which simply leaves the plain
        // picking mode.
        selectCurrentStore = TextUtils.equals(intent.getStringExtra("FROM"), "SELCET_CURRENT_STORE");
        // In current-store mode the storeId extra is ignored and the saved login info supplies the
        // id, so the mark always shows the store the user is bound to now.
        storeId = selectCurrentStore ? UserUtils.getLoginInfo().getUserAtStore().getStoreId() : intent.getIntExtra("storeId", 0);
        findViewById(R.id.iv_back).setOnClickListener(this);
        RecyclerView rvStore = findViewById(R.id.rv_store);
        rvStore.setLayoutManager(new LinearLayoutManager(this));
        rvStore.setAdapter(adapter = new BaseRecyclerViewAdapter<LoginResponse.StoreInfo>(this, list, R.layout.item_store_for_bind_device) {
            @Override
            public void setValueForItem(ViewHolder holder, int position) {
                LoginResponse.StoreInfo store = list.get(position);
                ((TextView) holder.getViewById(R.id.tv_store_name)).setText(store.getStoreName());
                // INVISIBLE rather than GONE keeps the mark's space in every row; the check runs
                // on each bind, so a notifyDataSetChanged redraws the marks.
                holder.getViewById(R.id.tv_selected).setVisibility(store.getStoreId() == storeId ? View.VISIBLE : View.INVISIBLE);
            }
        });
        // The position indexes the shared list, so it stays valid only while the list matches what
        // the adapter last drew.
        adapter.setOnItemClickListener((holder, position) -> {
            LoginResponse.StoreInfo store = list.get(position);
            if (selectCurrentStore) {
                bindStore(store);
            } else {
                // The whole StoreInfo object goes back as an extra, so it must be a type that
                // putExtra accepts (Parcelable or Serializable).
                setResult(RESULT_OK, new Intent().putExtra("STORE_INFO", store));
                finish();
            }
        });
        // Rows appear only after this request returns; until then the list is empty and nothing is
        // marked.
        storeList();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    private void storeList() {
        LoginResponse info = UserUtils.getLoginInfo();
        RxRetrofit.getInstance().getService()
                .storeList(new StoreListRequest(info.getVendorinfo().getId(), info.getUserInfo().getUserId()))
                .compose(new RxRetrofit.CommonTransformer<>())
                .subscribe(new BaseObserver<BaseResponse<List<LoginResponse.StoreInfo>>>(this) {
                    // Held per request so that onNext or onError closes the same loading dialog
                    // that this subscription opened.
                    Dialog dialog;

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        dialog = CommonGrayDialog.createLoadingDialog(StoreListForBindDeviceActivity.this, "");
                    }

                    @Override
                    public void onNext(BaseResponse<List<LoginResponse.StoreInfo>> response) {
                        super.onNext(response);
                        CommonGrayDialog.closeDialog(dialog);
                        list.clear();
                        list.addAll(response.getData());
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(BaseException e) {
                        super.onError(e);
                        CommonGrayDialog.closeDialog(dialog);
                    }
                });
    }

    /**
     * Sends the store id as a string (id 12 becomes "12"). Only after success does it write the
     * store into the saved login info and finish. On error the screen stays open and the current
     * store is unchanged.
     */
    private void bindStore(LoginResponse.StoreInfo store) {
        RxRetrofit.getInstance().getService()
                .bindStore(new BindStoreRequest(store.getStoreId() + ""))
                .compose(new RxRetrofit.CommonTransformer<>())
                .subscribe(new BaseObserver<BaseResponse<String>>(this) {
                    Dialog dialog;

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        dialog = CommonGrayDialog.createLoadingDialog(StoreListForBindDeviceActivity.this, "");
                    }

                    @Override
                    public void onNext(BaseResponse<String> response) {
                        super.onNext(response);
                        CommonGrayDialog.closeDialog(dialog);
                        // Login info is read again at response time rather than captured earlier,
                        // so the save starts from the latest stored copy.
                        LoginResponse info = UserUtils.getLoginInfo();
                        info.setUserAtStore(store);
                        UserUtils.saveLoginInfo(info);
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(BaseException e) {
                        super.onError(e);
                        CommonGrayDialog.closeDialog(dialog);
                    }
                });
    }
}
