/*
 * Loads one order by the ORDER_NO intent extra and fills a detail screen from the reply.
 * orderDetail runs when the screen opens, on swipe refresh, and after the refund screen returns
 * RESULT_OK. Its onNext keeps the reply in orderDetailResponse and passes it to updateUI. updateUI
 * first sets default labels and row visibility, then overrides them by payment type and fills the
 * money fields, the red-packet block and the refund button state. The stored reply is what the
 * refund button hands to RefundActivity.
 */
package com.ellanix.happypay.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.ellanix.happypay.R;
import com.ellanix.happypay.base.BaseActivity;
import com.ellanix.happypay.base.http.BaseException;
import com.ellanix.happypay.base.http.BaseObserver;
import com.ellanix.happypay.base.http.RxRetrofit;
import com.ellanix.happypay.databinding.ActivityOrderDetailBinding;
import com.ellanix.happypay.model.BaseResponse;
import com.ellanix.happypay.model.OrderDetailRequest;
import com.ellanix.happypay.model.OrderDetailResponse;
import com.ellanix.happypay.util.MoneyUnitTransformUtil;
import com.ellanix.happypay.util.UIUtil;
import com.ellanix.happypay.widget.ContentDialog;

import io.reactivex.disposables.Disposable;

public class OrderDetailActivity extends BaseActivity {

    private ActivityOrderDetailBinding binding;

    /**
     * Request code that ties the refund screen's result back to onActivityResult.
     */
    private final int REQUEST_REFUND = 45489;

    /**
     * Latest reply from orderDetail, null until the first successful load, and sent as the
     * ORDER_DETAIL extra when refund is tapped.
     */
    private OrderDetailResponse orderDetailResponse;

