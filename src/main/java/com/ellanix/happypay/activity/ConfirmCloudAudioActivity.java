/*
 * Shows a form for binding a cloud speaker to a store, or for changing or unbinding the store of
 * one that is already bound. The "FROM" extra picks the mode twice: once in init to lay out the
 * screen, and again when confirm is tapped to choose between the bind call and the edit call. In
 * update mode a DeviceResponse parcel seeds storeId, the device code and the store label. The
 * store picker's result then replaces storeId and the label. Each network call opens a loading
 * dialog on subscribe and closes it on success or error; on success it sets RESULT_OK and
 * finishes.
 */
package com.ellanix.happypay.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ellanix.happypay.R;
import com.ellanix.happypay.base.BaseActivity;
import com.ellanix.happypay.base.http.BaseException;
import com.ellanix.happypay.base.http.BaseObserver;
import com.ellanix.happypay.base.http.RxRetrofit;
import com.ellanix.happypay.databinding.ActivityConfirmCloudAudioBinding;
import com.ellanix.happypay.model.BaseResponse;
import com.ellanix.happypay.model.BindCloudAudioRequest;
import com.ellanix.happypay.model.DeviceResponse;
import com.ellanix.happypay.model.EditCloudAudioStoreRequest;
import com.ellanix.happypay.model.LoginResponse;
import com.ellanix.happypay.model.UnbindCloudAudioRequest;
import com.ellanix.happypay.util.ToastUtils;
import com.ellanix.happypay.util.UIUtil;
import com.ellanix.happypay.widget.CommonGrayDialog;

import io.reactivex.disposables.Disposable;

public class ConfirmCloudAudioActivity extends BaseActivity {
    private ActivityConfirmCloudAudioBinding binding;
    /**
     * Request code for the store picker; onActivityResult matches it to know the returned intent
     * carries STORE_INFO.
     */
    private static final int REQUEST_SELECT_STORE = 0xF1F1;
    private static final int REQUEST_SCAN_CODE = 0xF2F2;

    /**
     * Store sent with bind and edit requests as a decimal string. It is seeded from deviceResponse
     * in update mode and replaced by the picker result. In bind mode it keeps the int default 0
     * until a store is picked.
     */
    private int storeId;
    /**
     * Set only when FROM is the update value; the else branch of the title setup in init reads it.
     */
    private DeviceResponse deviceResponse;

    @Override
    protected View getContentView() {
        binding = ActivityConfirmCloudAudioBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    protected void initStatusBar() {
        UIUtil.setLightStatusBar(this);
        UIUtil.setStatusBarColor(this, R.color.colorWhite);
    }

    @Override
    protected void init(Intent intent) {
        // This must run before the mode layout below, because the non-bind branch there calls
        // getUuidKey and getOgName on deviceResponse.
        if (TextUtils.equals(intent.getStringExtra("FROM"), "UPDATE_CLOUD_AUDIO"))
        {
            deviceResponse = getIntent().getParcelableExtra("CLOUD_AUDIO_INFO");
            storeId = deviceResponse.getStoreId();

        }

        if (intent.getBooleanExtra("NO_EDITABLE", false))
        {
            // TYPE_NULL stops keyboard input while the prefilled code stays visible.
            binding.etSn.setInputType(InputType.TYPE_NULL);
        }

        if (!TextUtils.isEmpty(intent.getStringExtra("CLOUD_AUDIO_SN")))
        {
            // In update mode this prefill is later replaced by the device's uuidKey, because that
            // assignment runs afterwards.
            binding.etSn.setText(intent.getStringExtra("CLOUD_AUDIO_SN"));
        }

        // All four views route their clicks to this activity's onClick, which dispatches on view
        // id.
        binding.tvConfirm.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);
        binding.llBindStore.setOnClickListener(this);
        binding.tvUnbind.setOnClickListener(this);

        // Any FROM other than the bind value gets the edit layout, which depends on deviceResponse
        // having been loaded above.
        if (TextUtils.equals(intent.getStringExtra("FROM"), "BIND_CLOUD_AUDIO"))
        {
            binding.tvTitle.setText("绑定云音箱");
            // INVISIBLE rather than GONE keeps the unbind button's space in the layout.
            binding.tvUnbind.setVisibility(View.INVISIBLE);
            binding.etSn.setEnabled(true);
            binding.tvConfirm.setText("确定");
        }
        else
        {
            binding.tvTitle.setText("修改云音箱");
            binding.etSn.setText(deviceResponse.getUuidKey());
            // The device code is locked in edit mode, so edit and unbind requests carry the code
            // that was loaded from deviceResponse.
            binding.etSn.setEnabled(false);
            binding.tvBindStore.setText(deviceResponse.getOgName());
            binding.tvUnbind.setVisibility(View.VISIBLE);
            binding.tvConfirm.setText("确认修改");
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId())
        {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_bind_store:
                Intent intent = new Intent(this, StoreListForBindDeviceActivity.class);
                // Passes the current storeId to the picker; the chosen store comes back through
                // onActivityResult under REQUEST_SELECT_STORE.
                intent.putExtra("storeId", storeId);
                startActivityForResult(intent, REQUEST_SELECT_STORE);
                break;
            case R.id.tv_confirm:
                // The store label is filled only from deviceResponse or from a picker result, so
                // an empty label means no store has been chosen. This check runs before the
                // device-code check.
                if (TextUtils.isEmpty(binding.tvBindStore.getText().toString()))
                {
                    ToastUtils.showShort("请选择绑定门店");
                    return;
                }

                if (TextUtils.isEmpty(binding.etSn.getText().toString()))
                {
                    ToastUtils.showShort("设备码不能为空");
                    return;
                }

                // FROM is read again here to pick the bind request or the edit request, matching
                // the layout chosen in init.
                if (TextUtils.equals(getIntent().getStringExtra("FROM"), "BIND_CLOUD_AUDIO"))
                {
                    bindCloudAudio();
                }
                else
                {
                    editCloudAudio();
                }
                break;
            case R.id.tv_unbind:
                // Unbinding needs confirmation: only the positive button calls unBindCloudAudio,
                // and the empty negative handler just lets the dialog dismiss.
                new AlertDialog.Builder(this).setMessage("确定解绑此云音箱吗")
                        .setPositiveButton("确定", (dialog, which) -> unBindCloudAudio())
                        .setNegativeButton("取消", (dialog, which) -> {}).create().show();
                break;
        }
        
        
    }

