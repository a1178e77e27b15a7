/*
 * Collects the second page of a merchant registration form (identity details, settlement account
 * and bank details, and a set of document photos) and submits it all in one request. init fills
 * the fields from the request object and file map in the launching intent, then shows or hides
 * sections by company nature and settlement account type. onClick sends each tap to OCR capture,
 * bank pickers, date pickers, upload dialogs or submission. A photo upload takes two steps:
 * showUploadDialog stores the file name, index and target view in fields, and onActivityResult
 * reads them to upload the photo and record the result in huifuFile. Going back returns the
 * current field text and file map to the caller; submit validates, copies everything into
 * huifuRequest and posts it.
 */
package com.ellanix.happypay.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.huawei.hms.mlplugin.card.bcr.MLBcrCapture;
import com.huawei.hms.mlplugin.card.bcr.MLBcrCaptureConfig;
import com.huawei.hms.mlplugin.card.bcr.MLBcrCaptureFactory;
import com.huawei.hms.mlplugin.card.bcr.MLBcrCaptureResult;
import com.huawei.hms.mlplugin.card.icr.cn.MLCnIcrCapture;
import com.huawei.hms.mlplugin.card.icr.cn.MLCnIcrCaptureConfig;
import com.huawei.hms.mlplugin.card.icr.cn.MLCnIcrCaptureFactory;
import com.huawei.hms.mlplugin.card.icr.cn.MLCnIcrCaptureResult;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.ellanix.happypay.R;
import com.ellanix.happypay.base.BaseActivity;
import com.ellanix.happypay.base.http.BaseException;
import com.ellanix.happypay.base.http.BaseObserver;
import com.ellanix.happypay.base.http.RxRetrofit;
import com.ellanix.happypay.constant.AppConfig;
import com.ellanix.happypay.databinding.ActivityHuifuRegisterNextBinding;
import com.ellanix.happypay.model.AuthCodeRequest;
import com.ellanix.happypay.model.BaseResponse;
import com.ellanix.happypay.model.Event;
import com.ellanix.happypay.model.HuabaiFileInfo;
import com.ellanix.happypay.model.HuifuFile;
import com.ellanix.happypay.model.HuifuRegisterRequest;
import com.ellanix.happypay.model.RateRequest;
import com.ellanix.happypay.util.BigDecimalUtils;
import com.ellanix.happypay.util.DateUtils;
import com.ellanix.happypay.util.DensityUtils;
import com.ellanix.happypay.util.FileUtils;
import com.ellanix.happypay.util.GlideApp;
import com.ellanix.happypay.util.ImageTool;
import com.ellanix.happypay.util.NoSpaceFilter;
import com.ellanix.happypay.util.OnlyChineseFilter;
import com.ellanix.happypay.util.ToastUtils;
import com.ellanix.happypay.util.UIUtil;
import com.ellanix.happypay.util.UserUtils;
import com.ellanix.happypay.widget.ActionSheetDialog;
import com.ellanix.happypay.widget.CommonGrayDialog;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Activity for this registration step. The fields below carry state from the moment an upload slot
 * is chosen to the moment its activity result and upload response arrive.
 */
public class HuifuRegisterNextActivity extends BaseActivity {
    private ActivityHuifuRegisterNextBinding binding;
    /**
     * Request codes that onActivityResult tells apart. Only the two bank codes return early there;
     * every other RESULT_OK result reaches the image compression and upload code.
     */
    private static final int REQUEST_GET_PHOTO_FROM_ALBUM = 243;
    private static final int REQUEST_TAKE_PHOTO = 244;
    private static final int REQUEST_SELECT_BANK = 245;
    private static final int REQUEST_SELECT_SUB_BANK = 246;
    //拍照后的图片路径
    private String photoPath;
    /**
     * Multipart file name for the pending upload, also stored in the HuifuFile record.
     * showUploadDialog sets it, and the upload response handler reads it later, so it always holds
     * the most recently chosen slot.
     */
    private String fileName;
    /**
     * Index of the pending upload slot, sent with the upload and used as the key in huifuFile. For
     * example, tapping the ID face image sets 104, and a successful upload is then stored under
     * key 104.
     */
    private int fileIndex;
    /**
     * View that receives the thumbnail after a successful upload. It is set in onClick just before
     * showUploadDialog.
     */
    private ImageView currentImageView;
    private int bankId = -1;

    /**
     * Request object handed over from the previous screen. Its getters prefill the form, and
     * companyNature, balanceAccountType and balancePattern decide which sections appear and which
     * checks submit runs. Bank selection and submit write back into it.
     */
    private HuifuRegisterRequest huifuRequest;

