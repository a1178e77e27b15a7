/*
 * Lets the user pick a store and an installment product for a box, then either binds the box by
 * its scanned serial or changes its store through the network service. init reads the FROM extra
 * to pick the mode, sets up the rows for that mode and loads the installment product list. onClick
 * handles the product sheet, store picker, unbind scan, login record and confirm. The product id
 * (fqActiveTypeKey) and store id (storeId) fields are filled by the product sheet, the
 * default-product lookup and onActivityResult, and are read later by bindBox and editBoxStore.
 */
package com.ellanix.happypay.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.ellanix.happypay.R;
import com.ellanix.happypay.base.BaseActivity;
import com.ellanix.happypay.base.camera.CaptureActivity;
import com.ellanix.happypay.base.http.BaseException;
import com.ellanix.happypay.base.http.BaseObserver;
import com.ellanix.happypay.base.http.RxRetrofit;
import com.ellanix.happypay.databinding.ActivityConfirmEllanixBoxBinding;
import com.ellanix.happypay.model.BaseResponse;
import com.ellanix.happypay.model.BindEllanixBoxRequest;
import com.ellanix.happypay.model.DeviceResponse;
import com.ellanix.happypay.model.EditBoxStoreRequest;
import com.ellanix.happypay.model.Event;
import com.ellanix.happypay.model.HuabaiStage;
import com.ellanix.happypay.model.LoginResponse;
import com.ellanix.happypay.model.StageRequest;
import com.ellanix.happypay.util.ToastUtils;
import com.ellanix.happypay.util.UIUtil;
import com.ellanix.happypay.widget.ActionSheetDialog;
import com.ellanix.happypay.widget.CommonGrayDialog;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Screen for binding a new box when FROM is "FROM_BIND_ELLANIX_BOX", and for editing an existing one
 * otherwise. The edit path reads deviceResponse, which is only set when FROM is
 * "UPDATE_ELLANIX_BOX". So a caller must pass one of those two values, and for edit it must also
 * pass BOX_INFO.
 */
public class ConfirmEllanixBoxActivity extends BaseActivity {

    /**
     * Request code for the store picker; onActivityResult acts only on a RESULT_OK result under
     * this code.
     */
    private static final int REQUEST_SELECT_STORE = 0xF1F1;
    private static final int REQUEST_SCAN_CODE = 0xF2F2;
    private ImageView ivBack;
    private TextView tvBindStore, tvTitle, tvSn, tvBindStageProduct, tvConfirm, tvUnbind;
    /**
     * Box being edited, read from BOX_INFO; it stays null in bind mode, and the edit branch,
     * unbind and login record clicks all read it.
     */
    private DeviceResponse deviceResponse;
    /**
     * Store chosen in the picker; starts at 0, is set only in onActivityResult, and is sent as a
     * string in both requests.
     */
    private int storeId;
    /**
     * Id of the chosen installment product, set by the default-product lookup after the list loads
     * or by the action sheet, and sent by bindBox.
     */
    private String fqActiveTypeKey;
    /**
     * Filled by the stage list request in init; the action sheet lists whatever it holds at click
     * time, so it has no rows until that request succeeds.
     */
    private List<HuabaiStage> huabaiStageList = new ArrayList<>();
    private LinearLayout llBindStore, llLoginRecord, llBindStageProduct;
    private ActivityConfirmEllanixBoxBinding binding;

