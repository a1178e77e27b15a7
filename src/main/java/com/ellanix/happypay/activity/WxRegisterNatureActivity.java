/*
 * One registration step of a merchant sign-up flow that collects a contact email, a merchant
 * category code and two store photos, and keeps them in the static state shared through
 * WxRegisterTypeActivity (request and wxFile). Tapping a photo slot sets currentImageView,
 * fileName and fileIndex. The album or camera result then comes back through onActivityResult,
 * which compresses the image, uploads it, records it in wxFile under the slot index and shows it.
 * The next-step button checks that request and wxFile hold every required value before opening
 * WxRegisterNextActivity. Province, city and county data are loaded into three parallel nested
 * lists at start and again on pull-to-refresh while empty.
 */
package com.ellanix.happypay.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.ellanix.happypay.R;
import com.ellanix.happypay.base.BaseActivity;
import com.ellanix.happypay.base.http.BaseObserver;
import com.ellanix.happypay.base.http.RxRetrofit;
import com.ellanix.happypay.constant.AppConfig;
import com.ellanix.happypay.model.BaseResponse;
import com.ellanix.happypay.model.City;
import com.ellanix.happypay.model.CloudPayFile;
import com.ellanix.happypay.model.County;
import com.ellanix.happypay.model.Event;
import com.ellanix.happypay.model.Province;
import com.ellanix.happypay.model.HuabaiFileInfo;
import com.ellanix.happypay.util.DensityUtils;
import com.ellanix.happypay.util.FileUtils;
import com.ellanix.happypay.util.GlideApp;
import com.ellanix.happypay.util.ImageTool;
import com.ellanix.happypay.util.NoSpaceFilter;
import com.ellanix.happypay.util.ToastUtils;
import com.ellanix.happypay.util.UIUtil;
import com.ellanix.happypay.util.UserUtils;
import com.ellanix.happypay.widget.ActionSheetDialog;
import com.ellanix.happypay.widget.CommonGrayDialog;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class WxRegisterNatureActivity extends BaseActivity {
    private ImageView ivBack, ivStoreExit, ivStoreInside;
    private SwipeRefreshLayout srlRefresh;
    private EditText etVendorEmail;
    private TextView tvVendorCode, tvReuploadStoreExit, tvReuploadStoreInside, tvNextStep;

    /**
     * Request codes that onActivityResult uses to tell the category-code picker, the album pick
     * and the camera capture apart.
     */
    private static final int REQUEST_SELECT_VENDOR_CODE = 0xA1;
    private static final int REQUEST_GET_PHOTO_FROM_ALBUM = 0xF3;
    private static final int REQUEST_TAKE_PHOTO = 0xF4;
    //拍照图片的保存路径
    private String photoPath = "temp_photo.png";

    @Override
    protected void initStatusBar() {
        UIUtil.setStatusBarColor(this, R.color.colorWhite);
        UIUtil.setLightStatusBar(this);
    }

    /**
     * Parallel lists: index i of cityList and countyList belongs to provinceList.get(i), and
     * countyList.get(i).get(k) belongs to city k of that province.
     */
    private List<Province> provinceList = new ArrayList<>();
    private List<List<City>> cityList = new ArrayList<>();
    private List<List<List<County>>> countyList = new ArrayList<>();


    private String provinceCode = "", cityCode = "", countyCode = "";

    @Override
    public void getProvinceData() {
        RxRetrofit.getInstance().getService().getProvince()
                .compose(new RxRetrofit.CommonTransformer<>())
                .subscribe(new BaseObserver<BaseResponse<List<Province>>>(this) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        srlRefresh.setRefreshing(true);
                    }

                    @Override
                    public void onNext(BaseResponse<List<Province>> listBaseResponse) {
                        super.onNext(listBaseResponse);
                        // Each province's cities and counties are copied into the parallel lists,
                        // with an empty City or County added wherever a level would have no
                        // entries.
                        List<Province> provinceBaseList = listBaseResponse.getData();
                        provinceList.clear();
                        provinceList.addAll(provinceBaseList);

                        for (int i = 0; i < provinceList.size(); i++) {
                            List<City> cities = new ArrayList<>();
                            List<List<County>> countiesByCity = new ArrayList<>();
                            for (int k = 0; k < provinceList.get(i).getCityList().size(); k++) {
                                List<County> counties = new ArrayList<>();
                                if (provinceList.get(i).getCityList().size() == 0) {
                                    cities.add(new City("", ""));
                                } else {
                                    cities.add(provinceList.get(i).getCityList().get(k));
                                }
                                // A city with no counties gets a single empty County. For a
                                // province with cities A (3 counties) and B (none), cities becomes
                                // [A, B] and countiesByCity becomes [[3 counties], [empty
                                // County]].
                                if (provinceList.get(i).getCityList().size() > 0 && provinceList.get(i).getCityList().get(k).getCountList().size() > 0) {
                                    counties.addAll(provinceList.get(i).getCityList().get(k).getCountList());
                                } else {
                                    counties.add(new County("", ""));
                                }
                                countiesByCity.add(counties);
                            }
                            //三级联动必须有三级，如果不足。补位
                            if (provinceList.get(i).getCityList().size() == 0) {
                                cities.add(new City("", ""));
                                List<County> counties = new ArrayList<>();
                                counties.add(new County("", ""));
                                countiesByCity.add(counties);
                            }
                            cityList.add(cities);
                            countyList.add(countiesByCity);
                        }
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                        srlRefresh.setRefreshing(false);
                    }
                });
    }

    @Override
    protected void init(Intent intent) {
        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);

        srlRefresh = findViewById(R.id.srl_refresh);
        srlRefresh.setColorSchemeResources(R.color.colorPrimary);
        // Pull-to-refresh fetches the regions again only while none have loaded; otherwise it just
        // stops the spinner.
        srlRefresh.setOnRefreshListener(() -> {
            if (provinceList.size() == 0) {
                getProvinceData();
            } else {
                srlRefresh.setRefreshing(false);
            }
        });

        srlRefresh = findViewById(R.id.srl_refresh);
        etVendorEmail = findViewById(R.id.et_vendor_email);
        etVendorEmail.setFilters(new InputFilter[]{new NoSpaceFilter()});
        tvVendorCode = findViewById(R.id.tv_vendor_code);
        tvVendorCode.setOnClickListener(this);
        ivStoreExit = findViewById(R.id.iv_store_exit);
        ivStoreExit.setOnClickListener(this);
        ivStoreInside = findViewById(R.id.iv_store_inside);
        ivStoreInside.setOnClickListener(this);
        tvReuploadStoreExit = findViewById(R.id.tv_reupload_store_exit);
        tvReuploadStoreExit.setOnClickListener(this);
        tvReuploadStoreInside = findViewById(R.id.tv_reupload_store_inside);
        tvReuploadStoreInside.setOnClickListener(this);
        tvNextStep = findViewById(R.id.tv_next_step);
        tvNextStep.setOnClickListener(this);

        // Fields are pre-filled from the shared request, so values entered before leaving this
        // screen reappear. Here the raw code is shown, while a fresh pick in onActivityResult
        // shows the type and code through a format string.
        etVendorEmail.setText(WxRegisterTypeActivity.request.getEmail());
        tvVendorCode.setText(WxRegisterTypeActivity.request.getTradeCodeTypeCode());

        // Slot 43 is the store entrance photo and 44 the inside photo, matching the indexes
        // onClick passes to showUploadDialog. Memory and disk caching are both turned off, so each
        // load fetches the image from the URL again.
        for (CloudPayFile cloudPayFile : WxRegisterTypeActivity.request.getFileList()) {
            if (cloudPayFile.getFileIndex() == 43) {
                GlideApp.with(this)
                        .load(cloudPayFile.getSmallShowUrl())
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .apply(new RequestOptions().transforms(new CenterCrop(),
                                new RoundedCorners(DensityUtils.dp2px(this, 4))))
                        .into(ivStoreExit);
            } else if (cloudPayFile.getFileIndex() == 44) {
                GlideApp.with(this)
                        .load(cloudPayFile.getSmallShowUrl())
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .apply(new RequestOptions().transforms(new CenterCrop(),
                                new RoundedCorners(DensityUtils.dp2px(this, 4))))
                        .into(ivStoreInside);
            }
        }

        getProvinceData();
    }

    @Override
    protected View getContentView() {
        return getLayoutInflater().inflate(R.layout.activity_wx_register_nature, null);
    }

    /**
     * Set by onClick before the upload dialog opens; the upload callback draws the uploaded image
     * into whichever view this holds at that moment.
     */
    private ImageView currentImageView;


    /**
     * savePath gets ".jpg" appended, so "store_entrance.jpg" becomes "store_entrance.jpg.jpg"
     * under the app's image cache directory.
     */
    private void requestCameraPermission(String savePath) {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEach(Manifest.permission.CAMERA)
                .subscribe(permission -> {
                    if (permission.granted) {
                        // Stops with a toast when FileUtils reports no external storage, since the
                        // photo is written there.
                        if (!FileUtils.existSDCard()) {
                            ToastUtils.showShort("未检测到存储卡");
                            return;
                        }
                        File photoFile = new File(AppConfig.ELLANIX_EXTERNAL_CACHE_PATH_IMG, savePath + ".jpg");
                        if (!photoFile.exists()) {
                            photoFile.getParentFile().mkdirs();
                        }
                        photoPath = photoFile.getAbsolutePath();
                        Intent mIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // Below API 23 a plain file Uri is handed to the camera app. From 23 on, a
                        // FileProvider content Uri with authority "happyPayProvider" is used, with
                        // read permission granted to the receiving app.
                        if (Build.VERSION.SDK_INT < 23) {
                            mIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(photoPath)));
                        } else {
                            Uri photoURI = FileProvider.getUriForFile(this, "happyPayProvider", new File(photoPath));
                            mIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                            mIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        }
                        startActivityForResult(mIntent, REQUEST_TAKE_PHOTO);

                    } else if (permission.shouldShowRequestPermissionRationale) {

                        new AlertDialog.Builder(this).setTitle("拍照上传需要相机权限,请点击允许授予权限")
                                .setPositiveButton("确定", (dialog, which) -> {
                                }).create().show();

                    } else {
                        new AlertDialog.Builder(this).setTitle("拍照上传需要相机权限,请开启权限后重试")
                                .setPositiveButton("确定", (dialog, which) -> {
                                }).create().show();
                    }
                });
    }


    private String fileName;
    private int fileIndex;

    /**
     * fileName and fileIndex are kept in fields because the result arrives later in
     * onActivityResult, which needs them to name the multipart part and to key wxFile.
     */
    private void showUploadDialog(String fileName, int fileIndex) {
        this.fileName = fileName;
        this.fileIndex = fileIndex;
        new ActionSheetDialog(this).builder()
                .setCanceledOnTouchOutside(true)
                .setTitle("请选择上传方式")
                .setCanceledOnTouchOutside(false)
                .addSheetItem("相册", ActionSheetDialog.SheetItemColor.Blue,
                        which -> {
                            RxPermissions rxPermissions = new RxPermissions(this);

                            // Only WRITE_EXTERNAL_STORAGE is requested before the system picker
                            // for images opens. The two refusal dialogs split the same way as for
                            // the camera.
                            rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .subscribe(permission -> {
                                        if (permission.granted) {
                                            Intent intent = new Intent(Intent.ACTION_PICK);
                                            intent.setType("image/*");// 相片类型
                                            startActivityForResult(intent, REQUEST_GET_PHOTO_FROM_ALBUM);
                                        } else if (permission.shouldShowRequestPermissionRationale) {
                                            new AlertDialog.Builder(this).setTitle("需要读写手机存储权限,请点击允许授予权限")
                                                    .setCancelable(false)
                                                    .setPositiveButton("确定", (dialog, button) -> {
                                                    }).create().show();

                                        } else {
                                            new AlertDialog.Builder(this).setTitle("需要读写手机存储权限,请开启权限后重试")
                                                    .setCancelable(false)
                                                    .setPositiveButton("确定", (dialog, button) -> {
                                                    }).create().show();
                                        }
                                    });
                        })
                .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue,
                        which -> {
                            // The slot's file name becomes the base name of the camera output
                            // file.
                            requestCameraPermission(fileName);
                        })
                .show();
    }


    @Override
    public void handleEvent(Event event) {
        super.handleEvent(event);
        // 163: the application went through (WxRegisterNextActivity), so this step closes too.
        if (event.getCode() == 163) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The email is written back to the shared request before leaving, so it survives when the
        // user returns to this step.
        saveData();
        super.onBackPressed();
    }

    /**
     * Only the email is saved here; the category code is already written to the request when it is
     * picked.
     */
    private void saveData() {
        WxRegisterTypeActivity.request.setEmail(etVendorEmail.getText().toString());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.iv_back:
                saveData();
                finish();
                break;
            case R.id.iv_store_exit:
            case R.id.tv_reupload_store_exit:
                currentImageView = ivStoreExit;
                showUploadDialog("store_entrance.jpg", 43);
                break;
            case R.id.iv_store_inside:
            case R.id.tv_reupload_store_inside:
                currentImageView = ivStoreInside;
                showUploadDialog("store_inner.jpg", 44);
                break;

            // Checks run in order and stop at the first failure with a toast: email, category
            // code, entrance photo (43), inside photo (44), then the merchant type. The photo
            // checks look only at wxFile, which is filled by the uploads in onActivityResult.
            case R.id.tv_next_step:
                WxRegisterTypeActivity.request.setEmail(etVendorEmail.getText().toString());
                if (TextUtils.isEmpty(WxRegisterTypeActivity.request.getEmail())) {
                    ToastUtils.showShort("邮箱不能为空");
                    return;
                }

                if (TextUtils.isEmpty(WxRegisterTypeActivity.request.getTradeCodeTypeCode())) {
                    ToastUtils.showShort("商户类别码不能为空");
                    return;
                }

                if (!WxRegisterTypeActivity.wxFile.containsKey(43)) {
                    ToastUtils.showShort("请上传门店出入口照片");
                    return;
                }
                if (!WxRegisterTypeActivity.wxFile.containsKey(44)) {
                    ToastUtils.showShort("请上传店内照片");

                    return;
                }

                // A name ending in "公司" requires company nature 1, and any other name must not use
                // 1. For example, a name ending in "公司" with nature 2 is rejected here.
                if (WxRegisterTypeActivity.request.getVendorOffcialName().endsWith("公司")) {
                    if (WxRegisterTypeActivity.request.getCompanyNature() != 1) {
                        ToastUtils.showLong("请选择正确的商户类型");
                        return;
                    }
                } else {
                    if (WxRegisterTypeActivity.request.getCompanyNature() == 1) {
                        ToastUtils.showLong("请选择正确的商户类型");
                        return;
                    }
                }


                startActivity(new Intent(this, WxRegisterNextActivity.class));
                break;

            case R.id.tv_vendor_code:
                startActivityForResult(new Intent(this, VendorCodeActivity.class), REQUEST_SELECT_VENDOR_CODE);
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any cancelled result, such as backing out of the camera, is dropped before data is read.
        if (resultCode != RESULT_OK) return;

        if (REQUEST_SELECT_VENDOR_CODE == requestCode) {
            // The picker returns the code and the type name as extras. The code is stored, and
            // both are shown through the format string.
            WxRegisterTypeActivity.request.setTradeCodeTypeCode(data.getStringExtra("INTENT_VENDOR_CODE"));
            tvVendorCode.setText(getString(R.string.alipay_account_and_name, data.getStringExtra("INTENT_VENDOR_TYPE"), data.getStringExtra("INTENT_VENDOR_CODE")));
            return;
        }


        // The album result is resolved from its content Uri to a file path, while the camera
        // result is already at photoPath.
        String srcPath = "";
        if (requestCode == REQUEST_GET_PHOTO_FROM_ALBUM) {
            srcPath = ImageTool.getImageAbsolutePath(this, data.getData());
        } else if (requestCode == REQUEST_TAKE_PHOTO) {
            srcPath = photoPath;
        }
        // The image is compressed with limit 200, then saved under "registerPhoto.jpg"; both slots
        // are passed that same name.
        srcPath = FileUtils.compressImage(this, srcPath, 200);
        srcPath = FileUtils.saveCompressedImage(srcPath, "registerPhoto.jpg");


        File imageFile = new File(srcPath);

        // The vendor id and slot index go as query parameters next to a multipart part named "file".
        // The part carries the slot's file name, such as "store_entrance.jpg", not the local file name.
        RxRetrofit.getInstance().getService()
                .uploadWxPay(UserUtils.getLoginInfo().getVendorinfo().getId(), fileIndex + "", MultipartBody.Part.createFormData("file", fileName,
                        RequestBody.create(MediaType.parse("image/jpeg"), imageFile)))
                .compose(new RxRetrofit.CommonTransformer<>())
                .subscribe(new BaseObserver<BaseResponse<HuabaiFileInfo>>(this) {

                    // The loading dialog is kept in a field of the observer so that onFinish can
                    // close the same instance that onSubscribe opened.
                    Dialog dialog;

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        dialog = CommonGrayDialog.createLoadingDialog(WxRegisterNatureActivity.this, "");
                    }

                    @Override
                    public void onNext(BaseResponse<HuabaiFileInfo> response) {
                        super.onNext(response);

                        // Recording the slot in wxFile under fileIndex is what lets the next-step
                        // checks for 43 and 44 pass. The stored entry keeps the server's
                        // small-image URL.
                        WxRegisterTypeActivity.wxFile.put(fileIndex, new CloudPayFile(fileName, fileIndex, response.getData().getSmallShowUrl()));

                        // The preview shows the local compressed file rather than the returned
                        // URL, placed into the view chosen when the slot was tapped.
                        GlideApp.with(WxRegisterNatureActivity.this)
                                .load(imageFile)
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .apply(new RequestOptions().transforms(new CenterCrop(),
                                        new RoundedCorners(DensityUtils.dp2px(WxRegisterNatureActivity.this, 4))))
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
