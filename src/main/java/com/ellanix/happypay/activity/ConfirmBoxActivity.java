/*
 * Screen for binding a scanned cash box to a store and a stage product, or for showing an already
 * bound box and starting its unbind scan. The intent extra FROM picks the mode. FROM_BIND_BOX
 * shows an editable form for the SN in BOX_SN, while UPDATE_BOX reads a parcelled DeviceResponse
 * from BOX_INFO and shows it read-only with an unbind button. init fills the views and loads the
 * stage list that the picker in onClick offers. The store comes back from
 * StoreListForBindDeviceActivity in onActivityResult. Confirm then calls bindBox or editBoxStore,
 * which on success post an Event with code 167 and close the screen.
 */
package com.ellanix.happypay.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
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
import com.ellanix.happypay.model.BaseResponse;
import com.ellanix.happypay.model.BindBoxRequest;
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

public class ConfirmBoxActivity extends BaseActivity {
    /**
     * Request code for the store picker, matched in onActivityResult together with RESULT_OK.
     */
    private final static int REQUEST_SELECT_STORE = 0xf1f1;
    private final static int REQUEST_SCAN_CODE = 0xf2f2;
    private ImageView ivBack;
    private LinearLayout llBindStore;
    private LinearLayout llBindStageProduct;
    private TextView tvTitle;
    private TextView tvConfirm;
    private TextView tvUnbind;
    private TextView tvSn;
    private TextView tvBindStore;
    private TextView tvBindStageProduct;
    /**
     * Stage id sent by bindBox. It is seeded from BOX_INFO in update mode, from the default stage
     * once the list loads in bind mode, or from the action sheet pick.
     */
    private String fqActiveTypeKey;
    /**
     * Stays 0 until it is seeded from BOX_INFO or returned by the store picker. Both requests send
     * it as a string, so an unset value goes out as "0".
     */
    private int storeId;
    /**
     * Set only in UPDATE_BOX mode. The else branch of init, editBoxStore and the unbind scan all
     * read it.
     */
    private DeviceResponse deviceResponse;
    /**
     * Filled once by the stage request in init. The action sheet lists whatever has arrived so
     * far, so a tap before the response shows no items.
     */
    private List<HuabaiStage> huabaiStageList = new ArrayList<>();
    @Override
    protected View getContentView() {
        return getLayoutInflater().inflate(R.layout.activity_confirm_box, null);
    }

    @Override
    protected void initStatusBar() {
        UIUtil.setLightStatusBar(this);
        UIUtil.setStatusBarColor(this, R.color.colorWhite);
    }

