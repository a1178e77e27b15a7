/*
 * Shows the current store's super QR code and the trades paid through it. init starts two
 * independent requests. The first, stageList, fills huabaiStageList and immediately builds the
 * code for the first product flagged as default; the second, tradeList, fills the trade rows. The
 * product picker offers that same stage list, so it is empty until stageList answers. Each pick
 * calls createSuperQrcode again, which replaces the drawn code and the product label.
 */
package com.ellanix.happypay.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellanix.happypay.R;
import com.ellanix.happypay.adapter.BaseRecyclerViewAdapter;
import com.ellanix.happypay.base.BaseActivity;
import com.ellanix.happypay.base.http.BaseException;
import com.ellanix.happypay.base.http.BaseObserver;
import com.ellanix.happypay.base.http.RxRetrofit;
import com.ellanix.happypay.databinding.ItemSuperQrcodeOrderBinding;
import com.ellanix.happypay.model.BaseResponse;
import com.ellanix.happypay.model.CreateSuperQrcodeRequest;
import com.ellanix.happypay.model.CreateSuperQrcodeResponse;
import com.ellanix.happypay.model.HuabaiStage;
import com.ellanix.happypay.model.StageRequest;
import com.ellanix.happypay.model.SuperQrcodeTradeListRequest;
import com.ellanix.happypay.model.SuperQrcodeTradeListResponse;
import com.ellanix.happypay.util.DensityUtils;
import com.ellanix.happypay.util.MoneyUnitTransformUtil;
import com.ellanix.happypay.util.QrCodeUtils;
import com.ellanix.happypay.util.UIUtil;
import com.ellanix.happypay.widget.ActionSheetDialog;
import com.ellanix.happypay.widget.CommonGrayDialog;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * The current store's super QR code: createSuperQrcode with the default instalment product (or the
 * one picked) gives the code, drawn here; below it the trades paid to it (superQrcodeTradeList),
 * amount in yuan and the buyer's account.
 */
public class SuperQrcodeActivity extends BaseActivity {
    /**
     * Instalment products from stageList; appended to once per screen, from init, and read by both
     * the default lookup and the picker.
     */
    private final List<HuabaiStage> huabaiStageList = new ArrayList<>();
    /**
     * Trade rows shown by the adapter; tradeList replaces them as a whole.
     */
    private final List<SuperQrcodeTradeListResponse> list = new ArrayList<>();
    private BaseRecyclerViewAdapter<SuperQrcodeTradeListResponse> adapter;
    /**
     * Names the product whose code is on screen; it is set only when createSuperQrcode succeeds.
     */
    private TextView tvBindStageProduct;

    @Override
    protected View getContentView() {
        return getLayoutInflater().inflate(R.layout.activity_super_qrcode, null);
    }

    @Override
    protected void initStatusBar() {
        UIUtil.setLightStatusBar(this);
        UIUtil.setStatusBarColor(this, R.color.colorWhite);
    }