    @Override
    protected View getContentView() {
        binding = ActivityOrderDetailBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    protected void initStatusBar() {
        UIUtil.setLightStatusBar(this);
        UIUtil.setStatusBarColor(this, R.color.colorWhite);
    }

    @Override
    protected void init(Intent intent) {
        binding.ivBack.setOnClickListener(this);
        // Method reference: a pull reruns the same request as the initial load below.
        binding.srlRefresh.setOnRefreshListener(this::orderDetail);
        binding.tvComment.setOnClickListener(this);
        binding.tvRefund.setOnClickListener(this);
        orderDetail();
    }

    private void updateUI(OrderDetailResponse orderDetailResponse) {
        // Defaults are applied before the type checks so a reload never keeps labels or visibility
        // left over from a previous payment type. A type that matches no branch shows these
        // defaults with the layout's icon.
        binding.tvRateTitle.setText("费率");
        binding.tvRate.setText(orderDetailResponse.getServiceFee() + "");
        binding.llActualAmount.setVisibility(View.VISIBLE);
        binding.llRate.setVisibility(View.VISIBLE);

        binding.tvOrderNoTitle.setText("支付宝订单号");

        // Example: fqType "hb" sets the installment icon, retitles the rate row to "分期详情" with
        // getFqInfo as its text, keeps that row visible and hides the actual-amount row. "zfb"
        // hides both rows.
        if (TextUtils.equals(orderDetailResponse.getFqType(), "zfb")) {
            binding.ivPayType.setImageResource(R.drawable.icon_order_alipay);
            binding.llActualAmount.setVisibility(View.GONE);
            binding.llRate.setVisibility(View.GONE);
        } else if (TextUtils.equals(orderDetailResponse.getFqType(), "hb")) {
            binding.ivPayType.setImageResource(R.drawable.icon_order_huabai);
            binding.tvRateTitle.setText("分期详情");
            binding.tvRate.setText(orderDetailResponse.getFqInfo());
            binding.llActualAmount.setVisibility(View.GONE);
            binding.llRate.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(orderDetailResponse.getFqType(), "WECHAT_PAY")) {
            binding.ivPayType.setImageResource(R.drawable.icon_order_wx);
            binding.tvOrderNoTitle.setText("微信订单号");
        } else if (TextUtils.equals(orderDetailResponse.getFqType(), "JD_PAY")) {
            binding.tvOrderNoTitle.setText("云闪付订单号");
            binding.ivPayType.setImageResource(R.drawable.icon_order_jd);
        } else if (TextUtils.equals(orderDetailResponse.getFqType(), "WECHAT_PAY")) {
            binding.ivPayType.setImageResource(R.drawable.icon_order_wx);
        } else if (TextUtils.equals(orderDetailResponse.getFqType(), "zfb")) {
            binding.ivPayType.setImageResource(R.drawable.icon_order_jd);
        }

        // getAmount is a string parsed with Integer.parseInt before fen2yuan, so it must hold a
        // plain integer. getVendorInAccountAmount goes to fen2yuan directly, while getBillAmount
        // is shown as is.
        binding.tvAmount.setText(MoneyUnitTransformUtil.fen2yuan(Integer.parseInt(orderDetailResponse.getAmount())));
        binding.tvPayStatus.setText(orderDetailResponse.getTradeResult());
        binding.tvPayType.setText(orderDetailResponse.getFqShowName());
        binding.tvGoodsAmount.setText(orderDetailResponse.getBillAmount() + "");
        binding.tvActualAmount.setText(MoneyUnitTransformUtil.fen2yuan(orderDetailResponse.getVendorInAccountAmount()) + "");

        // Only status 1 shows the red-packet block and its divider with its four fields; any other
        // value hides both.
        if (orderDetailResponse.getRedPacketStatus() == 1) {
            binding.llRedPackage.setVisibility(View.VISIBLE);
            binding.dividerRedPackage.setVisibility(View.VISIBLE);

            binding.tvCondition.setText(orderDetailResponse.getReceiptCondition());
            binding.tvRedPackageAmount.setText(orderDetailResponse.getBonus());
            binding.tvRedPackageDate.setText(orderDetailResponse.getBonusDate());
            binding.tvRedPackageAccount.setText(orderDetailResponse.getReceiptAccount());
        } else {
            binding.llRedPackage.setVisibility(View.GONE);
            binding.dividerRedPackage.setVisibility(View.GONE);
        }

        binding.tvOrderNo.setText(orderDetailResponse.getOutTradeNo());
        binding.tvTradeNo.setText(orderDetailResponse.getTradeNo());
        binding.tvOrderDate.setText(orderDetailResponse.getCreateDate());
        binding.tvComment.setText(orderDetailResponse.getRemark());

        binding.tvVendorName.setText(orderDetailResponse.getVendorName());
        binding.tvStoreName.setText(orderDetailResponse.getStoreName());
        binding.tvAccount.setText(orderDetailResponse.getVendorAlipayAccount());
        binding.tvEmployee.setText(orderDetailResponse.getUserName());
        binding.tvDevice.setText(orderDetailResponse.getTradeChannel());
        binding.tvCustomerAccount.setText(orderDetailResponse.getBuyerLogonId());
        binding.tvCustomerPhone.setText(orderDetailResponse.getClientPhone());

        // Refund button by getInRtndayScope: "0" and "3" show a disabled button with a fixed
        // label, and "1" shows an enabled button. "2" and any other value, null included, hide it,
        // and INVISIBLE keeps its layout space.
        if (TextUtils.equals(orderDetailResponse.getInRtndayScope(), "0")) {
            binding.tvRefund.setVisibility(View.VISIBLE);
            binding.tvRefund.setText("已超过退款期限");
            binding.tvRefund.setEnabled(false);
        } else if (TextUtils.equals(orderDetailResponse.getInRtndayScope(), "1")) {
            binding.tvRefund.setVisibility(View.VISIBLE);
            binding.tvRefund.setText("申请退款");
            binding.tvRefund.setEnabled(true);
        } else if (TextUtils.equals(orderDetailResponse.getInRtndayScope(), "2")) {
            binding.tvRefund.setVisibility(View.INVISIBLE);
        } else if (TextUtils.equals(orderDetailResponse.getInRtndayScope(), "3")) {
            binding.tvRefund.setVisibility(View.VISIBLE);
            binding.tvRefund.setText("退款中");
            binding.tvRefund.setEnabled(false);
        } else {
            binding.tvRefund.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The stored reply goes to RefundActivity, and REQUEST_REFUND marks the result for
            // onActivityResult.
            case R.id.tv_refund:
                startActivityForResult(new Intent(this, RefundActivity.class)
                        .putExtra("ORDER_DETAIL", orderDetailResponse), REQUEST_REFUND);
                break;
            case R.id.tv_comment:
                // The remark dialog opens only when the remark text is non-empty, so tapping a
                // blank remark does nothing.
                if (!TextUtils.isEmpty(binding.tvComment.getText())) {
                    ContentDialog dialog = new ContentDialog(this, R.style.dialog);
                    dialog.setContent(binding.tvComment.getText().toString());
                    dialog.show();
                }

                break;
        }

    }

    /**
     * 订单详情
     */
    private void orderDetail() {
        OrderDetailRequest request = new OrderDetailRequest(getIntent().getStringExtra("ORDER_NO"));
        RxRetrofit.getInstance().getService()
                .orderDetail(request)
                .compose(new RxRetrofit.CommonTransformer<>())
                .subscribe(new BaseObserver<BaseResponse<OrderDetailResponse>>(OrderDetailActivity.this) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        binding.srlRefresh.setRefreshing(true);
                    }

                    @Override
                    public void onNext(BaseResponse<OrderDetailResponse> response) {
                        super.onNext(response);
                        binding.srlRefresh.setRefreshing(false);
                        // Stored before updateUI, so the refund button launches with the reply
                        // that is currently on screen.
                        orderDetailResponse = response.getData();
                        updateUI(response.getData());
                    }

                    @Override
                    public void onError(BaseException e) {
                        super.onError(e);
                        binding.srlRefresh.setRefreshing(false);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled or other non-OK results are ignored. Only a RESULT_OK from the refund screen
        // triggers a reload, which updates the pay status and the refund button.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == REQUEST_REFUND) {
            orderDetail();
        }
    }
}