    @Override
    protected void init(Intent intent) {
        tvBindStageProduct=findViewById(R.id.tv_bind_stage_product);
        // In update mode the form starts from the box's current stage id, store id and stage
        // label.
        if(TextUtils.equals(intent.getStringExtra("FROM"),"UPDATE_BOX")){
            deviceResponse=getIntent().getParcelableExtra("BOX_INFO");
            fqActiveTypeKey =deviceResponse.getFqSulotionId()+"";
            storeId=deviceResponse.getStoreId();
            tvBindStageProduct.setText(deviceResponse.getFqShowName());
        }
        tvTitle = findViewById(R.id.tv_title);
        tvSn = findViewById(R.id.tv_sn);
        tvConfirm = findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(this);
        llBindStageProduct = findViewById(R.id.ll_bind_stage_product);
        llBindStageProduct.setOnClickListener(this);
        tvBindStore = findViewById(R.id.tv_bind_store);
        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        llBindStore = findViewById(R.id.ll_bind_store);
        tvUnbind = findViewById(R.id.tv_unbind);
        tvUnbind.setOnClickListener(this);
        // Only FROM_BIND_BOX makes the store row clickable and shows the arrows and confirm
        // button. Any other FROM value takes the else branch and needs deviceResponse.
        if(TextUtils.equals(intent.getStringExtra("FROM"),"FROM_BIND_BOX")){
            tvTitle.setText("绑定收银盒子");
            llBindStore.setOnClickListener(this);
            // One drawable instance serves as the right arrow on both rows. Its bounds must be set
            // because setCompoundDrawables, unlike the intrinsic-bounds variant, draws with the
            // bounds already on the drawable.
            Drawable bindStoreDrawableRight =  getResources().getDrawable(R.drawable.icon_arrow_right_more);
            bindStoreDrawableRight.setBounds(0, 0, bindStoreDrawableRight.getMinimumWidth(), bindStoreDrawableRight.getMinimumHeight());
            tvBindStore.setCompoundDrawables(null, null, bindStoreDrawableRight, null);
            tvBindStageProduct.setCompoundDrawables(null, null, bindStoreDrawableRight, null);
            tvConfirm.setVisibility(View.VISIBLE);
            tvUnbind.setVisibility(View.INVISIBLE);
            tvSn.setText(getIntent().getStringExtra("BOX_SN"));
        }else{
         tvTitle.setText("修改收银盒子");
            // The store cannot be changed in update mode. The stage row keeps the click listener
            // set earlier, even though its arrow is removed.
            llBindStore.setOnClickListener(null);
            tvSn.setText(deviceResponse.getUuidKey());
            tvBindStageProduct.setText(deviceResponse.getFqShowName());
            tvBindStore.setText(deviceResponse.getOgName());
            tvBindStore.setCompoundDrawables(null, null, null, null);
            tvBindStageProduct.setCompoundDrawables(null, null, null, null);
            tvConfirm.setVisibility(View.INVISIBLE);
            tvUnbind.setVisibility(View.VISIBLE);
        }
        // The stage list is requested in both modes with an empty StageRequest.
        StageRequest request=new StageRequest();
        RxRetrofit.getInstance().getService()
                .stageList(request)
                .compose(new RxRetrofit.CommonTransformer<>())
                .subscribe(new BaseObserver<BaseResponse<List<HuabaiStage>>>(this){
                    @Override
                    public void onNext(BaseResponse<List<HuabaiStage>> listBaseResponse) {
                        super.onNext(listBaseResponse);
                        ConfirmBoxActivity.this.huabaiStageList.addAll(listBaseResponse.getData());
                        // when binding a new box, preselect the default stage product
                        if(!TextUtils.equals(intent.getStringExtra("FROM"),"UPDATE_BOX")){
                        // The first item with beDefault == 1 wins. If no item has it, the stage
                        // label stays blank and the confirm check rejects the form until the user
                        // picks one.
                        for(HuabaiStage hs:huabaiStageList){
                            if(hs.getBeDefault()==1){
                                fqActiveTypeKey =hs.getFqId()+"";
                                tvBindStageProduct.setText(hs.getFqShowName());
                                break;
                            }
                        }}
                    }
                });


    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            default:
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_bind_stage_product:
                // The sheet is rebuilt on every click from the current list. Each item's callback
                // writes both the id and the label, so the two stay paired.
                ActionSheetDialog actionSheetDialog = new ActionSheetDialog(this).builder()
                        .setCancelable(true);
                actionSheetDialog.setTitle("选择绑定分期产品");
                for (HuabaiStage hs : huabaiStageList) {
                    actionSheetDialog.addSheetItem(hs.getFqShowName(), ActionSheetDialog.SheetItemColor.Black,
                            which -> {
                                fqActiveTypeKey = hs.getFqId();
                                tvBindStageProduct.setText(hs.getFqShowName());
                            });
                }
                actionSheetDialog.show();
                break;
            case R.id.ll_bind_store:
                Intent intent=new Intent(this,StoreListForBindDeviceActivity.class);
                // The current storeId goes to the picker under the extra "storeId".
                intent.putExtra("storeId",storeId);
                startActivityForResult(intent,REQUEST_SELECT_STORE);
                break;
            case R.id.tv_confirm:

                // Validation checks the visible labels, not the ids. For example, in bind mode
                // with no default stage and no pick, the stage label is empty, so a toast is shown
                // and the method returns before any request.
                if(TextUtils.isEmpty(tvBindStageProduct.getText().toString())){
                    ToastUtils.showShort("请选择绑定分期产品");
                    return;
                }
                if(TextUtils.isEmpty(tvBindStore.getText().toString())){
                    ToastUtils.showShort("请选择绑定门店");
                    return;
                }
                // This is the same FROM test that init uses, so the request matches the form mode.
                if(TextUtils.equals(getIntent().getStringExtra("FROM"),"FROM_BIND_BOX")){
                    bindBox();
                }else{
                    editBoxStore();
                }
                break;
            case R.id.tv_unbind:
                // Unbinding goes through the scanner, so camera permission is requested first.
                // requestEach emits one Permission result for CAMERA.
                new RxPermissions(this)
                        .requestEach( Manifest.permission.CAMERA)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) throws Exception {
                                if (permission.granted) {
                                    // The scanner gets FROM_UNBIND_BOX and this box's uuid as
                                    // BOX_SN.
                                    startActivity(new Intent(ConfirmBoxActivity.this,CaptureActivity.class)
                                            .putExtra("FROM","FROM_UNBIND_BOX")
                                            .putExtra("BOX_SN",deviceResponse.getUuidKey()));
                                } else if (permission.shouldShowRequestPermissionRationale) {
                                    // Denied, but the system would still show the prompt again.
                                    // The dialog only informs the user, and its button does
                                    // nothing.
                                    new AlertDialog.Builder(ConfirmBoxActivity.this)
                                            .setTitle("扫描需要相机权限,请点击允许授予权限")
                                            .setPositiveButton("确定", (dialog, which) -> {

                                            })
                                            .create()
                                            .show();
                                } else {
                                    // Denied with no rationale to show, which covers the case
                                    // where the user blocked future prompts. Only the wording
                                    // differs from the other dialog.
                                    new AlertDialog.Builder(ConfirmBoxActivity.this)
                                            .setTitle("扫描需要相机权限,请开启权限后重试")
                                            .setPositiveButton("确定", (dialog, which) -> {

                                            })
                                            .create()
                                            .show();
                                }
                            }
                        });
                break;
        }
    }

    /**
     * Sends the box uuid and the store id. The stage key is not part of this request.
     */
    private void editBoxStore() {
        EditBoxStoreRequest request=new EditBoxStoreRequest(deviceResponse.getUuidKey(),storeId+"");
        RxRetrofit.getInstance().getService()
             .editBoxStore(request)
                .compose(new RxRetrofit.CommonTransformer<>())
                .subscribe(new BaseObserver<BaseResponse<String>>(this){
                    // Each observer holds its own loading dialog. It is created on subscribe and
                    // closed in both onNext and onError, so a failure does not leave it on screen.
                    Dialog dialog;
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        dialog=CommonGrayDialog.createLoadingDialog(ConfirmBoxActivity.this,"");

                    }

                    @Override
                    public void onNext(BaseResponse<String> stringBaseResponse) {
                        super.onNext(stringBaseResponse);
                        CommonGrayDialog.closeDialog(dialog);
                        ToastUtils.showShort(stringBaseResponse.getMessage());
                        // Posts an Event with code 167 before finishing, using the server's
                        // message as the toast.
                        EventBus.getDefault().post(new Event<>(167, null));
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
        // The SN is read again from the intent extra, not from tvSn. The confirm check requires a
        // store name, and in bind mode that name is set only by the picker, so storeId has been
        // chosen by this point.
        BindBoxRequest request=new BindBoxRequest(storeId+"",fqActiveTypeKey,getIntent().getStringExtra("BOX_SN"));
        RxRetrofit.getInstance().getService()
                .bindIntelligentBox(request)
                .compose(new RxRetrofit.CommonTransformer<>())
                .subscribe(new BaseObserver<BaseResponse<String>>(this){
                    Dialog dialog;
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        dialog=CommonGrayDialog.createLoadingDialog(ConfirmBoxActivity.this,"");

                    }

                    @Override
                    public void onNext(BaseResponse<String> stringBaseResponse) {
                        super.onNext(stringBaseResponse);
                        CommonGrayDialog.closeDialog(dialog);
                        ToastUtils.showShort(stringBaseResponse.getMessage());
                        EventBus.getDefault().post(new Event<>(167, null));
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
        // A cancelled pick or any other request code leaves the previous store in place.
        if(requestCode==REQUEST_SELECT_STORE&&resultCode==RESULT_OK){
            // The id and the name are updated together, so the label that confirm checks always
            // matches the id that is sent.
            LoginResponse.StoreInfo storeInfo = data.getParcelableExtra("STORE_INFO");
            storeId=storeInfo.getStoreId();
            tvBindStore.setText(storeInfo.getStoreName());
        }

    }
}
