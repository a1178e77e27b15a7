/*
 * Fetches the WeChat channel data with queryWxRegisterData and shows it through view binding, both
 * on open and on each pull-to-refresh. show copies the submitted form's texts into the labels. It
 * then loads each photo whose file index it recognises into the matching ImageView with Glide. The
 * refresh spinner is turned on when a request subscribes and off in onFinish.
 */
package com.ellanix.happypay.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.ellanix.happypay.R;
import com.ellanix.happypay.base.BaseActivity;
import com.ellanix.happypay.base.http.BaseObserver;
import com.ellanix.happypay.base.http.RxRetrofit;
import com.ellanix.happypay.databinding.ActivityWxInfoBinding;
import com.ellanix.happypay.model.BaseResponse;
import com.ellanix.happypay.model.CloudPayFile;
import com.ellanix.happypay.model.QueryWxRegisterDataRequest;
import com.ellanix.happypay.model.QueryWxResponse;
import com.ellanix.happypay.model.WxRegisterRequest;
import com.ellanix.happypay.util.GlideApp;
import com.ellanix.happypay.util.UIUtil;

import io.reactivex.disposables.Disposable;

/**
 * The approved WeChat channel's data, read-only: the texts of the submitted application and its
 * photos by file index (41 ID portrait side, 42 ID emblem side, 43 store entrance, 44 inside).
 * Pull to refresh loads it again.
 */
public class WxInfoActivity extends BaseActivity {
    /**
     * init, getData and show reach every view only through this binding, so it must exist before
     * any of them runs.
     */
    private ActivityWxInfoBinding binding;

    @Override
    protected View getContentView() {
        binding = ActivityWxInfoBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    protected void initStatusBar() {
        UIUtil.setStatusBarColor(this, R.color.colorWhite);
        UIUtil.setLightStatusBar(this);
    }

    @Override
    protected void init(Intent intent) {
        binding.ivBack.setOnClickListener(this);
        binding.srlRefresh.setColorSchemeResources(R.color.colorPrimary);
        binding.srlRefresh.setOnRefreshListener(this::getData);
        getData();
    }

    private void getData() {
        RxRetrofit.getInstance().getService().queryWxRegisterData(new QueryWxRegisterDataRequest())
                .compose(new RxRetrofit.CommonTransformer<>())
                .subscribe(new BaseObserver<BaseResponse<QueryWxResponse>>(this) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Turns the spinner on for the load started by init too, not only for
                        // pulls.
                        binding.srlRefresh.setRefreshing(true);
                    }

                    @Override
                    public void onNext(BaseResponse<QueryWxResponse> response) {
                        super.onNext(response);
                        // A response with null data leaves the previous content on screen.
                        if (response.getData() != null) {
                            show(response.getData());
                        }
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                        // Stops the spinner that onSubscribe started.
                        binding.srlRefresh.setRefreshing(false);
                    }
                });
    }

    private void show(QueryWxResponse data) {
        WxRegisterRequest submit = data.getSubmit();
        binding.tvVendorName.setText(submit.getVendorOffcialName());
        binding.tvEmail.setText(submit.getEmail());
        binding.tvLegalPerson.setText(submit.getLpIdName());
        binding.tvLegalPersonIdcard.setText(submit.getLpIdNo());
        binding.tvWxPhone.setText(submit.getPhone());
        binding.tvBankAccount.setText(submit.getBalanceAccountNo());
        binding.tvBankName.setText(submit.getBalanceBank());
        binding.tvSubBank.setText(submit.getBalanceSubbankName());
        for (CloudPayFile file : data.getFileParams()) {
            // Indexes other than 41 to 44 map to null and are skipped; if an index appears twice,
            // both loads target the same view.
            ImageView view = file.getFileIndex() == 41 ? binding.ivIdcardFace
                    : file.getFileIndex() == 42 ? binding.ivIdcardBack
                    : file.getFileIndex() == 43 ? binding.ivStoreExit
                    : file.getFileIndex() == 44 ? binding.ivStoreInside : null;
            if (view != null) {
                // Loads the small display URL of each file.
                GlideApp.with(this).load(file.getSmallShowUrl()).into(view);
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }
}