    @Override
    protected View getContentView() {
        // Assigns binding, which every other method in this class dereferences to reach the views.
        binding = ActivityHuifuRegisterNextBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    protected void initStatusBar() {
        UIUtil.setStatusBarColor(this, R.color.colorWhite);
        UIUtil.setLightStatusBar(this);
    }

    /**
     * Uploaded files keyed by slot index. Re-uploading a slot replaces its entry because keys are
     * unique. Submit checks which slots are present with containsKey and turns the values into the
     * request's file list. The whole map goes back to the caller on back navigation.
     */
    private HashMap<Integer, HuifuFile> huifuFile = new HashMap<>();

    @Override
    protected void init(Intent intent) {
        // The request is read only when the extra exists. The lines below call getters on
        // huifuRequest with no null check, so the launching intent is expected to carry this
        // extra.
        if (intent.getParcelableExtra("INTENT_HUIFU_REGISTER_DATA") != null) {
            huifuRequest = intent.getParcelableExtra("INTENT_HUIFU_REGISTER_DATA");
        }
        if (intent.getSerializableExtra("HUIFU_FILE") != null) {
            // putAll merges the passed map into the existing field instance instead of replacing
            // it. The cast is unchecked because the extra comes back as a plain Serializable.
            huifuFile.putAll((HashMap<? extends Integer, ? extends HuifuFile>) intent.getSerializableExtra("HUIFU_FILE"));
        }

        // Every clickable view uses the activity as its listener, so all taps go through the
        // single switch in onClick.
        binding.ivOcrIdLegal.setOnClickListener(this);
        binding.ivOcrIdJiesuan.setOnClickListener(this);
        binding.ivOcrBank.setOnClickListener(this);
        binding.ivOtherIdcardFace.setOnClickListener(this);
        binding.tvReuploadOtherIdcardFace.setOnClickListener(this);
        binding.ivOtherIdcardBack.setOnClickListener(this);
        binding.tvReuploadOtherIdcardBack.setOnClickListener(this);
        binding.tvGetAuthCode.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);
        binding.tvReuploadIdcardFace.setOnClickListener(this);
        binding.tvReuploadIdcardBack.setOnClickListener(this);
        binding.tvReuploadBankCardFace.setOnClickListener(this);
        binding.tvReuploadBankCardBack.setOnClickListener(this);

        // Filters are attached before setText here, and an EditText runs setText input through its
        // filters, so the prefilled name is subject to the same rules as typed text.
        binding.etLegalPersonName.setFilters(new InputFilter[]{new NoSpaceFilter(), new OnlyChineseFilter()});
        binding.etLegalPersonName.setText(huifuRequest.getLpIdName());
        binding.etLegalPersonPhone.setText(huifuRequest.getPhone());
        binding.etLegalPersonIdcard.setFilters(new InputFilter[]{new NoSpaceFilter()});
        binding.etLegalPersonIdcard.setText(huifuRequest.getLpIdNo());
        binding.tvIdcardStartDate.setText(huifuRequest.getLpIdBeginDate());
        binding.tvIdcardStartDate.setOnClickListener(this);
        binding.tvIdcardEndDate.setText(huifuRequest.getLpIdEndDate());
        binding.tvIdcardEndDate.setOnClickListener(this);
        binding.etJiesuanrenName.setText(huifuRequest.getBalanceIdName());
        binding.etJiesuanrenName.setFilters(new InputFilter[]{new OnlyChineseFilter(), new NoSpaceFilter()});
        binding.etJiesuanrenIdcard.setText(huifuRequest.getBalanceIdNo());
        binding.tvJiesuanrenIdcardStartDate.setText(huifuRequest.getBalanceIdBeginDate());
        binding.tvJiesuanrenIdcardEndDate.setText(huifuRequest.getBalanceIdEndDate());
        binding.tvJiesuanrenIdcardStartDate.setOnClickListener(this);
        binding.tvJiesuanrenIdcardEndDate.setOnClickListener(this);
        binding.etBankCardNo.setText(huifuRequest.getBalanceAccountNo());
        binding.tvBankName.setOnClickListener(this);
        binding.tvBankName.setText(huifuRequest.getBalanceBank());
        binding.tvSubBankName.setOnClickListener(this);
        binding.tvSubBankName.setText(huifuRequest.getBalanceSubbankName());
        binding.ivIdcardFace.setOnClickListener(this);
        binding.ivIdcardBack.setOnClickListener(this);
        binding.ivBankCardFace.setOnClickListener(this);
        binding.ivBankCardBack.setOnClickListener(this);
        binding.ivEnterpriseBank.setOnClickListener(this);
        binding.tvReuploadEnterpriseBank.setOnClickListener(this);
        binding.tvSubmit.setOnClickListener(this);
        binding.tvProtocol.setOnClickListener(this);
        binding.ivLegalpersonHandIdcard.setOnClickListener(this);
        binding.tvReuploadLegalpersonHandIdcard.setOnClickListener(this);
        binding.tvLegalpersonHandSample.setOnClickListener(this);
        binding.ivOtherAuth.setOnClickListener(this);
        binding.tvReuploadOtherAuth.setOnClickListener(this);
        binding.tvOtherAuthSample.setOnClickListener(this);

        // The agreement row appears only when balancePattern is 1. Submit requires the agreement
        // checkbox under the same condition, so the two checks must change together.
        if (huifuRequest.getBalancePattern() == 1) {
            binding.llHuifuProtocol.setVisibility(View.VISIBLE);
        } else {
            binding.llHuifuProtocol.setVisibility(View.GONE);
        }

        // Restores thumbnails for files uploaded on an earlier visit. Slots 120 and 121 load only
        // under the same company nature or account type that makes their sections visible in the
        // switches below.
        for (HuifuFile file : huifuFile.values()) {
            if (file.getFileIndex() == 104) {
                loadImg(file.getSmallShowUrl(), binding.ivIdcardFace);
            } else if (file.getFileIndex() == 105) {
                loadImg(file.getSmallShowUrl(), binding.ivIdcardBack);
            } else if (file.getFileIndex() == 108) {
                loadImg(file.getSmallShowUrl(), binding.ivBankCardFace);
            } else if (file.getFileIndex() == 109) {
                loadImg(file.getSmallShowUrl(), binding.ivBankCardBack);
            } else if (file.getFileIndex() == 106) {
                loadImg(file.getSmallShowUrl(), binding.ivOtherIdcardFace);
            } else if (file.getFileIndex() == 107) {
                loadImg(file.getSmallShowUrl(), binding.ivOtherIdcardBack);
            } else if (file.getFileIndex() == 113) {
                loadImg(file.getSmallShowUrl(), binding.ivEnterpriseBank);
            } else if (file.getFileIndex() == 120) {
                if (huifuRequest.getCompanyNature() == 2 || huifuRequest.getCompanyNature() == 3) {
                    loadImg(file.getSmallShowUrl(), binding.ivLegalpersonHandIdcard);
                }
            } else if (file.getFileIndex() == 121) {
                if (huifuRequest.getBalanceAccountType() == 3) {
                    loadImg(file.getSmallShowUrl(), binding.ivOtherAuth);
                }
            }
        }

        // Company nature 1 and 2 use legal-person labels and show the account licence section.
        // Nature 2 also shows the hand-held ID section. Nature 3, the natural-person case,
        // relabels every identity field, hides the licence section and shows the hand-held ID
        // section. Any other value keeps the layout's defaults.
        switch (huifuRequest.getCompanyNature()) {
            case 1: {
                binding.tvNameTitle.setText("法人姓名");
                binding.etLegalPersonName.setHint("请确认法人姓名");
                binding.tvPhoneTitle.setText("法人手机");
                binding.etLegalPersonPhone.setHint("请输入法人手机号");
                binding.tvIdcardTitle.setText("法人身份证");
                binding.etLegalPersonIdcard.setHint("请输入法人身份证号");
                binding.tvUploadIdcardFaceTitle.setText("法人身份证头像面");
                binding.tvUploadIdcardBackTitle.setText("法人身份证国徽面");
                binding.llEnterpreseBank.setVisibility(View.VISIBLE);
                binding.llUploadLegalpersonHandIdcard.setVisibility(View.GONE);
                binding.dividerLegalpersonHandIdcard.setVisibility(View.GONE);
                break;
            }
            case 2: {
                binding.tvNameTitle.setText("法人姓名");
                binding.etLegalPersonName.setHint("请确认法人姓名");
                binding.tvPhoneTitle.setText("法人手机");
                binding.etLegalPersonPhone.setHint("请输入法人手机号");
                binding.tvIdcardTitle.setText("法人身份证");
                binding.etLegalPersonIdcard.setHint("请输入法人身份证号");
                binding.tvUploadIdcardFaceTitle.setText("法人身份证头像面");
                binding.tvUploadIdcardBackTitle.setText("法人身份证国徽面");
                binding.llEnterpreseBank.setVisibility(View.VISIBLE);
                binding.llUploadLegalpersonHandIdcard.setVisibility(View.VISIBLE);
                binding.dividerLegalpersonHandIdcard.setVisibility(View.VISIBLE);
                break;
            }
            case 3: {
                //自然人
                binding.tvNameTitle.setText("自然人姓名");
                binding.etLegalPersonName.setHint("请确认自然人姓名");
                binding.tvPhoneTitle.setText("自然人手机");
                binding.etLegalPersonPhone.setHint("请输入自然人手机号");
                binding.tvIdcardTitle.setText("自然人身份证");
                binding.etLegalPersonIdcard.setHint("请输入自然人身份证号");
                binding.tvUploadIdcardFaceTitle.setText("自然人身份证头像面");
                binding.tvUploadIdcardBackTitle.setText("自然人身份证国徽面");
                binding.llEnterpreseBank.setVisibility(View.GONE);
                binding.llUploadLegalpersonHandIdcard.setVisibility(View.VISIBLE);
                binding.dividerLegalpersonHandIdcard.setVisibility(View.VISIBLE);
                break;
            }

        }

        // Type 0 shows only the bank-card photo rows. Type 1 hides bank-card photos and relabels
        // the account number for a licence account. Type 3 shows everything: settler identity
        // fields, settler ID photos, bank-card photos and the authorisation upload. Submit's
        // checks follow these same visibility rules.
        switch (huifuRequest.getBalanceAccountType()) {
            //结算账户类型(1-对公结算户,0-个人储蓄卡,3-非法人结算账户)
            case 0: {
                //0-个人储蓄卡
                binding.tvTitleBankNumber.setText("结算银行卡号");
                binding.etBankCardNo.setHint("请输入银行卡号");
                binding.llJiesuanrenInfo.setVisibility(View.GONE);
                binding.llOtherIdcardFace.setVisibility(View.GONE);
                binding.dividerOtherIdcardFace.setVisibility(View.GONE);
                binding.llOtherIdcardBack.setVisibility(View.GONE);
                binding.dividerOtherIdcardBack.setVisibility(View.GONE);
                binding.tvEnterpriseBankTitle.setText("开户许可证\n(可传银行卡)");
                binding.llBankFace.setVisibility(View.VISIBLE);
                binding.dividerBankFace.setVisibility(View.VISIBLE);
                binding.llBankBack.setVisibility(View.VISIBLE);
                binding.dividerBankBack.setVisibility(View.VISIBLE);
                binding.llUploadOtherAuth.setVisibility(View.GONE);
                binding.dividerOtherAuth.setVisibility(View.GONE);
                break;
            }
            case 1: {//1-对公
                binding.tvTitleBankNumber.setText("对公结算账户");
                binding.etBankCardNo.setHint("请输入开户许可证账号");
                binding.llJiesuanrenInfo.setVisibility(View.GONE);
                binding.llOtherIdcardFace.setVisibility(View.GONE);
                binding.dividerOtherIdcardFace.setVisibility(View.GONE);
                binding.llOtherIdcardBack.setVisibility(View.GONE);
                binding.dividerOtherIdcardBack.setVisibility(View.GONE);
                binding.tvEnterpriseBankTitle.setText("开户许可证");
                binding.llBankFace.setVisibility(View.GONE);
                binding.dividerBankFace.setVisibility(View.GONE);
                binding.llBankBack.setVisibility(View.GONE);
                binding.dividerBankBack.setVisibility(View.GONE);
                binding.llUploadOtherAuth.setVisibility(View.GONE);
                binding.dividerOtherAuth.setVisibility(View.GONE);
                break;
            }
            case 3: {//3-非法人
                binding.tvTitleBankNumber.setText("结算银行卡号");
                binding.etBankCardNo.setHint("请输入银行卡号");
                binding.llJiesuanrenInfo.setVisibility(View.VISIBLE);
                binding.llOtherIdcardFace.setVisibility(View.VISIBLE);
                binding.dividerOtherIdcardFace.setVisibility(View.VISIBLE);
                binding.llOtherIdcardBack.setVisibility(View.VISIBLE);
                binding.dividerOtherIdcardBack.setVisibility(View.VISIBLE);
                binding.tvEnterpriseBankTitle.setText("开户许可证\n(可传银行卡)");
                binding.llBankFace.setVisibility(View.VISIBLE);
                binding.dividerBankFace.setVisibility(View.VISIBLE);
                binding.llBankBack.setVisibility(View.VISIBLE);
                binding.dividerBankBack.setVisibility(View.VISIBLE);
                binding.llUploadOtherAuth.setVisibility(View.VISIBLE);
                binding.dividerOtherAuth.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    /**
     * Saves the slot's name and index in fields before showing the sheet, because the chosen path
     * ends in onActivityResult, which can only learn the slot from these fields. The album item
     * asks for storage permission and then opens the system picker; the camera item delegates to
     * requestCameraPermission.
     */
    private void showUploadDialog(String fileName, int fileIndex) {
        this.fileName = fileName;
        this.fileIndex = fileIndex;
        new ActionSheetDialog(HuifuRegisterNextActivity.this).builder()
                .setCanceledOnTouchOutside(true)
                .setTitle("请选择上传方式")
                .setCanceledOnTouchOutside(false)
                .addSheetItem("相册", ActionSheetDialog.SheetItemColor.Black,
                        i -> {
                            //从相册获取照片
                            new RxPermissions(HuifuRegisterNextActivity.this)
                                    .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .subscribe(permission -> {
                                        // requestEach emits one result for the permission. A grant
                                        // opens the picker. A denial that still allows asking
                                        // again shows one message; a permanent denial shows
                                        // another asking the user to enable it in settings.
                                        // Neither dialog button does anything beyond closing.
                                        if (permission.granted) {//权限开启
                                            Intent intent = new Intent(Intent.ACTION_PICK);
                                            intent.setType("image/*");
                                            // The picked image comes back as a content URI in
                                            // onActivityResult, which turns it into a file path
                                            // before compressing and uploading it.
                                            startActivityForResult(intent, REQUEST_GET_PHOTO_FROM_ALBUM);
                                        } else if (permission.shouldShowRequestPermissionRationale) {
                                            //一次拒绝授权
                                            AlertDialog alertDialog = new AlertDialog.Builder(HuifuRegisterNextActivity.this).setTitle("需要读写手机存储权限,请点击允许授予权限")
                                                    .setCancelable(false)
                                                    .setPositiveButton("确定", (dialog, which) -> {

                                                    })
                                                    .create();
                                            alertDialog.show();
                                        } else {
                                            //拒绝授权并且勾选了不再提醒
                                            AlertDialog alertDialog = new AlertDialog.Builder(HuifuRegisterNextActivity.this).setTitle("需要读写手机存储权限,请开启权限后重试")
                                                    .setCancelable(false)
                                                    .setPositiveButton("确定", (dialog, which) -> {

                                                    })
                                                    .create();
                                            alertDialog.show();
                                        }//拒绝权限
                                    });
                        })
                .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Black,
                        i -> requestCameraPermission(fileName))
                .show();
    }

    /**
     * After the camera permission is granted, this builds a target file in the app's image cache
     * directory named after the slot, so retaking a photo for the same slot overwrites the earlier
     * capture. The camera writes straight to that file, and onActivityResult finds it through
     * photoPath.
     */
    private void requestCameraPermission(String fileName) {
        new RxPermissions(HuifuRegisterNextActivity.this)
                .requestEach(Manifest.permission.CAMERA)
                .subscribe(permission -> {
                    if (permission.granted) {//权限开启
                        // 转到拍照
                        if (!FileUtils.existSDCard()) {
                            ToastUtils.showShort("未检测到存储卡");
                            return;
                        }

                        File photoFile = new File(AppConfig.ELLANIX_EXTERNAL_CACHE_PATH_IMG, fileName + ".jpg");
                        if (!photoFile.exists()) {
                            // The directory is created only when the file does not yet exist; the
                            // camera app creates the file itself.
                            photoFile.getParentFile().mkdirs();
                        }
                        // Kept in a field because a capture that uses EXTRA_OUTPUT returns no path
                        // in its result intent, so onActivityResult has only this field to locate
                        // the image.
                        photoPath = photoFile.getAbsolutePath();
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // Below API 23 a plain file URI is handed to the camera. From 23 on, a
                        // content URI comes from FileProvider with the "happyPayProvider"
                        // authority, which must match a provider declared in the manifest. The
                        // read-grant flag lets the camera app access that URI.
                        if (Build.VERSION.SDK_INT < 23) {
                            // 从文件中创建uri
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(photoPath)));
                        } else {
                            // 使用共享文件的形式
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(HuifuRegisterNextActivity.this, "happyPayProvider", new File(photoPath)));
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        }
                        startActivityForResult(intent, REQUEST_TAKE_PHOTO);

                    } else if (permission.shouldShowRequestPermissionRationale) {
                        //一次拒绝授权
                        AlertDialog alertDialog = new AlertDialog.Builder(HuifuRegisterNextActivity.this).setTitle("拍照上传需要相机权限,请点击允许授予权限")
                                .setPositiveButton("确定", (dialog, which) -> {

                                })
                                .create();
                        alertDialog.show();
                    } else {
                        //拒绝授权并且勾选了不再提醒
                        AlertDialog alertDialog = new AlertDialog.Builder(HuifuRegisterNextActivity.this).setTitle("拍照上传需要相机权限,请开启权限后重试")
                                .setPositiveButton("确定", (dialog, which) -> {

                                })
                                .create();
                        alertDialog.show();
                    }

                });

    }

    @Override
    public void onBackPressed() {
        // Sends the current text of every form field plus the file map back to the caller, so the
        // previous screen can restore them if the user returns here. The iv_back case in onClick
        // builds the same extras with the same keys, so the two lists must be kept identical.
        setResult(RESULT_OK, new Intent()
                .putExtra("lpIdName", binding.etLegalPersonName.getText().toString())
                .putExtra("phone", binding.etLegalPersonPhone.getText().toString())
                .putExtra("lpIdNo", binding.etLegalPersonIdcard.getText().toString())
                .putExtra("lpIdBeginDate", binding.tvIdcardStartDate.getText().toString())
                .putExtra("lpIdEndDate", binding.tvIdcardEndDate.getText().toString())
                .putExtra("balanceIdName", binding.etJiesuanrenName.getText().toString())
                .putExtra("balanceIdNo", binding.etJiesuanrenIdcard.getText().toString())
                .putExtra("balanceIdBeginDate", binding.tvJiesuanrenIdcardStartDate.getText().toString())
                .putExtra("balanceIdEndDate", binding.tvJiesuanrenIdcardEndDate.getText().toString())
                .putExtra("balanceAccountNo", binding.etBankCardNo.getText().toString())
                .putExtra("balanceBank", binding.tvBankName.getText().toString())
                .putExtra("balanceSubbankName", binding.tvSubBankName.getText().toString())
                .putExtra("HUIFU_FILE", huifuFile));
        // setResult comes before the superclass call so the result is attached before the default
        // back handling finishes the activity.
        super.onBackPressed();
    }

    /**
     * Adapter for the ID-card OCR capture. It keeps the view that started the capture and passes
     * it to success, so one subclass can tell which OCR button was tapped. onSuccess forwards to
     * success, which is empty here and is overridden in onClick.
     */
    public static class CallBack implements MLCnIcrCapture.CallBack {
        private View v;

        public CallBack(View view) {
            v = view;
        }

        @Override
        public void onSuccess(MLCnIcrCaptureResult mlCnIcrCaptureResult) {
            success(mlCnIcrCaptureResult, v);
        }

        public void success(MLCnIcrCaptureResult mlCnIcrCaptureResult, View view) {

        }

        @Override
        public void onFailure(int retCode, Bitmap bitmap) {
            // Recognition failure shows the return code in a long toast; the bitmap is not used.
            ToastUtils.showLong("errorCode:  " + retCode + "  识别异常");
        }

        @Override
        public void onDenied() {
            ToastUtils.showLong("相机异常");
        }

        @Override
        public void onCanceled() {

        }

    }

    /**
     * Requests the camera permission, then starts ID-card capture with setFront(isFont) selecting
     * the card side. The only call shown passes true. The denial branches repeat the two-message
     * pattern used by the upload dialog.
     */
    private void startCaptureActivity(MLCnIcrCapture.CallBack callBack, boolean isFont) {
        RxPermissions rxPermissions = new RxPermissions(HuifuRegisterNextActivity.this);
        rxPermissions.requestEach(Manifest.permission.CAMERA)
                .subscribe(permission -> {
                    if (permission.granted) {//权限开启
                        MLCnIcrCaptureConfig.Factory icrConfigFactory = new MLCnIcrCaptureConfig.Factory();
                        MLCnIcrCaptureConfig config = icrConfigFactory.setFront(isFont).create();
                        MLCnIcrCapture mlCnIcrCapture = MLCnIcrCaptureFactory.getInstance().getIcrCapture(config);
                        mlCnIcrCapture.capture(callBack, HuifuRegisterNextActivity.this);
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        //一次拒绝授权
                        AlertDialog alertDialog = new AlertDialog.Builder(HuifuRegisterNextActivity.this).setTitle("需要相机权限,请点击允许授予权限")
                                .setCancelable(false)
                                .setPositiveButton("确定", (dialog, which) -> {

                                })
                                .create();
                        alertDialog.show();
                    } else {
                        //拒绝授权并且勾选了不再提醒
                        AlertDialog alertDialog = new AlertDialog.Builder(HuifuRegisterNextActivity.this).setTitle("需要相机权限,请开启权限后重试")
                                .setCancelable(false)
                                .setPositiveButton("确定", (dialog, which) -> {

                                })
                                .create();
                        alertDialog.show();
                    }

                });
    }

    /**
     * Overload for bank-card capture, chosen by the callback's type. It follows the same
     * permission flow and then calls captureFrame with the configured result type and orientation.
     */
    private void startCaptureActivity(MLBcrCapture.Callback callback) {
        RxPermissions rxPermissions = new RxPermissions(HuifuRegisterNextActivity.this);
        rxPermissions.requestEach(Manifest.permission.CAMERA)
                .subscribe(permission -> {
                    if (permission.granted) {//权限开启
                        MLBcrCaptureConfig config = new MLBcrCaptureConfig.Factory()
                                .setResultType(1)
                                .setOrientation(0)
                                .create();
                        MLBcrCapture bcrCapture = MLBcrCaptureFactory.getInstance().getBcrCapture(config);
                        bcrCapture.captureFrame(HuifuRegisterNextActivity.this, callback);
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        //一次拒绝授权
                        AlertDialog alertDialog = new AlertDialog.Builder(HuifuRegisterNextActivity.this).setTitle("需要相机权限,请点击允许授予权限")
                                .setCancelable(false)
                                .setPositiveButton("确定", (dialog, which) -> {

                                })
                                .create();
                        alertDialog.show();
                    } else {
                        //拒绝授权并且勾选了不再提醒
                        AlertDialog alertDialog = new AlertDialog.Builder(HuifuRegisterNextActivity.this).setTitle("需要相机权限,请开启权限后重试")
                                .setCancelable(false)
                                .setPositiveButton("确定", (dialog, which) -> {

                                })
                                .create();
                        alertDialog.show();
                    }

                });
    }

    /**
     * Bank-card recognition result handler. On success it overwrites the account number field with
     * the recognised number. Cancel does nothing, and failure and denial show toasts.
     */
    private MLBcrCapture.Callback bankCallback = new MLBcrCapture.Callback() {
        @Override
        public void onSuccess(MLBcrCaptureResult bankCardResult) {
            String number = bankCardResult.getNumber();
            binding.etBankCardNo.setText(number);
        }

        @Override
        public void onCanceled() {

        }

        @Override
        public void onFailure(int retCode, Bitmap bitmap) {
            ToastUtils.showLong("errorCode:  " + retCode + "  识别异常");
        }

        @Override
        public void onDenied() {
            ToastUtils.showLong("相机异常");
        }
    };

    /**
     * Each case handles one view id. An upload slot's image and its re-upload text share one case,
     * so both set the same target view, file name and index.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back: {
                // Same result extras as onBackPressed, but this finishes directly instead of going
                // through the back-press handling.
                setResult(RESULT_OK, new Intent()
                        .putExtra("lpIdName", binding.etLegalPersonName.getText().toString())
                        .putExtra("phone", binding.etLegalPersonPhone.getText().toString())
                        .putExtra("lpIdNo", binding.etLegalPersonIdcard.getText().toString())
                        .putExtra("lpIdBeginDate", binding.tvIdcardStartDate.getText().toString())
                        .putExtra("lpIdEndDate", binding.tvIdcardEndDate.getText().toString())
                        .putExtra("balanceIdName", binding.etJiesuanrenName.getText().toString())
                        .putExtra("balanceIdNo", binding.etJiesuanrenIdcard.getText().toString())
                        .putExtra("balanceIdBeginDate", binding.tvJiesuanrenIdcardStartDate.getText().toString())
                        .putExtra("balanceIdEndDate", binding.tvJiesuanrenIdcardEndDate.getText().toString())
                        .putExtra("balanceAccountNo", binding.etBankCardNo.getText().toString())
                        .putExtra("balanceBank", binding.tvBankName.getText().toString())
                        .putExtra("balanceSubbankName", binding.tvSubBankName.getText().toString())
                        .putExtra("HUIFU_FILE", huifuFile));
                finish();
                break;
            }
            case R.id.tv_protocol: {
                // The agreement page needs the current rate in its URL, so a tap first fetches the
                // rate; getRate opens the page once the response arrives.
                getRate();
                break;
            }
            case R.id.iv_ocr_id_legal:
            case R.id.iv_ocr_id_jiesuan: {
                // One anonymous CallBack serves both OCR buttons: the view id passed back decides
                // whether the recognised ID number fills the legal-person field or the settler
                // field.
                startCaptureActivity(new CallBack(v) {
                    @Override
                    public void success(MLCnIcrCaptureResult mlCnIcrCaptureResult, View view) {
                        super.success(mlCnIcrCaptureResult, view);
                        String idNo = mlCnIcrCaptureResult.idNum;//身份证号
                        if (view.getId() == R.id.iv_ocr_id_legal) {
                            binding.etLegalPersonIdcard.setText(idNo);
                        } else if (view.getId() == R.id.iv_ocr_id_jiesuan) {
                            binding.etJiesuanrenIdcard.setText(idNo);
                        }
                    }
                }, true);
                break;
            }
            case R.id.iv_ocr_bank: {
                startCaptureActivity(bankCallback);
                break;
            }
            case R.id.tv_sub_bank_name: {
                // A sub-bank can be chosen only after a bank: both the shown bank name and the
                // stored bank id must be non-empty. The id is stored as a string, so it is parsed
                // back to an Integer for the picker.
                if (TextUtils.isEmpty(binding.tvBankName.getText().toString()) || TextUtils.isEmpty(huifuRequest.getBankId())) {
                    ToastUtils.showShort("请先选择银行");
                    return;
                }
                Intent intent = new Intent(HuifuRegisterNextActivity.this, SelectSubBankActivity.class);
                intent.putExtra("INTENT_BANK_ID", Integer.valueOf(huifuRequest.getBankId()));
                startActivityForResult(intent, REQUEST_SELECT_SUB_BANK);
                break;
            }
            case R.id.tv_bank_name: {
                Intent intent = new Intent(HuifuRegisterNextActivity.this, SelectBankActivity.class);
                startActivityForResult(intent, REQUEST_SELECT_BANK);
                break;
            }
            case R.id.tv_get_auth_code: {
                // Builds the verification-code request from the typed phone number, the logged-in
                // vendor's id and the fixed code "160", then passes the send button along with it.
                AuthCodeRequest authCodeRequest = new AuthCodeRequest(binding.etLegalPersonPhone.getText().toString(), UserUtils.getLoginInfo().getVendorinfo().getId(), "160");
                getAuthCode(authCodeRequest, binding.tvGetAuthCode);
                break;
            }
            case R.id.tv_idcard_start_date: {
                hideKeyboard(binding.tvIdcardStartDate);
                // The picker writes dates as yyyy-MM-dd, for example 2021-03-09. Submit passes
                // strings in this form to DateUtils.compareDate, so all four date fields must keep
                // this format.
                TimePickerView pickerView = new TimePickerBuilder(HuifuRegisterNextActivity.this, (date, v1) -> {
                    binding.tvIdcardStartDate.setText(DateUtils.dateFormat2String(date, "yyyy-MM-dd"));

                }).build();
                pickerView.show();
                break;
            }
            case R.id.tv_idcard_end_date: {
                hideKeyboard(binding.tvIdcardEndDate);
                TimePickerView pickerView = new TimePickerBuilder(HuifuRegisterNextActivity.this, (date, v1) -> {
                    binding.tvIdcardEndDate.setText(DateUtils.dateFormat2String(date, "yyyy-MM-dd"));
                }).build();
                pickerView.show();
                break;
            }
            case R.id.tv_jiesuanren_idcard_start_date: {
                hideKeyboard(binding.tvJiesuanrenIdcardStartDate);
                TimePickerView pickerView = new TimePickerBuilder(HuifuRegisterNextActivity.this, (date, v1) -> binding.tvJiesuanrenIdcardStartDate.setText(DateUtils.dateFormat2String(date, "yyyy-MM-dd"))).build();
                pickerView.show();
                break;
            }
            case R.id.tv_jiesuanren_idcard_end_date: {
                hideKeyboard(binding.tvIdcardEndDate);
                TimePickerView pickerView = new TimePickerBuilder(HuifuRegisterNextActivity.this, (date, v1) -> binding.tvJiesuanrenIdcardEndDate.setText(DateUtils.dateFormat2String(date, "yyyy-MM-dd"))).build();
                pickerView.show();
                break;
            }
            case R.id.tv_reupload_idcard_face:
            case R.id.iv_idcard_face: {
                // Each upload slot follows the same pattern: set the view that shows the
                // thumbnail, then open the dialog with the file name and index. Here index 104
                // goes with the ID face image, the same pairing init uses to restore it.
                currentImageView = binding.ivIdcardFace;
                showUploadDialog("legal_id_card_front.jpg", 104);
                break;
            }
            case R.id.tv_reupload_idcard_back:
            case R.id.iv_idcard_back: {
                currentImageView = binding.ivIdcardBack;
                showUploadDialog("legal_id_card_back.jpg", 105);
                break;
            }

            case R.id.tv_reupload_other_idcard_face:
            case R.id.iv_other_idcard_face: {
                currentImageView = binding.ivOtherIdcardFace;
                showUploadDialog("other_idcard_face.jpg", 106);
                break;
            }

            case R.id.tv_reupload_other_idcard_back:
            case R.id.iv_other_idcard_back: {
                currentImageView = binding.ivOtherIdcardBack;
                showUploadDialog("other_idcard_back.jpg", 107);
                break;
            }

            case R.id.tv_reupload_bank_card_face:
            case R.id.iv_bank_card_face: {
                currentImageView = binding.ivBankCardFace;
                showUploadDialog("settle_bank_card_front.jpg", 108);
                break;
            }
            case R.id.tv_reupload_bank_card_back:
            case R.id.iv_bank_card_back: {
                currentImageView = binding.ivBankCardBack;
                showUploadDialog("settle_bank_card_back.jpg", 109);
                break;
            }
            case R.id.tv_reupload_enterprise_bank:
            case R.id.iv_enterprise_bank: {
                currentImageView = binding.ivEnterpriseBank;
                showUploadDialog("account_auth.jpg", 113);
                break;
            }
            case R.id.tv_reupload_legalperson_hand_idcard:
            case R.id.iv_legalperson_hand_idcard: {
                currentImageView = binding.ivLegalpersonHandIdcard;
                showUploadDialog("legalperson_hand_idcard.jpg", 120);
                break;
            }
            case R.id.tv_reupload_other_auth:
            case R.id.iv_other_auth: {
                currentImageView = binding.ivOtherAuth;
                showUploadDialog("other_auth.jpg", 121);
                break;
            }
            case R.id.tv_legalperson_hand_sample: {
                //手持身份证示例
                AlertDialog dialog = new AlertDialog.Builder(this).create();
                dialog.show();
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
                View view = LayoutInflater.from(this).inflate(R.layout.dialog_sample, null);
                ((ImageView) view.findViewById(R.id.iv_img)).setImageResource(R.drawable.bg_legalperson_hand_idcard_sample);
                view.findViewById(R.id.iv_close_dialog).setOnClickListener(v1 -> {
                    dialog.dismiss();
                });
                dialog.setContentView(view);
                break;
            }
            case R.id.tv_other_auth_sample: {
                //非法人对公结算授权书的示例
                AlertDialog dialog = new AlertDialog.Builder(this).create();
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
                dialog.show();
                View view = LayoutInflater.from(this).inflate(R.layout.dialog_huifu_other_auth_sample, null);

                // Closing the custom content dismisses the dialog through the captured reference,
                // since the layout has no buttons of its own.
                view.findViewById(R.id.iv_close_dialog).setOnClickListener(v1 -> dialog.dismiss());
                view.findViewById(R.id.tv_download).setOnClickListener(v1 -> {
                    Uri uri = Uri.parse("https://www.sample-files.example/huifu/huifu.jpg");
                    Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "text/html");
                    // resolveActivity checks that some app can handle the view intent before
                    // starting it, so a device with no handler does nothing instead of throwing.
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                });
                dialog.setContentView(view);
                break;
            }
            // Checks run in a fixed order, and the first failure shows a toast and returns, so the
            // user sees one problem at a time. Messages use natural-person wording when company
            // nature is 3 and legal-person wording otherwise.
            case R.id.tv_submit: {
                if (TextUtils.isEmpty(binding.etLegalPersonName.getText().toString())) {
                    if (huifuRequest.getCompanyNature() == 3) {
                        ToastUtils.showLong("自然人姓名不能为空");
                    } else {
                        ToastUtils.showLong("法人姓名不能为空");
                    }
                    return;
                }
                if (TextUtils.isEmpty(binding.etLegalPersonPhone.getText().toString())) {
                    if (huifuRequest.getCompanyNature() == 3) {
                        ToastUtils.showLong("自然人手机号不能为空");
                    } else {
                        ToastUtils.showLong("法人手机号不能为空");
                    }
                    return;
                }
                if (TextUtils.isEmpty(binding.etLegalPersonIdcard.getText().toString())) {
                    if (huifuRequest.getCompanyNature() == 3) {
                        ToastUtils.showLong("自然人身份证不能为空");
                    } else {
                        ToastUtils.showLong("法人身份证不能为空");
                    }
                    return;
                }
                if (TextUtils.isEmpty(binding.tvIdcardStartDate.getText().toString())) {
                    ToastUtils.showLong("身份证起始日期不能为空");
                    return;
                }
                if (TextUtils.isEmpty(binding.tvIdcardEndDate.getText().toString())) {
                    ToastUtils.showShort("身份证到期日期不能为空");
                    return;
                }

                // A positive compareDate result rejects the pair; equal start and end dates give
                // no positive result and pass.
                if (DateUtils.compareDate(binding.tvIdcardStartDate.getText().toString(), binding.tvIdcardEndDate.getText().toString()) > 0) {
                    ToastUtils.showLong("身份证到期日期不能早于开始日期");
                    return;
                }


                // Settler checks apply only for account type 3, the only type for which init shows
                // the settler section. Hidden, empty settler fields therefore never block other
                // types.
                if (TextUtils.isEmpty(binding.etJiesuanrenName.getText().toString()) && huifuRequest.getBalanceAccountType() == 3) {
                    ToastUtils.showLong("结算人姓名不能为空");
                    return;
                }

                if (TextUtils.isEmpty(binding.etJiesuanrenIdcard.getText().toString()) && huifuRequest.getBalanceAccountType() == 3) {
                    ToastUtils.showLong("结算人身份证号不能为空");
                    return;
                }

                if (TextUtils.isEmpty(binding.tvJiesuanrenIdcardStartDate.getText().toString()) && huifuRequest.getBalanceAccountType() == 3) {
                    ToastUtils.showLong("结算人身份证开始日期不能为空");
                    return;
                }
                if (TextUtils.isEmpty(binding.tvJiesuanrenIdcardEndDate.getText().toString()) && huifuRequest.getBalanceAccountType() == 3) {
                    ToastUtils.showLong("结算人身份证到期日期不能为空");
                    return;
                }

                if (huifuRequest.getBalanceAccountType() == 3 && DateUtils.compareDate(binding.tvJiesuanrenIdcardStartDate.getText().toString(), binding.tvJiesuanrenIdcardEndDate.getText().toString()) > 0) {
                    ToastUtils.showLong("结算人身份证到期日期不能早于开始日期");
                    return;
                }


                // Type 1 uses the licence-account wording; types 0 and 3 share the bank card
                // wording, matching the field titles set in init.
                if (TextUtils.isEmpty(binding.etBankCardNo.getText().toString())) {
                    if (huifuRequest.getBalanceAccountType() != 1) {
                        ToastUtils.showShort("结算银行卡号不能为空");
                    } else {
                        ToastUtils.showShort("开户许可证号不能为空");
                    }

                    return;
                }
                if (TextUtils.isEmpty(binding.tvBankName.getText().toString())) {
                    ToastUtils.showShort("银行名称不能为空");
                    return;
                }

                if (TextUtils.isEmpty(binding.tvSubBankName.getText().toString())) {
                    ToastUtils.showShort("支行名称不能为空");
                    return;
                }

                // Required slots: 104 and 105 always; 106, 107 and 121 for account type 3; 108 and
                // 109 unless the account type is 1; 113 unless company nature is 3; 120 for nature
                // 2 or 3. Each rule matches the condition under which init makes that upload row
                // visible.
                if (!huifuFile.containsKey(104)) {
                    if (huifuRequest.getCompanyNature() == 3) {
                        ToastUtils.showShort("请上传自然人身份证头像面照片");
                    } else {
                        ToastUtils.showShort("请上传法人身份证头像面照片");
                    }
                    return;
                }

                if (!huifuFile.containsKey(105)) {
                    if (huifuRequest.getCompanyNature() == 3) {
                        ToastUtils.showShort("请上传自然人身份证国徽面照片");
                    } else {
                        ToastUtils.showShort("请上传法人身份证国徽面照片");
                    }
                    return;
                }

                if (!huifuFile.containsKey(106) && huifuRequest.getBalanceAccountType() == 3) {
                    ToastUtils.showShort("请上传结算人身份证头像面照片");
                    return;
                }

                if (!huifuFile.containsKey(107) && huifuRequest.getBalanceAccountType() == 3) {
                    ToastUtils.showShort("请上传结算人身份证国徽面照片");
                    return;
                }
                if (!huifuFile.containsKey(108) && huifuRequest.getBalanceAccountType() != 1) {
                    ToastUtils.showShort("请上传银行卡正面照片");
                    return;
                }
                if (!huifuFile.containsKey(109) && huifuRequest.getBalanceAccountType() != 1) {
                    ToastUtils.showShort("请上传银行卡反面照片");
                    return;
                }


                if (!huifuFile.containsKey(113) && huifuRequest.getCompanyNature() != 3) {
                    ToastUtils.showShort("请上传开户许可证照片");
                    return;
                }

                if (!huifuFile.containsKey(120) && (huifuRequest.getCompanyNature() == 3 || huifuRequest.getCompanyNature() == 2)) {
                    ToastUtils.showShort("请上传法人手持身份证照片");
                    return;
                }

                if (!huifuFile.containsKey(121) && huifuRequest.getBalanceAccountType() == 3) {
                    ToastUtils.showShort("请上传非法人结算授权声明照片");
                    return;
                }

                // The agreement checkbox matters only when balancePattern is 1, the same condition
                // that shows the agreement row.
                if (!(binding.cbHuifuProtocol.isChecked()) && huifuRequest.getBalancePattern() == 1) {
                    ToastUtils.showLong("请阅读并同意D0业务开通协议");
                    return;
                }

                if (TextUtils.isEmpty(binding.etAuthCode.getText().toString())) {
                    ToastUtils.showLong("验证码不能为空");
                    return;
                }
                // The file list is cleared and rebuilt from the map so that repeated submit taps,
                // for example after a failed request, do not add the same files twice. The list
                // order follows HashMap iteration, not upload order.
                huifuRequest.getFileList().clear();
                for (Map.Entry<Integer, HuifuFile> entry : huifuFile.entrySet()) {
                    huifuRequest.getFileList().add(entry.getValue());
                }

                // Every visible field is copied into the request, including settler fields that
                // stay empty when their section is hidden.
                huifuRequest.setLpIdName(binding.etLegalPersonName.getText().toString());
                huifuRequest.setPhone(binding.etLegalPersonPhone.getText().toString());
                huifuRequest.setAuthCode(binding.etAuthCode.getText().toString());
                huifuRequest.setLpIdNo(binding.etLegalPersonIdcard.getText().toString());
                huifuRequest.setLpIdBeginDate(binding.tvIdcardStartDate.getText().toString());
                huifuRequest.setLpIdEndDate(binding.tvIdcardEndDate.getText().toString());
                huifuRequest.setBalanceIdName(binding.etJiesuanrenName.getText().toString());
                huifuRequest.setBalanceIdNo(binding.etJiesuanrenIdcard.getText().toString());
                huifuRequest.setBalanceIdBeginDate(binding.tvJiesuanrenIdcardStartDate.getText().toString());
                huifuRequest.setBalanceIdEndDate(binding.tvJiesuanrenIdcardEndDate.getText().toString());
                huifuRequest.setBalanceAccountNo(binding.etBankCardNo.getText().toString());
                huifuRequest.setBalanceBank(binding.tvBankName.getText().toString());
                huifuRequest.setBalanceSubbankName(binding.tvSubBankName.getText().toString());
                // The channel code comes from the logged-in vendor's info and is set on every
                // submit.
                huifuRequest.setChannelCode(UserUtils.getLoginInfo().getVendorinfo().getChannelCode());

                // The loading dialog opens on subscribe and closes in both onNext and onError, so
                // it is closed whether the request succeeds or fails.
                RxRetrofit.getInstance().getService().huifuRegister(huifuRequest)
                        .compose(new RxRetrofit.CommonTransformer<>())
                        .subscribe(new BaseObserver<BaseResponse<String>>(HuifuRegisterNextActivity.this) {
                            Dialog dialog;

                            @Override
                            public void onSubscribe(Disposable d) {
                                super.onSubscribe(d);
                                dialog = CommonGrayDialog.createLoadingDialog(HuifuRegisterNextActivity.this, "");
                            }

                            @Override
                            public void onNext(BaseResponse<String> stringBaseResponse) {
                                super.onNext(stringBaseResponse);
                                CommonGrayDialog.closeDialog(dialog);
                                // Broadcasts event code 177 with no payload on the default
                                // EventBus so subscribers elsewhere can react to the completed
                                // registration before this screen opens the success page and
                                // finishes.
                                EventBus.getDefault().post(new Event<>(177, null));
                                Intent intent = new Intent(HuifuRegisterNextActivity.this, CloudPayRegisterSuccessActivity.class);
                                intent.putExtra("TOOLBAR_TITLE", "优选收单通道");
                                startActivity(intent);
                                finish();
                            }

                            @Override
                            public void onError(BaseException e) {
                                super.onError(e);
                                CommonGrayDialog.closeDialog(dialog);
                            }
                        });

                break;
            }
        }
    }

    /**
     * Fetches the rate, then builds the agreement page URL from it and opens that URL in the
     * in-app web view.
     */
    private void getRate() {
        RxRetrofit.getInstance().getService().getRate(new RateRequest())
                .compose(new RxRetrofit.CommonTransformer<>())
                .subscribe(new BaseObserver<BaseResponse<String>>(HuifuRegisterNextActivity.this) {
                    Dialog dialog;

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        dialog = CommonGrayDialog.createLoadingDialog(HuifuRegisterNextActivity.this, "");
                    }

                    @Override
                    public void onNext(BaseResponse<String> stringBaseResponse) {
                        super.onNext(stringBaseResponse);
                        CommonGrayDialog.closeDialog(dialog);
                        // The rate string from the response is passed to BigDecimalUtils.mul with
                        // "100" and scale 2, and the result becomes the feilv query value.
                        String rate = BigDecimalUtils.mul(stringBaseResponse.getData(), "100", 2);
                        // The vendor's official name and the app name are passed through
                        // Uri.encode so spaces, Chinese text or an ampersand in them cannot break
                        // the query string.
                        String url = "https://www.agreement-host.example/wxAgree/#/doService?name=" + Uri.encode(huifuRequest.getVendorOffcialName()) + "&appName=" + Uri.encode(getString(R.string.app_name)) + "&feilv=" + rate;
                        startActivity(new Intent(HuifuRegisterNextActivity.this, CommonWebViewActivity.class).putExtra("url", url));
                    }

                    @Override
                    public void onError(BaseException e) {
                        super.onError(e);
                        CommonGrayDialog.closeDialog(dialog);
                    }
                });
    }

    /**
     * Any result other than RESULT_OK is ignored, so a cancelled picker, camera or bank selection
     * leaves the form and the pending slot unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_SELECT_BANK) {
            binding.tvBankName.setText(data.getStringExtra("INTENT_BANK_NAME"));
            // The bank id is stored as a string built from the int extra, "-1" when the extra is
            // missing. The sub-bank text is cleared because the old sub-bank belonged to the
            // previously chosen bank.
            huifuRequest.setBankId("" + data.getIntExtra("INTENT_BANK_ID", -1));

            huifuRequest.setBalanceBank(data.getStringExtra("INTENT_BANK_NAME"));
            binding.tvSubBankName.setText("");
            return;
        }
        if (requestCode == REQUEST_SELECT_SUB_BANK) {
            binding.tvSubBankName.setText(data.getStringExtra("INTENT_SUB_BANK_NAME"));
            huifuRequest.setBalanceSubbankName(data.getStringExtra("INTENT_SUB_BANK_NAME"));
            // Passing the current sub-bank id as the default keeps it when the result omits the
            // extra.
            huifuRequest.setSubBankId(data.getIntExtra("INTENT_SUB_BANK_ID", huifuRequest.getSubBankId()));
            return;
        }

        // Album results give a content URI, which ImageTool resolves to a file path. Camera
        // results use the photoPath saved before the capture started.
        String path = "";
        if (requestCode == REQUEST_GET_PHOTO_FROM_ALBUM) {
            path = ImageTool.getImageAbsolutePath(HuifuRegisterNextActivity.this, data.getData());
        } else if (requestCode == REQUEST_TAKE_PHOTO) {
            path = photoPath;
        }

        // The chosen image is compressed, then saved under the fixed name "registerPhoto.jpg".
        // Every upload reuses that one temporary file, which is why the thumbnail load below turns
        // off Glide's caches.
        path = FileUtils.compressImage(HuifuRegisterNextActivity.this, path, 200);

        String registerPhoto = FileUtils.saveCompressedImage(path, "registerPhoto.jpg");
        final File tempFile = new File(registerPhoto);

        RequestBody requestFile =
                RequestBody.create(MediaType.parse("image/jpg"), tempFile);

        // MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", fileName, requestFile);

        // Uploads the single multipart part named "file" with the vendor id and the slot index
        // sent as a string.
        RxRetrofit.getInstance().getService().huifuUploadFile(UserUtils.getLoginInfo().getVendorinfo().getId(),
                "" + fileIndex, body)
                .compose(new RxRetrofit.CommonTransformer<>())
                .subscribe(new BaseObserver<BaseResponse<HuabaiFileInfo>>(HuifuRegisterNextActivity.this) {
                    Dialog dialog;

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        dialog = CommonGrayDialog.createLoadingDialog(HuifuRegisterNextActivity.this, "");
                    }

                    @Override
                    public void onNext(BaseResponse<HuabaiFileInfo> huabaiFileInfoBaseResponse) {
                        super.onNext(huabaiFileInfoBaseResponse);
                        // fileIndex and fileName are read when the response arrives, not when the
                        // upload started, so the entry goes to whichever slot was chosen last. A
                        // new entry replaces any earlier one for the same index, and this map
                        // entry is what submit's containsKey checks rely on.
                        huifuFile.put(fileIndex, new HuifuFile(fileIndex, fileName, huabaiFileInfoBaseResponse.getData().getSmallShowUrl()));

                        // The thumbnail loads from the local compressed file rather than the
                        // returned URL. Memory and disk caching are off because the file path
                        // never changes between uploads, so a cached image would show the previous
                        // slot's photo.
                        GlideApp.with(HuifuRegisterNextActivity.this)
                                .load(tempFile)
                                .skipMemoryCache(true)//禁止使用内存加存图片
                                .diskCacheStrategy(DiskCacheStrategy.NONE)//禁止硬盘缓存图片
                                .apply(new RequestOptions()
                                        .transforms(new CenterInside(), new RoundedCorners(DensityUtils.dp2px(HuifuRegisterNextActivity.this, 4))))
                                .into(currentImageView);
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                        CommonGrayDialog.closeDialog(dialog);
                    }
                });
    }
}
