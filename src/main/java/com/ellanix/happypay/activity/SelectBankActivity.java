/*
 * Loads the full bank list once when the screen opens and shows one bank name per row. getAllBank
 * fills the list shared with the adapter and keeps a loading dialog open from subscription until
 * the reply or an error. A tap returns the chosen row's name and id to the caller and closes the
 * screen. The back button finishes without setting a result.
 */
package com.ellanix.happypay.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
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
import com.ellanix.happypay.databinding.RecyclerviewItemBankDataBinding;
import com.ellanix.happypay.model.BankDataResponseBody;
import com.ellanix.happypay.model.BaseResponse;
import com.ellanix.happypay.model.QueryBankRequest;
import com.ellanix.happypay.util.UIUtil;
import com.ellanix.happypay.widget.CommonGrayDialog;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Bank picker: a tap returns INTENT_BANK_NAME (String) and INTENT_BANK_ID (int) with RESULT_OK.
 */
public class SelectBankActivity extends BaseActivity {
    /**
     * Shared with the adapter and refilled in place by getAllBank, so the positions in click
     * callbacks index the same rows that are on screen.
     */
    private List<BankDataResponseBody> list = new ArrayList<>();
    private BaseRecyclerViewAdapter<BankDataResponseBody> adapter;

    @Override
    protected View getContentView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_select_bank, null);
    }

    @Override
    protected void initStatusBar() {
        UIUtil.setLightStatusBar(this);
        UIUtil.setStatusBarColor(this, R.color.colorWhite);
    }

    @Override
    protected void init(Intent intent) {
        findViewById(R.id.iv_back).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title)).setText("选择银行");
        RecyclerView rvBank = findViewById(R.id.rv_bank);
        rvBank.setLayoutManager(new LinearLayoutManager(this));
        rvBank.setAdapter(adapter = new BaseRecyclerViewAdapter<BankDataResponseBody>(this, list, R.layout.recyclerview_item_bank_data) {
            @Override
            protected void setValueForItem(ViewHolder holder, int position) {
                // The row view is bound with the generated view binding each time a row is bound,
                // and no binding is kept per holder.
                RecyclerviewItemBankDataBinding.bind(holder.itemView).tvBankName.setText(list.get(position).getBankName());
            }
        });
        adapter.setOnItemClickListener((holder, position) -> {
            // Both extras come from the same tapped row, and finish follows at once so the result
            // goes back to the caller.
            setResult(RESULT_OK, new Intent().putExtra("INTENT_BANK_NAME", list.get(position).getBankName())
                    .putExtra("INTENT_BANK_ID", list.get(position).getBankId()));
            finish();
        });
        getAllBank();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the back view is handled here; row taps go through the adapter's item listener.
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    private void getAllBank() {
        RxRetrofit.getInstance().getService().getAllBank(new QueryBankRequest())
                .compose(new RxRetrofit.CommonTransformer<>())
                .subscribe(new BaseObserver<BaseResponse<List<BankDataResponseBody>>>(this) {
                    // Opened in onSubscribe and closed on both the success path and the error
                    // path.
                    Dialog dialog;

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        dialog = CommonGrayDialog.createLoadingDialog(SelectBankActivity.this, "");
                    }

                    @Override
                    public void onNext(BaseResponse<List<BankDataResponseBody>> response) {
                        super.onNext(response);
                        CommonGrayDialog.closeDialog(dialog);
                        // The list is cleared before adding, so a repeated load replaces the rows
                        // instead of appending to them; null data leaves the list empty.
                        list.clear();
                        if (response.getData() != null) {
                            list.addAll(response.getData());
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(BaseException e) {
                        super.onError(e);
                        // On error the list keeps what it already held, which is nothing on the
                        // first load, and the request is not retried.
                        CommonGrayDialog.closeDialog(dialog);
                    }
                });
    }
}