    @Override
    protected void init(Intent intent) {
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.ll_bind_stage_product).setOnClickListener(this);
        tvBindStageProduct = findViewById(R.id.tv_bind_stage_product);
        RecyclerView rvOrder = findViewById(R.id.rv_order);
        rvOrder.setLayoutManager(new LinearLayoutManager(this));
        rvOrder.setAdapter(adapter = new BaseRecyclerViewAdapter<SuperQrcodeTradeListResponse>(this, list, R.layout.item_super_qrcode_order) {
            @Override
            public void setValueForItem(ViewHolder holder, int position) {
                // The binding is re-attached to the recycled row view on every bind to reach its
                // fields.
                ItemSuperQrcodeOrderBinding row = ItemSuperQrcodeOrderBinding.bind(holder.itemView);
                // Amounts are kept in fen and shown in yuan, at 100 fen to the yuan, so a value of
                // 1250 stands for 12.5 yuan; the text format is whatever fen2yuan produces.
                row.tvAmount.setText(MoneyUnitTransformUtil.fen2yuan(list.get(position).getAmount()));
                row.tvPhone.setText(list.get(position).getBuyerLogonId());
            }
        });
        RxRetrofit.getInstance().getService()
                .stageList(new StageRequest())
                .compose(new RxRetrofit.CommonTransformer<>())
                .subscribe(new BaseObserver<BaseResponse<List<HuabaiStage>>>(this) {
                    @Override
                    public void onNext(BaseResponse<List<HuabaiStage>> response) {
                        super.onNext(response);
                        // The data is appended rather than replacing the list; because this
                        // request runs once, the list holds a single copy.
                        huabaiStageList.addAll(response.getData());
                        for (HuabaiStage huabaiStage : huabaiStageList) {
                            // Only the first product with beDefault 1 builds a code. If none has
                            // it, no code is drawn until the user picks a product.
                            if (huabaiStage.getBeDefault() == 1) {
                                createSuperQrcode(huabaiStage);
                                break;
                            }
                        }
                    }
                });
        // Runs alongside the stage request; neither waits for the other.
        tradeList();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_bind_stage_product:
                // A new sheet is built on every tap from whatever huabaiStageList holds at that
                // moment.
                ActionSheetDialog builder = new ActionSheetDialog(this).builder().setCancelable(true);
                builder.setTitle("选择分期产品");
                for (HuabaiStage huabaiStage : huabaiStageList) {
                    // Each lambda captures the product from its own loop pass, so every sheet item
                    // rebuilds the code for that product.
                    builder.addSheetItem(huabaiStage.getFqShowName(), ActionSheetDialog.SheetItemColor.Black, pos -> createSuperQrcode(huabaiStage));
                }
                builder.show();
                break;
        }
    }

    /**
     * Requests a code for the product's fqId under a loading dialog. On success it sets the label
     * and draws the returned code string as a square bitmap; on error it leaves the previous code
     * and label in place.
     */
    private void createSuperQrcode(HuabaiStage huabaiStage) {
        RxRetrofit.getInstance().getService()
                .createSuperQrcode(new CreateSuperQrcodeRequest(huabaiStage.getFqId()))
                .compose(new RxRetrofit.CommonTransformer<>())
                .subscribe(new BaseObserver<BaseResponse<CreateSuperQrcodeResponse>>(this) {
                    Dialog dialog;

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        dialog = CommonGrayDialog.createLoadingDialog(SuperQrcodeActivity.this, "");
                    }

                    @Override
                    public void onNext(BaseResponse<CreateSuperQrcodeResponse> response) {
                        super.onNext(response);
                        CommonGrayDialog.closeDialog(dialog);
                        // The label changes only here, so after a failed request it still names
                        // the product whose code is shown.
                        tvBindStageProduct.setText(huabaiStage.getFqShowName());
                        // Converts 180 dp to pixels for this screen's density (about 540 px at
                        // density 3), used as both width and height of the bitmap.
                        int size = DensityUtils.dp2px(SuperQrcodeActivity.this, 180);
                        ((ImageView) findViewById(R.id.iv_qrcode)).setImageBitmap(QrCodeUtils.generateBitmap(response.getData().getQrCode(), size, size));
                    }

                    @Override
                    public void onError(BaseException e) {
                        super.onError(e);
                        CommonGrayDialog.closeDialog(dialog);
                    }
                });
    }

    /**
     * Loads the trades paid to the code without a loading dialog; the request is built with no
     * arguments here.
     */
    private void tradeList() {
        RxRetrofit.getInstance().getService()
                .superQrcodeTradeList(new SuperQrcodeTradeListRequest())
                .compose(new RxRetrofit.CommonTransformer<>())
                .subscribe(new BaseObserver<BaseResponse<List<SuperQrcodeTradeListResponse>>>(this) {
                    @Override
                    public void onNext(BaseResponse<List<SuperQrcodeTradeListResponse>> response) {
                        super.onNext(response);
                        // Cleared before adding, so a repeated call shows one set of rows, not
                        // two.
                        list.clear();
                        list.addAll(response.getData());
                        adapter.notifyDataSetChanged();
                    }
                });
    }
}
