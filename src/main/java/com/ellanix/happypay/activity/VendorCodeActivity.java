/*
 * Lets the user pick a vendor code from a list loaded from the server. Each row shows a type and a
 * short code. Tapping a row returns both to the caller through setResult and closes the picker.
 * The list field is shared by the adapter and the fetch callback, which refills it in place.
 */
package com.ellanix.happypay.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellanix.happypay.R;
import com.ellanix.happypay.adapter.BaseRecyclerViewAdapter;
import com.ellanix.happypay.base.BaseActivity;
import com.ellanix.happypay.base.http.BaseObserver;
import com.ellanix.happypay.base.http.RxRetrofit;
import com.ellanix.happypay.databinding.ActivityVendorCodeBinding;
import com.ellanix.happypay.model.BaseResponse;
import com.ellanix.happypay.model.VendorCodeResponse;
import com.ellanix.happypay.util.UIUtil;
import com.ellanix.happypay.widget.CollectPassDecoration;

import java.util.ArrayList;
import java.util.List;

public class VendorCodeActivity extends BaseActivity {

    private ActivityVendorCodeBinding binding;
    private ImageView ivClose;
    private RecyclerView rvContent;
    /**
     * The adapter holds this same list instance, so it must be changed in place and never
     * reassigned, or the adapter would keep showing the old list.
     */
    private List<VendorCodeResponse> list = new ArrayList<>();
    private BaseRecyclerViewAdapter<VendorCodeResponse> adapter;

    @Override
    protected void initStatusBar() {
        UIUtil.setLightStatusBar(this);
        UIUtil.setStatusBarColor(this, R.color.colorWhite);
    }

    @Override
    protected View getContentView() {
        binding = ActivityVendorCodeBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    protected void init(Intent intent) {
        ivClose = findViewById(R.id.iv_close);
        ivClose.setOnClickListener(this);
        rvContent = findViewById(R.id.rv_content);
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        rvContent.addItemDecoration(new CollectPassDecoration(this, RecyclerView.VERTICAL));
        // Rows show getPropertyValue() as the type and getShortCode() as the code, the same two
        // values a tap hands back.
        rvContent.setAdapter(adapter = new BaseRecyclerViewAdapter<VendorCodeResponse>(this, list, R.layout.recycler_item_vendor_code) {
            @Override
            public void setValueForItem(ViewHolder holder, int position) {
                VendorCodeResponse pair = list.get(position);
                TextView tvType = holder.getViewById(R.id.tv_type);
                tvType.setText(pair.getPropertyValue());
                TextView tvCode = holder.getViewById(R.id.tv_code);
                tvCode.setText(pair.getShortCode());
            }
        });
        // The caller reads the result under INTENT_VENDOR_TYPE and INTENT_VENDOR_CODE with
        // RESULT_OK.
        adapter.setOnItemClickListener((holder, position) -> {
            setResult(RESULT_OK, new Intent().putExtra("INTENT_VENDOR_TYPE", list.get(position).getPropertyValue())
                    .putExtra("INTENT_VENDOR_CODE", list.get(position).getShortCode()));
            finish();
        });
        // The fetch runs after the adapter is assigned, because its callback calls
        // adapter.notifyDataSetChanged().
        vendorCodeList();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_close:
                // Closing does not call setResult, so the caller gets the default RESULT_CANCELED
                // with no data.
                finish();
                break;
        }
    }

    public void vendorCodeList() {
        RxRetrofit.getInstance().getService().vendorCodeList()
                .compose(new RxRetrofit.CommonTransformer<BaseResponse<List<VendorCodeResponse>>>())
                .subscribe(new BaseObserver<BaseResponse<List<VendorCodeResponse>>>(this) {
                    @Override
                    public void onNext(BaseResponse<List<VendorCodeResponse>> response) {
                        super.onNext(response);
                        // Clearing before addAll means a repeated fetch replaces the rows instead
                        // of appending duplicates.
                        list.clear();
                        list.addAll(response.getData());
                        adapter.notifyDataSetChanged();
                    }
                });
    }

}
