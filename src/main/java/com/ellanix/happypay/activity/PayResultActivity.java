/*
 * Shows the outcome of one payment from an OrderDetailResponse carried in the launching Intent.
 * getContentView inflates the view binding, and init registers the click listeners and hands the
 * extra to updateUI. updateUI fills in the amount, status, fee and pay-type rows, and picks which
 * rows are visible from the order's fq type. Back closes the screen, and the red-package button
 * opens RedPackageActivity.
 */
package com.ellanix.happypay.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.ellanix.happypay.R;
import com.ellanix.happypay.base.BaseActivity;
import com.ellanix.happypay.databinding.ActivityPayResultBinding;
import com.ellanix.happypay.model.OrderDetailResponse;
import com.ellanix.happypay.util.MoneyUnitTransformUtil;
import com.ellanix.happypay.util.UIUtil;

public class PayResultActivity extends BaseActivity {

    /**
     * init and updateUI reach every view through this field, so it must be set by getContentView
     * before either of them runs.
     */
    private ActivityPayResultBinding binding;

    @Override
    protected View getContentView() {
        binding = ActivityPayResultBinding.inflate(LayoutInflater.from(this));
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
        binding.ivReceiveRedPackage.setOnClickListener(this);

        // The launcher must put an OrderDetailResponse under "ORDER_DETAIL"; if it is absent, the
        // null reaches updateUI and its first getter call throws NullPointerException.
        updateUI(intent.getParcelableExtra("ORDER_DETAIL"));
    }

    public void updateUI(OrderDetailResponse detailResponse) {
        // Title and value are reset to the fee on each call because the "hb" branch below
        // overwrites both with installment details.
        binding.tvRateTitle.setText("费率");
        binding.tvRate.setText(detailResponse.getServiceFee()+"");

        // Both rows are made visible first. "zfb" hides both and "hb" the actual amount, so every
        // other pay type keeps them shown.
        binding.llActualAmount.setVisibility(View.VISIBLE);
        binding.llRate.setVisibility(View.VISIBLE);

        // TextUtils.equals accepts null, so a missing or unknown fq type matches no branch and
        // leaves the icon as it was and both rows visible.
        if (TextUtils.equals(detailResponse.getFqType(), "zfb")) {
            binding.ivPayType.setImageResource(R.drawable.icon_order_alipay);
            binding.llActualAmount.setVisibility(View.GONE);
            binding.llRate.setVisibility(View.GONE);

        } else if (TextUtils.equals(detailResponse.getFqType(), "hb")) {
            binding.ivPayType.setImageResource(R.drawable.icon_order_huabai);
            binding.tvRateTitle.setText("分期详情");
            binding.tvRate.setText(detailResponse.getFqInfo());
            binding.llActualAmount.setVisibility(View.GONE);
            binding.llRate.setVisibility(View.VISIBLE);

        } else if (TextUtils.equals(detailResponse.getFqType(), "WECHAT_PAY")) {
            binding.ivPayType.setImageResource(R.drawable.icon_order_wx);

        } else if (TextUtils.equals(detailResponse.getFqType(), "JD_PAY")) {
            binding.ivPayType.setImageResource(R.drawable.icon_order_jd);
        }

        // The amount arrives as a string and is parsed to int before fen2yuan; a null or
        // non-numeric value throws NumberFormatException here.
        binding.tvAmount.setText(MoneyUnitTransformUtil.fen2yuan(Integer.parseInt(detailResponse.getAmount())));
        binding.tvPayStatus.setText(detailResponse.getTradeResult());
        binding.tvPayType.setText(detailResponse.getFqShowName());

        // The bill amount is shown as received, without the fen2yuan step applied to the other two
        // amounts.
        binding.tvGoodsAmount.setText(detailResponse.getBillAmount()+"");
        binding.tvActualAmount.setText(MoneyUnitTransformUtil.fen2yuan(detailResponse.getVendorInAccountAmount())+"");

        // Only status 1 shows the red-package row, so the receive button in it is reachable only
        // then.
        if (detailResponse.getRedPacketStatus() == 1) {
            binding.llRedPackage.setVisibility(View.VISIBLE);

        } else {
            binding.llRedPackage.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Dispatches the two views registered in init; other ids get only the base handling.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_receive_red_package:
                startActivity(new Intent(PayResultActivity.this, RedPackageActivity.class));
                break;
        }
    }
}
