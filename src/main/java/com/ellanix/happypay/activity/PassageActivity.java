/*
 * Lists the merchant's payment channels from the server in a pull-to-refresh RecyclerView and lets
 * the user apply for, reapply to, or sign each one. passage() fills the shared list. The anonymous
 * adapter reads that list to pick one of three row layouts by channel id and to set texts, colours
 * and click handlers from each row's status fields. Apply-button clicks branch on status and
 * channel id: most fetch registration data through RxRetrofit behind a loading dialog, then open a
 * registration screen with REQUEST_REGISTER. A RESULT_OK return, pull-to-refresh, or closing the
 * channel 9 wx sign dialog all reload the list.
 */
package com.ellanix.happypay.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.ellanix.happypay.R;
import com.ellanix.happypay.adapter.BaseRecyclerViewAdapter;
import com.ellanix.happypay.base.BaseActivity;
import com.ellanix.happypay.base.http.BaseException;
import com.ellanix.happypay.base.http.BaseObserver;
import com.ellanix.happypay.base.http.RxRetrofit;
import com.ellanix.happypay.databinding.ActivityPassageBinding;
import com.ellanix.happypay.model.BaseResponse;
import com.ellanix.happypay.model.CloudPayFile;
import com.ellanix.happypay.model.FaceRegisterRequest;
import com.ellanix.happypay.model.HuifuRegisterInfoRequest;
import com.ellanix.happypay.model.HuifuRegisterInfoResponse;
import com.ellanix.happypay.model.PassageRequest;
import com.ellanix.happypay.model.PassageResponse;
import com.ellanix.happypay.model.QueryCloudPayDataRequest;
import com.ellanix.happypay.model.QueryCloudPayResponse;
import com.ellanix.happypay.model.QueryFaceToFacePayRequest;
import com.ellanix.happypay.model.QueryWxRegisterDataRequest;
import com.ellanix.happypay.model.QueryWxResponse;
import com.ellanix.happypay.model.VendorResult;
import com.ellanix.happypay.model.ZftRegisterQueryRequest;
import com.ellanix.happypay.model.ZftRegisterSecondRequest;
import com.ellanix.happypay.util.GlideApp;
import com.ellanix.happypay.util.QrCodeUtils;
import com.ellanix.happypay.util.ScreenShotUtil;
import com.ellanix.happypay.util.ToastUtils;
import com.ellanix.happypay.util.UIUtil;
import com.ellanix.happypay.util.UserUtils;
import com.ellanix.happypay.widget.CommonGrayDialog;
import com.ellanix.happypay.util.DensityUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class PassageActivity extends BaseActivity {

    /**
     * Set in getContentView. Every other method reaches its views through it, so init and the
     * network callbacks work only after it has been inflated.
     */
    private ActivityPassageBinding binding;
    /**
     * Request code used by every registration screen launched from here; onActivityResult reloads
     * the list only when this code comes back with RESULT_OK.
     */
    private int REQUEST_REGISTER = 0xa1a1;
    /**
     * Rows shown by the adapter. The adapter is built with this same instance and the anonymous
     * subclass reads it directly. That is why passage() clears and refills it in place rather than
     * assigning a new list.
     */
    private List<PassageResponse> list = new ArrayList<>();
    /**
     * View type for any row whose channel id is neither 7 nor 9; the layout lambda in init maps it
     * to item_passage.
     */
    private static final int VIEW_TYPE_COMMON = 0xb2;
    /**
     * View type for channel 7 rows; mapped to item_passage_huabai, the only layout from which
     * tv_passage_status and tv_huabai_update_help are read.
     */
    private static final int VIEW_TYPE_HUABAI = 0xa1;
    /**
     * View type for channel 9 rows; mapped to item_passage_huifu, which holds the per-method
     * status texts and the collapsible detail panel.
     */
    private static final int VIEW_TYPE_HUIFU = 0xc3;
    private BaseRecyclerViewAdapter<PassageResponse> adapter;
    private List<Integer> zftChannel = new ArrayList<>();

    @Override
    protected View getContentView() {
        // Inflated with the activity's own inflater; the root returned here becomes the screen
        // content, and the binding is kept for later view access.
        binding = ActivityPassageBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    protected void initStatusBar() {
        UIUtil.setLightStatusBar(this);
        UIUtil.setStatusBarColor(this, R.color.colorWhite);
    }

    @Override
    protected void init(Intent intent) {
        // Channel ids 1, 2 and 3 are stored once per init call, so a second init on the same
        // instance would add them again.
        zftChannel.add(1);
        zftChannel.add(2);
        zftChannel.add(3);
        binding.ivBack.setOnClickListener(this);
        // Pull-to-refresh reruns the same list request; passage() starts and stops the spinner
        // itself, so nothing else needs resetting here.
        binding.srlRefresh.setOnRefreshListener(this::passage);
        binding.rlPassage.setLayoutManager(new LinearLayoutManager(this));
        // The lambda turns a view type into a layout id and must agree with getItemViewType below.
        // Any type it does not recognise falls back to item_passage.
        binding.rlPassage.setAdapter(adapter = new BaseRecyclerViewAdapter<PassageResponse>(this, list, viewType -> {
            if (viewType == VIEW_TYPE_HUABAI) {
                return R.layout.item_passage_huabai;
            }

            if (viewType == VIEW_TYPE_HUIFU) {
                return R.layout.item_passage_huifu;
            }

            return R.layout.item_passage;
        }) {
            @Override
            public int getItemViewType(int position) {
                // Example: a row with channelId 7 gets VIEW_TYPE_HUABAI and so
                // item_passage_huabai; channelId 9 gets the huifu layout; channelId 4 or 5 falls
                // through to VIEW_TYPE_COMMON.
                if (list.get(position).getChannelId() == 7) {
                    return VIEW_TYPE_HUABAI;
                }

                if (list.get(position).getChannelId() == 9) {
                    return VIEW_TYPE_HUIFU;
                }

                return VIEW_TYPE_COMMON;
            }

            @Override
            @SuppressLint("UseCompatLoadingForDrawables")
            protected void setValueForItem(ViewHolder holder, int position) {
                // Captured by every click listener set below, so each listener acts on the row it
                // was bound with, even after the list is refreshed and the views are rebound.
                PassageResponse response = list.get(position);
                ImageView mIvPassage = holder.getViewById(R.id.iv_passage);//通道logo
                TextView mTvPassageName = holder.getViewById(R.id.tv_passage_name);//通道名称
                TextView mTvPassagePayType = holder.getViewById(R.id.tv_passage_pay_type);//支付方式
                TextView mTvPassageRemark = holder.getViewById(R.id.tv_passage_remark);//状态提示
                TextView mTvPassageApply = holder.getViewById(R.id.tv_passage_apply);//申请按钮

                // Stays null unless the row uses the channel 7 layout. Later code either
                // null-checks it or touches it only inside channel 7 branches, where it has been
                // set.
                TextView mTvPassageStatus = null;//通道状态
                ImageView ivChannelSuccess = holder.getViewById(R.id.iv_channel_success);//通道开通成功标志
                // Null-checked because the badge view may not exist in every row layout; it is
                // hidden on each bind and shown again only in the status 2 branch.
                if (ivChannelSuccess != null) {
                    ivChannelSuccess.setVisibility(View.GONE);
                }
                if (getItemViewType(position) == VIEW_TYPE_HUABAI) {
                    mTvPassageStatus = holder.getViewById(R.id.tv_passage_status);
                    mTvPassageStatus.setTextColor(getResources().getColor(R.color.colorTextPrimary));
                    // Default status line for channel 7 rows. Only status 2 replaces it with the
                    // upgraded text and the success colour; every other status shows this
                    // not-upgraded text.
                    mTvPassageStatus.setText("通道状态：未升级");
                    TextView tvHuabaiUpdateHelp = holder.getViewById(R.id.tv_huabai_update_help);
                    // The help link opens RegisterWebViewActivity with a fixed page address in the
                    // "url" extra; the click does not depend on the row's status.
                    tvHuabaiUpdateHelp.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(PassageActivity.this, RegisterWebViewActivity.class)
                                    .putExtra("url", "https://www.payportal.example/publicSign/#/paysign"));
                        }
                    });
                }

                // Both stay null outside channel 9 rows. The null checks further down, and the
                // status 2 channel 9 branch that uses them without checks, rely on this.
                TextView mTvHuifuPayTypeWx = null;//汇付group通道 微信支付方式
                TextView mTvHuifuPayTypeAli = null;//汇付group通道 支付宝支付方式
                if (getItemViewType(position) == VIEW_TYPE_HUIFU) {
                    mTvHuifuPayTypeAli = holder.getViewById(R.id.tv_huifu_pay_type_ali);
                    mTvHuifuPayTypeAli.setText("未申请");
                    mTvHuifuPayTypeWx = holder.getViewById(R.id.tv_huifu_pay_type_wx);
                    TextView tvDetail = holder.getViewById(R.id.tv_detail);
                    RelativeLayout rlDetail = holder.getViewById(R.id.rl_detail);
                    // The detail panel always starts collapsed on bind, so a recycled row never
                    // shows another row's expanded state.
                    rlDetail.setVisibility(View.GONE);
                    // A wxStatus or zfbStatus of 5 turns the collapsed label into a
                    // pending-signing hint. The same test is repeated when collapsing so the label
                    // matches after toggling.
                    if (response.getWxStatus() == 5 || response.getZfbStatus() == 5) {
                        tvDetail.setText("您有一个待签约");
                    } else {
                        tvDetail.setText("查看详情");
                    }
                    // setCompoundDrawables draws a drawable only within bounds it already has, so
                    // bounds are set to the drawable's minimum size before it is attached as the
                    // right-hand arrow.
                    Drawable navDown = getResources().getDrawable(R.drawable.icon_arrow_bottom_more_blue);
                    navDown.setBounds(0, 0, navDown.getMinimumWidth(), navDown.getMinimumHeight());
                    tvDetail.setCompoundDrawables(null, null, navDown, null);
                    // Toggles the panel. Expanding shows it, sets the collapse text and the up
                    // arrow. Collapsing hides it and restores the status-based label with the down
                    // arrow.
                    tvDetail.setOnClickListener(v -> {
                        if (rlDetail.getVisibility() == View.GONE) {
                            rlDetail.setVisibility(View.VISIBLE);
                            tvDetail.setText("收起");
                            Drawable navUp = getResources().getDrawable(R.drawable.icon_arrow_packup);
                            navUp.setBounds(0, 0, navUp.getMinimumWidth(), navUp.getMinimumHeight());
                            tvDetail.setCompoundDrawables(null, null, navUp, null);
                        } else {
                            rlDetail.setVisibility(View.GONE);
                            if (response.getWxStatus() == 5 || response.getZfbStatus() == 5) {
                                tvDetail.setText("您有一个待签约");
                            } else {
                                tvDetail.setText("查看详情");
                            }
                            Drawable navUp = getResources().getDrawable(R.drawable.icon_arrow_bottom_more_blue);
                            navUp.setBounds(0, 0, navUp.getMinimumWidth(), navUp.getMinimumHeight());
                            tvDetail.setCompoundDrawables(null, null, navUp, null);
                        }
                    });
                }

                mTvPassageName.setText(response.getChannelName());//通道名称
                mTvPassagePayType.setText(response.getPayType());//支付方式
                // Defaults for the apply button. Example: a status 0 row for channel 4 matches no
                // branch below that changes the button, so it keeps go_apply in colorPrimary.
                mTvPassageApply.setText(getString(R.string.go_apply));//通道按钮
                mTvPassageApply.setTextColor(getResources().getColor(R.color.colorPrimary));
                mTvPassageRemark.setText(response.getRemark());
                mTvPassageRemark.setTextColor(getResources().getColor(R.color.colorTextPrimary));
                // Logo chosen by channel id. Ids other than 9, 4, 5 and 7 set no image here and
                // keep whatever the layout or reused view holds.
                if (response.getChannelId() == 9) {
                    mIvPassage.setImageResource(R.drawable.icon_passage_huifu);
                } else if (response.getChannelId() == 4) {
                    mIvPassage.setImageResource(R.drawable.icon_passage_wx);
                } else if (response.getChannelId() == 5) {
                    mIvPassage.setImageResource(R.drawable.icon_passage_jd);
                } else if (response.getChannelId() == 7) {
                    mIvPassage.setImageResource(R.drawable.icon_passage_alipay);
                }

                // Channel 9 method texts reset to not-applied in the secondary colour. Only the
                // status 2 channel 9 branch below changes them.
                if (mTvHuifuPayTypeAli != null) {
                    mTvHuifuPayTypeAli.setText(getString(R.string.huifu_pay_type_no_apply));
                    mTvHuifuPayTypeAli.setTextColor(getResources().getColor(R.color.colorTextSecondary));
                }
                if (mTvHuifuPayTypeWx != null) {
                    mTvHuifuPayTypeWx.setText(getString(R.string.huifu_pay_type_no_apply));
                    mTvHuifuPayTypeWx.setTextColor(getResources().getColor(R.color.colorTextSecondary));
                    // Clears the sign background that an earlier wxStatus 5 row may have left on
                    // this reused view.
                    mTvHuifuPayTypeWx.setBackgroundResource(0);
                    // Every channel 9 row gets this listener, but a click does something only when
                    // wxStatus is 5; any other value ignores it.
                    mTvHuifuPayTypeWx.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (response.getWxStatus() == 5) {
                                // An empty sign URL stops here with a toast instead of opening a
                                // dialog with nothing to show.
                                if (TextUtils.isEmpty(response.getWxSignUrl())) {
                                    ToastUtils.showLong("签约链接为空");
                                    return;
                                }
                                AlertDialog dialog = new AlertDialog.Builder(PassageActivity.this).create();
                                // A plain ColorDrawable replaces the window background so the
                                // inflated layout's own shape shows. show() runs before the width
                                // change and setContentView so that the custom view replaces the
                                // content AlertDialog installs when first shown.
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
                                dialog.show();
                                WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                                // Fixed width of 311dp converted to pixels for this screen's
                                // density; the height wraps the content.
                                params.width = DensityUtils.dp2px(PassageActivity.this, 311);
                                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                                dialog.getWindow().setAttributes(params);
                                View view = LayoutInflater.from(PassageActivity.this).inflate(R.layout.dialog_huifu_wx_sign, null);
                                ImageView iv_qrcode = view.findViewById(R.id.iv_qrcode);
                                // The sign URL is loaded by Glide as an image address, not encoded
                                // as a QR code. Memory and disk caching are off so each opening
                                // fetches it afresh. The image is sized to 120dp square.
                                GlideApp.with(iv_qrcode).load(response.getWxSignUrl())
                                        .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                                        .override(DensityUtils.dp2px(PassageActivity.this, 120), DensityUtils.dp2px(PassageActivity.this, 120))
                                        .into(iv_qrcode);
                                view.findViewById(R.id.iv_close_dialog).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                                // Any dismissal, through the close icon or otherwise, reloads the
                                // channel list so a finished signing appears at once.
                                dialog.setOnDismissListener(dialogInterface -> passage());
                                dialog.setContentView(view);
                            }
                        }
                    });
                }

                if (response.getStatus() == 0) {//未申请
                    // Only channel 7 changes anything for status 0. mTvPassageStatus is non-null
                    // here because channel 7 rows always use the huabai layout.
                    if (response.getChannelId() == 7) {
                        mTvPassageApply.setText(getString(R.string.go_update));
                        mTvPassageApply.setTextColor(getResources().getColor(R.color.colorBgBindAlipay));
                        mTvPassageStatus.setText("通道状态：未升级");
                    }
                } else if (response.getStatus() == 1) {//审核中
                    mTvPassageApply.setText(getString(R.string.checking));
                    mTvPassageApply.setTextColor(getResources().getColor(R.color.colorBgBindAlipay));
                    // Null-checked because status 1 can arrive for any channel, and only channel 7
                    // rows have this view.
                    if (mTvPassageStatus != null) {
                        mTvPassageStatus.setText("通道状态：未升级");
                    }
                } else if (response.getStatus() == 3) {//审核失败
                    // Default failure text for all channels. Channel 7 replaces it, and channel 9
                    // does too when zfbStatus is 4, which matches the toast-only click path below.
                    mTvPassageApply.setTextColor(getResources().getColor(R.color.colorBgBindAlipay));
                    mTvPassageApply.setText(getString(R.string.edit_and_reapply));
                    if (response.getChannelId() == 7) {
                        mTvPassageApply.setText("当面付开通失败");
                        mTvPassageStatus.setText("通道状态：未升级");
                    } else if (response.getChannelId() == 9) {
                        if (response.getZfbStatus() == 4) {
                            mTvPassageApply.setText("开通失败");
                        }
                    }
                } else if (response.getStatus() == 2) {//审核通过
                    // The success badge is the one view that only status 2 makes visible; every
                    // other status leaves it hidden from the reset above.
                    if (ivChannelSuccess != null) {
                        ivChannelSuccess.setVisibility(View.VISIBLE);
                    }

                    if (response.getChannelId() == 5) {//京东通道
                        mTvPassageApply.setText(getString(R.string.jd_go_to_sign));
                        mTvPassageApply.setTextColor(getResources().getColor(R.color.colorBgBindAlipay));
                    } else {//非京东通道
                        // Approved channels other than 5 show no button text, except channel 9,
                        // which sets its own applied label just below.
                        mTvPassageApply.setText(getString(R.string.empty));
                        if (response.getChannelId() == 7) {
                            mTvPassageStatus.setText("通道状态：已升级，您已可以使用花呗及花呗分期收款");
                            mTvPassageStatus.setTextColor(getResources().getColor(R.color.colorChannelSuccess));
                        } else if (response.getChannelId() == 9) {
                            mTvPassageApply.setText(getString(R.string.appled));
                            // Per-method texts for an approved channel 9 row. Example: zfbStatus 4
                            // with wxStatus 5 shows the failed text in the alert colour for one.
                            // The wx text gets the sign prompt and background, and a click on it
                            // opens the QR dialog set up above.
                            mTvHuifuPayTypeAli.setTextColor(getResources().getColor(R.color.colorTextSecondary));
                            if (response.getZfbStatus() == 1) {
                                mTvHuifuPayTypeAli.setText(getString(R.string.huifu_pay_type_appled));
                            } else if (response.getZfbStatus() == 4) {
                                mTvHuifuPayTypeAli.setText(getString(R.string.huifu_pay_type_fail));
                                mTvHuifuPayTypeAli.setTextColor(getResources().getColor(R.color.colorBgBindAlipay));
                            } else {
                                mTvHuifuPayTypeAli.setText(getString(R.string.huifu_pay_type_no_apply));
                            }

                            mTvHuifuPayTypeWx.setBackgroundResource(0);
                            mTvHuifuPayTypeWx.setTextColor(getResources().getColor(R.color.colorTextSecondary));
                            if (response.getWxStatus() == 1) {
                                mTvHuifuPayTypeWx.setText(getString(R.string.huifu_pay_type_appled));
                            } else if (response.getWxStatus() == 4) {
                                mTvHuifuPayTypeWx.setText(getString(R.string.huifu_pay_type_fail));
                                mTvHuifuPayTypeWx.setTextColor(getResources().getColor(R.color.colorBgBindAlipay));
                            } else if (response.getWxStatus() == 5) {
                                mTvHuifuPayTypeWx.setText(getString(R.string.huifu_wx_sign));
                                mTvHuifuPayTypeWx.setTextColor(getResources().getColor(R.color.colorPrimary));
                                mTvHuifuPayTypeWx.setBackgroundResource(R.drawable.shape_bg_wx_sign);
                            } else {
                                mTvHuifuPayTypeWx.setText(getString(R.string.huifu_pay_type_no_apply));
                            }
                        }
                    }
                } else if (response.getStatus() == 4) {//待签约
                    // Only channels 4 and 7 have a pending-signing look. Other channels at status
                    // 4 keep the default go_apply button and the server remark.
                    if (response.getChannelId() == 4) {
                        mTvPassageApply.setText(getString(R.string.waiting_wx_sign));
                        mTvPassageApply.setTextColor(getResources().getColor(R.color.colorBgBindAlipay));
                    } else if (response.getChannelId() == 7) {
                        mTvPassageApply.setText("待您签约当面付");
                        mTvPassageApply.setTextColor(getResources().getColor(R.color.colorBgBindAlipay));
                        mTvPassageRemark.setText("请点击“待您签约当面付”按钮完成当面付签约");
                        mTvPassageRemark.setTextColor(getResources().getColor(R.color.colorTextPrimary));
                        if (mTvPassageStatus != null) {
                            mTvPassageStatus.setText("通道状态：未升级");
                        }
                    }
                } else if (response.getStatus() == 5) {//待升级
                    // Status 5 hides the button text and shows the server remark; the apply click
                    // below has no branch for this status.
                    mTvPassageApply.setText(getString(R.string.empty));
                    mTvPassageRemark.setText(response.getRemark());
                    if (mTvPassageStatus != null) {
                        mTvPassageStatus.setText("通道状态：未升级");
                    }
                } else if (response.getStatus() == 6) {//升级优化费率中
                    mTvPassageApply.setText("升级优化费率中");
                    mTvPassageApply.setTextColor(getResources().getColor(R.color.colorBgBindAlipay));
                    mTvPassageRemark.setText("请留意支付宝发送的费率优化短信，完成授权");
                    mTvPassageRemark.setTextColor(getResources().getColor(R.color.colorTextPrimary));
                    if (mTvPassageStatus != null) {
                        mTvPassageStatus.setText("通道状态：未升级");
                    }
                } else if (response.getStatus() == 7) {//待签约花呗分期
                    mTvPassageApply.setText("待您签约花呗分期");
                    mTvPassageApply.setTextColor(getResources().getColor(R.color.colorBgBindAlipay));
                    mTvPassageRemark.setText("已签约当面付，还需签约花呗分期，请留意支付宝签约短信");
                    mTvPassageRemark.setTextColor(getResources().getColor(R.color.colorTextPrimary));
                    if (mTvPassageStatus != null) {
                        mTvPassageStatus.setText("通道状态：未升级");
                    }
                }

                // The click branches again on status and channel id. Combinations not listed, such
                // as status 1, 5, 6 or 7, do nothing.
                mTvPassageApply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SuppressLint("UseCompatLoadingForDrawables")
                    public void onClick(View v) {
                        if (response.getStatus() == 0) {//未申请
                            if (response.getChannelId() == 4) {
                                getWxRegisterInfo(1);
                            } else if (response.getChannelId() == 5) {
                                getCloudPayRegisterInfo();
                            } else if (response.getChannelId() == 7) {//花呗
                                getFaceToFaceRegisterInfo();
                            } else if (response.getChannelId() == 9) {
                                // A first channel 9 application opens HuifuRegisterActivity with
                                // no data. A status 3 reapply first fetches saved data through
                                // getHuifuRegisterInfo.
                                startActivityForResult(new Intent(PassageActivity.this, HuifuRegisterActivity.class), REQUEST_REGISTER);
                            }
                        } else if (response.getStatus() == 3) {//审核失败
                            if (response.getChannelId() == 4) {//微信
                                getWxRegisterInfo(1);
                            } else if (response.getChannelId() == 5) {//云闪付
                                getCloudPayRegisterInfo();
                            } else if (response.getChannelId() == 7) {//当面付
                                getFaceToFaceRegisterInfo();
                            } else if (response.getChannelId() == 9) {//汇付
                                // When zfbStatus is 4, the server's zfbRemark is shown instead of
                                // reopening registration.
                                if (response.getZfbStatus() != 4) {
                                    getHuifuRegisterInfo();
                                } else {
                                    ToastUtils.showLong(response.getZfbRemark());
                                }
                            }
                        } else if (response.getStatus() == 2) {//通过
                            if (response.getChannelId() == 5) {//京东
                                // Channel 5 approved: shows a static dialog whose only action is
                                // closing it; nothing is fetched and the list is not reloaded.
                                final AlertDialog dialog = new AlertDialog.Builder(PassageActivity.this).create();
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
                                dialog.show();
                                View view = LayoutInflater.from(PassageActivity.this).inflate(R.layout.dialog_jd_sign, null);
                                view.findViewById(R.id.iv_close_dialog).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                                dialog.setContentView(view);
                            }
                        } else if (response.getStatus() == 4) {//待签约
                            if (response.getChannelId() == 4) {
                                // Flag 0 fetches the wx registration data only to show the sign QR
                                // dialog, not to open the registration screen.
                                getWxRegisterInfo(0);
                            } else if (response.getChannelId() == 7) {//当面付待签约
                                // An empty confirm URL stops with the same toast used for the wx
                                // sign link.
                                if (TextUtils.isEmpty(response.getConfirmUrl())) {
                                    ToastUtils.showLong("签约链接为空");
                                    return;
                                }
                                AlertDialog dialog = new AlertDialog.Builder(PassageActivity.this).create();
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
                                dialog.show();
                                WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                                params.width = DensityUtils.dp2px(PassageActivity.this, 311);
                                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                                dialog.getWindow().setAttributes(params);
                                View view = LayoutInflater.from(PassageActivity.this).inflate(R.layout.dialog_huabai_sign, null);
                                ImageView iv_qrcode = view.findViewById(R.id.iv_qrcode);
                                // Unlike the channel 9 wx dialog, the confirm URL is encoded here
                                // into a 120dp square QR bitmap, so nothing is loaded over the
                                // network.
                                iv_qrcode.setImageBitmap(QrCodeUtils.generateBitmap(response.getConfirmUrl(), DensityUtils.dp2px(PassageActivity.this, 120), DensityUtils.dp2px(PassageActivity.this, 120)));
                                view.findViewById(R.id.iv_close_dialog).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                                dialog.setContentView(view);
                            }
                        }
                    }
                });
            }
        });
        // Row taps matter only for approved rows: channels 4, 5 and 7 open their info screens, and
        // channel 9 or any other id does nothing.
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerViewAdapter.ViewHolder vh, int position) {
                PassageResponse response = list.get(position);
                if (response.getStatus() == 2) {
                    if (response.getChannelId() == 4) {
                        startActivity(new Intent(PassageActivity.this, WxInfoActivity.class));
                    } else if (response.getChannelId() == 5) {
                        startActivity(new Intent(PassageActivity.this, JdInfoActivity.class));
                    } else if (response.getChannelId() == 7) {
                        startActivity(new Intent(PassageActivity.this, HuabaiInfoActivity.class));
                    }
                }
            }
        });
        // Initial load of the channel list once the adapter and listeners are ready, so the
        // response always has an adapter to notify.
        passage();
        getProvinceData();
    }

    /**
     * Fetches the channel list and replaces the shared list. This is the single reload path for
     * init, pull-to-refresh, the wx sign dialog and returning registrations.
     */
    private void passage() {
        PassageRequest request = new PassageRequest();
        RxRetrofit.getInstance().getService().passageList(request)
                .compose(new RxRetrofit.CommonTransformer<>())
                .subscribe(new BaseObserver<BaseResponse<List<PassageResponse>>>(this) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Turning the spinner on at subscription covers the initial load too, not
                        // just a manual pull.
                        binding.srlRefresh.setRefreshing(true);
                    }

                    @Override
                    public void onNext(BaseResponse<List<PassageResponse>> response) {
                        super.onNext(response);
                        binding.srlRefresh.setRefreshing(false);
                        // A null data field leaves the current rows untouched; an empty list
                        // clears them.
                        if (response.getData() == null) {
                            return;
                        }
                        // Cleared and refilled in place because the adapter holds this exact list
                        // instance.
                        list.clear();
                        list.addAll(response.getData());
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(BaseException e) {
                        super.onError(e);
                        // On error only the spinner stops; the rows from the last successful load
                        // stay visible.
                        binding.srlRefresh.setRefreshing(false);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The back icon's listener was set to this activity in init; tapping it closes the screen.
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    /**
     * Builds the channel 4 sign dialog: a guide text, a locally generated QR code for signUrl, a
     * save button that stores that code as an image, and a close icon.
     */
    private void showWxSignDialog(String signUrl) {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = DensityUtils.dp2px(this, 311);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_wx_sign, null);
        TextView tvGuide = view.findViewById(R.id.tv_guide);
        // Formats wx_sign_text with the logged-in user's phone, so login info and its user info
        // must be present when the dialog opens.
        tvGuide.setText(this.getString(R.string.wx_sign_text, UserUtils.getLoginInfo().getUserInfo().getPhone()));
        TextView tvSaveCode = view.findViewById(R.id.tv_save_code);
        ImageView smallCodeImg = view.findViewById(R.id.iv_qrcode);
        // The sign URL is encoded into a 96dp square QR bitmap; the saved image is a capture of
        // this same view.
        smallCodeImg.setImageBitmap(QrCodeUtils.generateBitmap(signUrl,
                DensityUtils.dp2px(this, 96), DensityUtils.dp2px(this, 96)));
        ImageView ivClose = view.findViewById(R.id.iv_close);
        tvSaveCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxPermissions rxPermissions = new RxPermissions(PassageActivity.this);
                // requestEach emits one result per requested permission, here only
                // WRITE_EXTERNAL_STORAGE. If granted, the code is saved. If denied but askable
                // again, a dialog asks the user to allow it. If denied for good, a dialog asks the
                // user to enable it and retry.
                rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(permission -> {
                    if (permission.granted) {
                        //用户已经同意该权限
                        if (TextUtils.equals(Environment.getExternalStorageState(), Environment.MEDIA_MOUNTED)) {
                            // Captures the QR ImageView, not the whole dialog, into a file named
                            // smallCode.png.
                            ScreenShotUtil.screenShot(PassageActivity.this, smallCodeImg, "smallCode.png");
                        } else {
                            ToastUtils.showShort("未找到存储卡");
                        }
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        //禁止该权限，但没有点击不再提示
                        AlertDialog alertDialog = new AlertDialog.Builder(PassageActivity.this)
                                .setTitle("需要读写手机存储权限,请点击允许授予权限")
                                .setCancelable(false)
                                .setPositiveButton("确定", (dialogInterface, which) -> {
                                }).create();
                        // The prompt cannot be cancelled by back or outside taps; its only button
                        // closes it and does not request the permission again.
                        alertDialog.show();
                    } else {
                        //禁止该权限，不再提示
                        AlertDialog alertDialog = new AlertDialog.Builder(PassageActivity.this)
                                .setTitle("需要读写手机存储权限,请开启权限后重试")
                                .setCancelable(false)
                                .setPositiveButton("确定", (dialogInterface, which) -> {
                                }).create();
                        alertDialog.show();
                    }
                });
            }
        });
        ivClose.setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.setContentView(view);
    }

    /**
     * 获取汇付开户信息
     */
    private void getHuifuRegisterInfo() {
        // Fetches saved channel 9 registration data and opens HuifuRegisterActivity with it. A
        // null data field shows and opens nothing after the loading dialog closes.
        RxRetrofit.getInstance().getService().huifuRegisterInfo(new HuifuRegisterInfoRequest())
                .compose(new RxRetrofit.CommonTransformer<>())
                .subscribe(new BaseObserver<BaseResponse<HuifuRegisterInfoResponse>>(this) {
                    // Loading dialog created when the request subscribes and closed on both
                    // success and error.
                    Dialog dialog;

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        dialog = CommonGrayDialog.createLoadingDialog(PassageActivity.this, "");
                    }

                    @Override
                    public void onNext(BaseResponse<HuifuRegisterInfoResponse> response) {
                        super.onNext(response);
                        CommonGrayDialog.closeDialog(dialog);
                        if (response.getData() != null) {
                            startActivityForResult(new Intent(PassageActivity.this, HuifuRegisterActivity.class)
                                    .putExtra("INTENT_HUIFU_REGISTER_DATA", response.getData()), REQUEST_REGISTER);
                        }
                    }

                    @Override
                    public void onError(BaseException e) {
                        super.onError(e);
                        CommonGrayDialog.closeDialog(dialog);
                    }
                });
    }

    /**
     * 获取花呗开户信息
     */
    private void getFaceToFaceRegisterInfo() {
        // Unlike getHuifuRegisterInfo, HuabaiRegisterActivity opens even when data is null, just
        // without the HUABAI_REGISTER_DATA extra, so a first application starts blank.
        RxRetrofit.getInstance().getService().queryFaceToFacePay(new QueryFaceToFacePayRequest())
                .compose(new RxRetrofit.CommonTransformer<>())
                .subscribe(new BaseObserver<BaseResponse<FaceRegisterRequest>>(this) {
                    Dialog dialog;

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        dialog = CommonGrayDialog.createLoadingDialog(PassageActivity.this, "");
                    }

                    @Override
                    public void onNext(BaseResponse<FaceRegisterRequest> response) {
                        super.onNext(response);
                        CommonGrayDialog.closeDialog(dialog);
                        Intent intent = new Intent(PassageActivity.this, HuabaiRegisterActivity.class);
                        if (response.getData() != null) {
                            intent.putExtra("HUABAI_REGISTER_DATA", response.getData());
                        }
                        startActivityForResult(intent, REQUEST_REGISTER);
                    }

                    @Override
                    public void onError(BaseException e) {
                        super.onError(e);
                        CommonGrayDialog.closeDialog(dialog);
                    }
                });
    }

    /**
     * 获取微信开户资料
     */
    private void getWxRegisterInfo(int flag) {
        // The flag selects the outcome: 1 opens the registration screen, 0 shows the sign dialog,
        // and any other value only closes the loading dialog.
        QueryWxRegisterDataRequest request = new QueryWxRegisterDataRequest();
        RxRetrofit.getInstance().getService().queryWxRegisterData(request)
                .compose(new RxRetrofit.CommonTransformer<>())
                .subscribe(new BaseObserver<BaseResponse<QueryWxResponse>>(this) {
                    Dialog dialog;

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        dialog = CommonGrayDialog.createLoadingDialog(PassageActivity.this, "");
                    }

                    @Override
                    public void onNext(BaseResponse<QueryWxResponse> response) {
                        super.onNext(response);
                        CommonGrayDialog.closeDialog(dialog);
                        QueryWxResponse wxResponse = response.getData();
                        if (flag == 1) {//0：重签   1：首次进入
                            Intent intent = new Intent(PassageActivity.this, WxRegisterTypeActivity.class);
                            if (wxResponse != null && wxResponse.getSubmit() != null) {
                                // Saved data is handed to WxRegisterTypeActivity through its
                                // static request and wxFile fields rather than intent extras.
                                // Files are keyed by fileIndex, so a repeated index keeps the last
                                // file.
                                WxRegisterTypeActivity.request = wxResponse.getSubmit();
                                if (wxResponse.getFileParams() != null) {
                                    WxRegisterTypeActivity.request.setFileList(wxResponse.getFileParams());
                                }
                                for (CloudPayFile file : WxRegisterTypeActivity.request.getFileList()) {
                                    WxRegisterTypeActivity.wxFile.put(file.getFileIndex(), file);
                                }
                            }
                            startActivityForResult(intent, REQUEST_REGISTER);
                        } else if (flag == 0) {
                            // Flag 0 shows the dialog only for a non-empty sign URL; otherwise the
                            // click ends silently after loading.
                            if (wxResponse != null && wxResponse.getSubmit() != null && !TextUtils.isEmpty(wxResponse.getSubmit().getSignUrl())) {
                                showWxSignDialog(wxResponse.getSubmit().getSignUrl());
                            }
                        }
                    }

                    @Override
                    public void onError(BaseException e) {
                        super.onError(e);
                        CommonGrayDialog.closeDialog(dialog);
                    }
                });
    }

    /**
     * 获取云闪付开户资料
     */
    private void getCloudPayRegisterInfo() {
        // Fetches saved channel 5 data and always opens CloudPayRegisterActivity, adding the extra
        // only when data exists. The loading dialog is closed in onNext and again in
        // BaseObserver's onFinish hook.
        QueryCloudPayDataRequest request = new QueryCloudPayDataRequest();
        RxRetrofit.getInstance().getService().queryCloudPayData(request)
                .compose(new RxRetrofit.CommonTransformer<>())
                .subscribe(new BaseObserver<BaseResponse<QueryCloudPayResponse>>(this) {
                    Dialog dialog;

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        dialog = CommonGrayDialog.createLoadingDialog(PassageActivity.this, "");
                    }

                    @Override
                    public void onNext(BaseResponse<QueryCloudPayResponse> response) {
                        super.onNext(response);
                        CommonGrayDialog.closeDialog(dialog);
                        QueryCloudPayResponse cloudPayResponse = response.getData();
                        Intent intent = new Intent(PassageActivity.this, CloudPayRegisterActivity.class);
                        if (cloudPayResponse != null) {
                            intent.putExtra("INTENT_CLOUD_PAY_REGISTER_DATA", cloudPayResponse);
                        }
                        startActivityForResult(intent, REQUEST_REGISTER);
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                        CommonGrayDialog.closeDialog(dialog);
                    }
                });
    }

    /**
     * 获取掌富通开户资料
     */
    private void getZftRegisterData() {
        // The query is keyed by the legal person's phone from the logged-in vendor info, which
        // must be present. Data, when returned, opens ZftRegisterActivity in ZFT_UPDATE mode.
        ZftRegisterQueryRequest request = new ZftRegisterQueryRequest(UserUtils.getLoginInfo().getVendorinfo().getLegalPersonPhone());
        RxRetrofit.getInstance().getService().zftQueryRegister(request)
                .compose(new RxRetrofit.CommonTransformer<>())
                .subscribe(new BaseObserver<BaseResponse<VendorResult>>(PassageActivity.this) {
                    Dialog dialog;

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        dialog = CommonGrayDialog.createLoadingDialog(PassageActivity.this, "");
                    }

                    @Override
                    public void onNext(BaseResponse<VendorResult> response) {
                        super.onNext(response);
                        CommonGrayDialog.closeDialog(dialog);
                        if (response.getData() != null) {
                            startActivityForResult(
                                    new Intent(PassageActivity.this, ZftRegisterActivity.class)
                                            .putExtra("ZFT_REGISTER_DATA", response.getData())
                                            .putExtra("ZFT_REGISTER_TYPE", "ZFT_UPDATE"), REQUEST_REGISTER);
                        }
                    }

                    @Override
                    public void onError(BaseException e) {
                        super.onError(e);
                        CommonGrayDialog.closeDialog(dialog);
                    }
                });
    }

    /**
     * 掌富通跳转二次进件
     */
    private void zftRegisterSecond(int status) {
        // Sends the given status to the server. Any successful response, whatever its string data,
        // opens the signing web page in RegisterWebViewActivity with REQUEST_REGISTER, so a
        // RESULT_OK return reloads the list.
        ZftRegisterSecondRequest request = new ZftRegisterSecondRequest(status);
        RxRetrofit.getInstance().getService().zftRegisterSecond(request)
                .compose(new RxRetrofit.CommonTransformer<>())
                .subscribe(new BaseObserver<BaseResponse<String>>(this) {
                    Dialog dialog;

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        dialog = CommonGrayDialog.createLoadingDialog(PassageActivity.this, "");
                    }

                    @Override
                    public void onNext(BaseResponse<String> response) {
                        super.onNext(response);
                        CommonGrayDialog.closeDialog(dialog);
                        startActivityForResult(new Intent(PassageActivity.this, RegisterWebViewActivity.class)
                                .putExtra("url", "https://www.payportal.example/saleWeb/#/sign"), REQUEST_REGISTER);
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
        // Cancelled or failed registrations return early, so the list is reloaded only after
        // RESULT_OK for REQUEST_REGISTER.
        if (resultCode != RESULT_OK) return;
        if (requestCode == REQUEST_REGISTER) {
            passage();
        }
    }

}