    private void editCloudAudio()
    {
        // Sends the device code and the selected store; for example, storeId 12 is sent as "12".
        EditCloudAudioStoreRequest request = new EditCloudAudioStoreRequest(binding.etSn.getText().toString(), storeId + "");
        RxRetrofit.getInstance().getService().editCloudAudioStore(request)
                .compose(new RxRetrofit.CommonTransformer<>())
                .subscribe(new BaseObserver<BaseResponse<String>>(this) {
                    // Each observer holds its own dialog, created in onSubscribe so the loading
                    // indicator is showing before any response can arrive.
                    Dialog dialog;
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        dialog = CommonGrayDialog.createLoadingDialog(ConfirmCloudAudioActivity.this, "");
                    }

                    @Override
                    public void onNext(BaseResponse<String> stringBaseResponse) {
                        super.onNext(stringBaseResponse);
                        // The dialog is closed before finish so that it does not outlive the
                        // activity window.
                        CommonGrayDialog.closeDialog(dialog);
                        ToastUtils.showShort("修改成功");
                        // RESULT_OK lets the calling screen know the change went through before
                        // this screen closes.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(BaseException e) {
                        // On failure the screen stays open with its inputs intact so the user can
                        // retry; beyond closing the dialog, error reporting is left to the
                        // BaseObserver super call.
                        super.onError(e);
                        CommonGrayDialog.closeDialog(dialog);
                    }
                });
    }

    private void bindCloudAudio()
    {
        // Same flow as editCloudAudio, but it calls the bind endpoint with the code typed in bind
        // mode.
        BindCloudAudioRequest request = new BindCloudAudioRequest(binding.etSn.getText().toString(), storeId + "");
        RxRetrofit.getInstance().getService().bindCloudAudio(request)
                .compose(new RxRetrofit.CommonTransformer<>())
                .subscribe(new BaseObserver<BaseResponse<String>>(this) {
                    Dialog dialog;
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        dialog = CommonGrayDialog.createLoadingDialog(ConfirmCloudAudioActivity.this, "");
                    }

                    @Override
                    public void onNext(BaseResponse<String> stringBaseResponse) {
                        super.onNext(stringBaseResponse);
                        CommonGrayDialog.closeDialog(dialog);
                        ToastUtils.showShort("绑定成功");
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

    private void unBindCloudAudio()
    {
        // Unbinding sends only the device code; the store selection is not included.
        UnbindCloudAudioRequest request = new UnbindCloudAudioRequest(binding.etSn.getText().toString());
        RxRetrofit.getInstance().getService().unbindCloudAudio(request)
                .compose(new RxRetrofit.CommonTransformer<>())
                .subscribe(new BaseObserver<BaseResponse<String>>(this) {
                    Dialog dialog;
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        dialog = CommonGrayDialog.createLoadingDialog(ConfirmCloudAudioActivity.this, "");
                    }

                    @Override
                    public void onNext(BaseResponse<String> stringBaseResponse) {
                        super.onNext(stringBaseResponse);
                        CommonGrayDialog.closeDialog(dialog);
                        ToastUtils.showShort("解绑成功");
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_SELECT_STORE)
        {
            // A cancelled picker leaves storeId and the label unchanged.
            if (resultCode == RESULT_OK)
            {
                // storeId and the label are updated together, so the confirm check and the request
                // payload stay consistent.
                LoginResponse.StoreInfo storeInfo = data.getParcelableExtra("STORE_INFO");
                storeId =  storeInfo.getStoreId();
                binding.tvBindStore.setText(storeInfo.getStoreName());
            }
        }
    }
}