    @Override
    protected View getContentView() {
        binding = ActivityConfirmEllanixBoxBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    protected void initStatusBar() {
        UIUtil.setLightStatusBar(this);
        UIUtil.setStatusBarColor(this, R.color.colorWhite);
    }

    @Override
    protected void init(Intent intent) {
        // Only the update mode reads BOX_INFO; any other FROM value leaves deviceResponse null.
        if (TextUtils.equals(intent.getStringExtra("FROM"), "UPDATE_ELLANIX_BOX")) {
            deviceResponse = getIntent().getParcelableExtra("BOX_INFO");
        }
        tvTitle = findViewById(R.id.tv_title);
        tvSn = findViewById(R.id.tv_sn);
        tvConfirm = findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(this);
        tvBindStageProduct = findViewById(R.id.tv_bind_stage_product);
        llBindStageProduct = findViewById(R.id.ll_bind_stage_product);
        llBindStageProduct.setOnClickListener(this);
        tvBindStore = findViewById(R.id.tv_bind_store);
        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        llBindStore = findViewById(R.id.ll_bind_store);
        tvUnbind = findViewById(R.id.tv_unbind);
        tvUnbind.setOnClickListener(this);
        llLoginRecord = findViewById(R.id.ll_login_record);
        llLoginRecord.setOnClickListener(this);
        // Bind mode makes the store row clickable and shows a right arrow on both rows. Edit mode
        // clears the store listener and the arrows, fills the rows from deviceResponse, and shows
        // unbind in place of confirm.
        if (TextUtils.equals(intent.getStringExtra("FROM"), "FROM_BIND_ELLANIX_BOX")) {
            tvTitle.setText("绑定收银宝");
            llBindStore.setOnClickListener(this);
            // Bounds are set by hand because setCompoundDrawables, unlike the intrinsic-bounds
            // variant, uses the drawable's own bounds; the same instance is shared by both rows.
            Drawable drawable = getResources().getDrawable(R.drawable.icon_arrow_right_more);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvBindStore.setCompoundDrawables(null, null, drawable, null);
            tvBindStageProduct.setCompoundDrawables(null, null, drawable, null);
            tvConfirm.setVisibility(View.VISIBLE);
            tvUnbind.setVisibility(View.INVISIBLE);
            // Serial passed in by the scan screen; bindBox reads the same BOX_SN extra again.
            tvSn.setText(getIntent().getStringExtra("BOX_SN"));
            llLoginRecord.setVisibility(View.GONE);
        } else {
            tvTitle.setText("修改收银宝");
            llBindStore.setOnClickListener(null);
            tvSn.setText(deviceResponse.getUuidKey());
            tvBindStageProduct.setText(deviceResponse.getFqShowName());
            tvBindStore.setText(deviceResponse.getOgName());
            tvBindStore.setCompoundDrawables(null, null, null, null);
            tvBindStageProduct.setCompoundDrawables(null, null, null, null);
            tvConfirm.setVisibility(View.INVISIBLE);
            tvUnbind.setVisibility(View.VISIBLE);
            llLoginRecord.setVisibility(View.VISIBLE);
        }

        // Loads installment products in both modes with an empty request; the result feeds the
        // action sheet and the default preselection.
        StageRequest stageRequest = new StageRequest();
        RxRetrofit.getInstance().getService()
                .stageList(stageRequest)
                .compose(new RxRetrofit.CommonTransformer<>())
                .subscribe(new BaseObserver<BaseResponse<List<HuabaiStage>>>(this) {
                    @Override
                    public void onNext(BaseResponse<List<HuabaiStage>> listBaseResponse) {
                        super.onNext(listBaseResponse);
                        // addAll appends to whatever the list already holds rather than replacing
                        // it.
                        huabaiStageList.addAll(listBaseResponse.getData());
                        // Only bind mode preselects: the first product whose beDefault is 1
                        // becomes the choice. For example, with flags [0,1,1] the second product
                        // is picked and the loop stops. Edit mode keeps the name already shown
                        // from deviceResponse.
                        if (TextUtils.equals(intent.getStringExtra("FROM"), "FROM_BIND_ELLANIX_BOX")) {
                            for (HuabaiStage huabaiStage : huabaiStageList) {
                                if (huabaiStage.getBeDefault() == 1) {
                                    fqActiveTypeKey = huabaiStage.getFqId();
                                    tvBindStageProduct.setText(huabaiStage.getFqShowName());
                                    break;
                                }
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
            case R.id.ll_bind_stage_product:
                // Builds one sheet row per loaded product. Each row's callback captures its own
                // HuabaiStage, so picking a row stores that product's id and shows its name
                // without using pos.
                ActionSheetDialog builder = new ActionSheetDialog(this).builder().setCancelable(true);
                builder.setTitle("选择绑定分期产品");
                for (HuabaiStage huabaiStage : huabaiStageList) {
                    builder.addSheetItem(huabaiStage.getFqShowName(), ActionSheetDialog.SheetItemColor.Black, pos -> {
                        fqActiveTypeKey = huabaiStage.getFqId();
                        tvBindStageProduct.setText(huabaiStage.getFqShowName());
                    });
                }
                builder.show();
                break;
            case R.id.ll_bind_store:
                // Passes the current storeId (0 if none chosen yet) to the picker, which answers
                // through onActivityResult under REQUEST_SELECT_STORE.
                Intent storeIntent = new Intent(this, StoreListForBindDeviceActivity.class);
                storeIntent.putExtra("storeId", storeId);
                startActivityForResult(storeIntent, REQUEST_SELECT_STORE);
                break;
            case R.id.tv_unbind:
                // Unbinding goes through a camera scan launched with FROM_UNBIND_ELLANIX_BOX and
                // this box's serial; requestEach emits one Permission for the single camera
                // request.
                RxPermissions rxPermissions = new RxPermissions(this);
                rxPermissions.requestEach(Manifest.permission.CAMERA).subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        // granted opens the scanner. shouldShowRequestPermissionRationale true
                        // means a plain denial, so the dialog asks the user to allow. Otherwise
                        // the system will not show its prompt again, so the dialog asks the user
                        // to turn the permission on and retry.
                        if (permission.granted) {
                            startActivity(new Intent(ConfirmEllanixBoxActivity.this, CaptureActivity.class)
                                    .putExtra("FROM", "FROM_UNBIND_ELLANIX_BOX")
                                    .putExtra("BOX_SN", deviceResponse.getUuidKey()));
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            new AlertDialog.Builder(ConfirmEllanixBoxActivity.this)
                                    .setTitle("扫描需要相机权限,请点击允许授予权限")
                                    .setPositiveButton("确定", (dialog, which) -> {

                                    })
                                    .create().show();
                        } else {
                            new AlertDialog.Builder(ConfirmEllanixBoxActivity.this)
                                    .setTitle("扫描需要相机权限,请开启权限后重试")
                                    .setPositiveButton("确定", (dialog, which) -> {

                                    })
                                    .create().show();
                        }
                    }
                });
                break;
            case R.id.ll_login_record:
                // Opens the login records for this box by its id; this row is hidden in bind mode.
                startActivity(new Intent(ConfirmEllanixBoxActivity.this, LoginRecordActivity.class)
                        .putExtra("DEVICE_ID", deviceResponse.getId()));
                break;
            case R.id.tv_confirm:
                // Checks the shown texts, not the stored ids, so a name filled from deviceResponse
                // or from the default lookup passes these checks.
                if (TextUtils.isEmpty(tvBindStageProduct.getText().toString())) {
                    ToastUtils.showShort("请选择绑定分期产品");
                    return;
                }
                if (TextUtils.isEmpty(tvBindStore.getText().toString())) {
                    ToastUtils.showShort("请选择绑定门店");
                    return;
                }
                // The mode is read again from the launching intent rather than from a stored
                // field.
                if (TextUtils.equals(getIntent().getStringExtra("FROM"), "FROM_BIND_ELLANIX_BOX")) {
                    bindBox();
                } else {
                    editBoxStore();
                }
                break;
            default:
                break;
        }
    }

    private void editBoxStore() {
        // Sends the box serial and storeId as a string; for example, storeId 12 becomes "12".
        EditBoxStoreRequest editBoxStoreRequest = new EditBoxStoreRequest(deviceResponse.getUuidKey(), storeId + "");
        RxRetrofit.getInstance().getService()
                .editBoxStore(editBoxStoreRequest)
                .compose(new RxRetrofit.CommonTransformer<>())
                .subscribe(new BaseObserver<BaseResponse<String>>(this) {

                    // Loading dialog opened in onSubscribe and closed in both onNext and onError.
                    Dialog dialog;

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        dialog = CommonGrayDialog.createLoadingDialog(ConfirmEllanixBoxActivity.this, "");
                    }

                    @Override
                    public void onNext(BaseResponse<String> baseResponse) {
                        super.onNext(baseResponse);
                        CommonGrayDialog.closeDialog(dialog);
                        ToastUtils.showShort(baseResponse.getMessage());
                        // Posts an Event with code 166 and a null payload on the default EventBus,
                        // then finishes.
                        EventBus.getDefault().post(new Event<>(166, null));
                        finish();
                    }

                    @Override
                    public void onError(BaseException e) {
                        super.onError(e);
                        CommonGrayDialog.closeDialog(dialog);
                    }
                });
    }

    private void bindBox() {
        // Arguments are the store id string, the product id, then the scanned serial from BOX_SN;
        // fqActiveTypeKey may still hold the default chosen in init.
        BindEllanixBoxRequest bindEllanixBoxRequest = new BindEllanixBoxRequest(storeId + "", fqActiveTypeKey, getIntent().getStringExtra("BOX_SN"));
        RxRetrofit.getInstance().getService()
                .bindEllanixBox(bindEllanixBoxRequest)
                .compose(new RxRetrofit.CommonTransformer<>())
                .subscribe(new BaseObserver<BaseResponse<String>>(this) {

                    // Same loading dialog handling as editBoxStore: opened on subscribe, closed on
                    // success or error.
                    Dialog dialog;

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        dialog = CommonGrayDialog.createLoadingDialog(ConfirmEllanixBoxActivity.this, "");
                    }

                    @Override
                    public void onNext(BaseResponse<String> baseResponse) {
                        super.onNext(baseResponse);
                        CommonGrayDialog.closeDialog(dialog);
                        ToastUtils.showShort(baseResponse.getMessage());
                        // Same event code as editBoxStore, posted before this screen finishes.
                        EventBus.getDefault().post(new Event<>(166, null));
                        finish();
                    }

                    @Override
                    public void onError(BaseException e) {
                        super.onError(e);
                        CommonGrayDialog.closeDialog(dialog);

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored, so storeId and the store text keep
        // their earlier values.
        if (requestCode == REQUEST_SELECT_STORE && resultCode == Activity.RESULT_OK) {
            // The picker returns the store as a LoginResponse.StoreInfo parcelable under
            // STORE_INFO.
            LoginResponse.StoreInfo storeInfo = data.getParcelableExtra("STORE_INFO");
            storeId = storeInfo.getStoreId();
            tvBindStore.setText(storeInfo.getStoreName());
        }
    }
}
