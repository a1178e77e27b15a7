/*
 * The screen checks the typed amount and asks for the camera permission. Only if it is granted
 * does it start the scanner, with the amount string and the remark as extras. The permission
 * result leads to one of three paths: open the scanner, explain why the camera is needed, or tell
 * the user to enable it in settings.
 */
package com.ellanix.happypay.activity;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.ellanix.happypay.R;
import com.ellanix.happypay.base.BaseActivity;
import com.ellanix.happypay.base.camera.CaptureActivity;
import com.ellanix.happypay.util.ToastUtils;
import com.ellanix.happypay.util.UIUtil;

import io.reactivex.functions.Consumer;

import java.math.BigDecimal;

/**
 * Aggregated collection: the amount in yuan and an optional remark, then the scanner in
 * FROM_ASSEMBLE_COLLECTION mode, which scans the customer's code or shows a QR for it.
 */
public class AssembleCollectionActivity extends BaseActivity {

    private EditText etAmount;
    private EditText etComment;

    @Override
    protected View getContentView() {
        return getLayoutInflater().inflate(R.layout.activity_assemble_collection, null);
    }

    @Override
    protected void initStatusBar() {
        UIUtil.setLightStatusBar(this);
        UIUtil.setStatusBarColor(this, R.color.colorWhite);
    }

    @Override
    protected void init(Intent intent) {
        etAmount = findViewById(R.id.et_amount);
        etComment = findViewById(R.id.et_comment);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_collect).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_collect:
                collect();
                break;
        }
    }

    /**
     * The scanner turns the amount into fen, so it must be a positive number of yuan with at most
     * two decimals.
     */
    private void collect() {
        String amount = etAmount.getText().toString().trim();
        // The pattern accepts forms such as "12", "12.", "12.5", "12.34" and ".5", and rejects
        // "1.234", "-3" and "". The || short-circuits, so BigDecimal only parses strings that
        // matched and cannot throw here. The signum check then rejects zero values such as "0",
        // "0.00" and ".0".
        if (!amount.matches("\\d+(\\.\\d{0,2})?|\\.\\d{1,2}") || new BigDecimal(amount).signum() <= 0) {
            ToastUtils.showShort("请输入正确的收款金额");
            return;
        }
        // requestEach emits one Permission result per requested permission; only CAMERA is asked
        // for, so accept runs once per tap.
        new RxPermissions(this).requestEach(Manifest.permission.CAMERA)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            // The amount goes on as the typed string (for example "12.5"), not
                            // converted. The remark is read when permission is granted, not at the
                            // moment of the tap.
                            startActivity(new Intent(AssembleCollectionActivity.this, CaptureActivity.class)
                                    .putExtra("FROM", "FROM_ASSEMBLE_COLLECTION")
                                    .putExtra("INTENT_ASSEMBLE_AMOUNT", amount)
                                    .putExtra("INTENT_ASSEMBLE_COMMENT", etComment.getText().toString().trim()));
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            new AlertDialog.Builder(AssembleCollectionActivity.this)
                                    .setTitle("扫描需要相机权限,请点击允许授予权限")
                                    .setPositiveButton("确定", (dialog, which) -> {
                                    })
                                    .create().show();
                        } else {
                            // Denied with no rationale allowed, meaning the request will not be
                            // shown again; the user is told to enable the permission elsewhere and
                            // retry. The button only closes the dialog.
                            new AlertDialog.Builder(AssembleCollectionActivity.this)
                                    .setTitle("扫描需要相机权限,请开启权限后重试")
                                    .setPositiveButton("确定", (dialog, which) -> {
                                    })
                                    .create().show();
                        }
                    }
                });
    }
}
