/*
 * Runs the first step of a merchant registration form. It collects the vendor type, the
 * settlement-card type and owner, text fields, the business-license dates, a three-level region
 * and a vendor category code, plus up to six photo uploads. It then checks the input and opens
 * CloudPayRegisterNextActivity. The form is built up in two public static fields, cloudRequest and
 * cloudFile: initStatusBar resets them and init then fills them from an optional parcelable extra,
 * so the reset has to run before init or the preloaded data would be wiped. A photo goes from
 * onClick (which picks the target view and index) to showUploadDialog (album or camera), then to
 * onActivityResult (compress and upload), and a successful response records the file in cloudFile.
 */
package com.ellanix.happypay.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.reflect.TypeToken;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.ellanix.happypay.R;
import com.ellanix.happypay.base.BaseActivity;
import com.ellanix.happypay.base.http.BaseObserver;
import com.ellanix.happypay.base.http.RxRetrofit;
import com.ellanix.happypay.constant.AppConfig;
import com.ellanix.happypay.databinding.ActivityCloudPayRegisterBinding;
import com.ellanix.happypay.model.BaseResponse;
import com.ellanix.happypay.model.City;
import com.ellanix.happypay.model.CloudPayFile;
import com.ellanix.happypay.model.CloudPayRegisterRequest;
import com.ellanix.happypay.model.County;
import com.ellanix.happypay.model.Event;
import com.ellanix.happypay.model.HuabaiFileInfo;
import com.ellanix.happypay.model.Province;
import com.ellanix.happypay.util.DateUtils;
import com.ellanix.happypay.util.DensityUtils;
import com.ellanix.happypay.util.FileUtils;
import com.ellanix.happypay.util.GlideApp;
import com.ellanix.happypay.util.GsonUtil;
import com.ellanix.happypay.util.ImageTool;
import com.ellanix.happypay.util.NoSpaceFilter;
import com.ellanix.happypay.util.RegularExpressionUtil;
import com.ellanix.happypay.util.SharedPreferencesUtils;
import com.ellanix.happypay.util.ToastUtils;
import com.ellanix.happypay.util.UIUtil;
import com.ellanix.happypay.util.UserUtils;
import com.ellanix.happypay.widget.ActionSheetDialog;
import com.ellanix.happypay.widget.CommonGrayDialog;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CloudPayRegisterActivity extends BaseActivity {

    /**
     * The three request codes let onActivityResult tell the results apart.
     * REQUEST_SELECT_VENDOR_CODE returns early after storing the code; the two photo codes both
     * lead to an upload.
     */
    private static final int REQUEST_TAKE_PHOTO = 244;
    private static final int REQUEST_GET_PHOTO_FROM_ALBUM = 243;
    private static final int REQUEST_SELECT_VENDOR_CODE = 161;

    /**
     * Maps a document index to its uploaded file. The keys used are 1 (business license or rent
     * contract, which share one slot), 3 (tax certificate), 4 (organization code), 8 (store
     * front), 9 (entrance) and 10 (interior). The next-step checks only test whether a key is
     * present. Being static, it outlives this activity instance, and it is cleared on reset and on
     * both back paths.
     */
    public static HashMap<Integer, CloudPayFile> cloudFile = new HashMap<>();
    /**
     * The request being assembled across the form. It is replaced in initStatusBar and set to null
     * by the back icon and by onBackPressed.
     */
    public static CloudPayRegisterRequest cloudRequest = new CloudPayRegisterRequest();

    private ActivityCloudPayRegisterBinding binding;

    /**
     * Target of the preview after a successful upload. onClick sets it just before
     * showUploadDialog, and onNext reads it when the response arrives.
     */
    private ImageView currentImageView;
    /**
     * Only a default: requestCameraPermission replaces it with the absolute path of the file the
     * camera writes, and onActivityResult reads that path for REQUEST_TAKE_PHOTO.
     */
    private String photoPath = "temp_photo.png";
    /**
     * Index of the document being uploaded, stored by showUploadDialog. Only one pending pick is
     * tracked, so choosing another slot replaces it.
     */
    private int fileIndex;
    /**
     * Multipart filename for the pending upload, also stored in the recorded CloudPayFile.
     */
    private String fileName;

    @Override
    protected View getContentView() {
        // The binding is kept in a field because every handler below reaches the views through it;
        // the base class gets only the root view.
        binding = ActivityCloudPayRegisterBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    protected void initStatusBar() {
        UIUtil.setStatusBarColor(this, R.color.colorWhite);
        UIUtil.setLightStatusBar(this);
        // Besides styling the status bar, this starts each screen with an empty file map and a
        // fresh request; init relies on this reset having happened first.
        cloudFile.clear();
        cloudRequest = new CloudPayRegisterRequest();
    }

    @Override
    public void handleEvent(Event event) {
        super.handleEvent(event);
        // Event code 162 closes this screen with RESULT_OK. The event itself is posted elsewhere
        // and reaches this screen through the base class.
        if (event.getCode() == 162) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * These three lists are parallel, as the picker needs. cityList.get(i) holds the cities of
     * provinceList.get(i), and countyList.get(i).get(j) holds the counties of that city.
     * fillProvince gives every inner list at least one entry, using blank placeholders.
     */
    private List<Province> provinceList = new ArrayList<>();
    private List<List<City>> cityList = new ArrayList<>();
    private List<List<List<County>>> countyList = new ArrayList<>();

    @Override
    public void getProvinceData() {
        // An empty cached string means no province data is stored yet. In that case the data is
        // fetched from the server and cached; otherwise the cached JSON is parsed, so the network
        // is used only on the first load.
        if (TextUtils.isEmpty((String) SharedPreferencesUtils.get(this, "PROVINCE_DATA", ""))) {
            RxRetrofit.getInstance().getService()
                    .getProvince()
                    .compose(new RxRetrofit.CommonTransformer<>())
                    .subscribe(new BaseObserver<BaseResponse<List<Province>>>(this) {
                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                        }

                        @Override
                        public void onNext(BaseResponse<List<Province>> response) {
                            super.onNext(response);
                            // A null response or an empty list leaves provinceList empty, and the
                            // region field then ignores clicks.
                            if (response == null) {
                                return;
                            }
                            List<Province> fetchedProvinces = response.getData();
                            if (fetchedProvinces == null || fetchedProvinces.size() == 0) {
                                return;
                            }
                            // The lists are filled before the JSON is cached, so the picker is
                            // usable even if writing the preference fails.
                            fillProvince(fetchedProvinces);
                            String info = GsonUtil.getInstance().toJson(fetchedProvinces);
                            SharedPreferencesUtils.put(CloudPayRegisterActivity.this, "PROVINCE_DATA", info);
                        }

                        @Override
                        protected void onFinish() {
                            super.onFinish();
                        }
                    });
            return;
        }
        String provinceInfo = (String) SharedPreferencesUtils.get(this, "PROVINCE_DATA", "");
        // The anonymous TypeToken subclass keeps the generic List<Province> type, so Gson builds
        // Province elements rather than generic maps.
        Type type = new TypeToken<List<Province>>() {
        }.getType();
        List<Province> cachedProvinces = GsonUtil.getInstance().fromJson(provinceInfo, type);
        fillProvince(cachedProvinces);

    }

    /**
     * Flattens the province tree into the three parallel picker lists. Example: a province with
     * two cities, the first with counties a, b, c and the second with none, adds [c1, c2] to
     * cityList and [[a, b, c], [blank]] to countyList. A province with no cities adds [blank] and
     * [[blank]].
     */
    private void fillProvince(List<Province> provinces) {
        provinceList.clear();
        provinceList.addAll(provinces);
        for (int i = 0; i < provinceList.size(); i++) {
            List<City> provinceCities = new ArrayList<>();
            List<List<County>> provinceCounties = new ArrayList<>();
            for (int j = 0; j < provinceList.get(i).getCityList().size(); j++) {
                List<County> cityCounties = new ArrayList<>();
                if (provinceList.get(i).getCityList().size() == 0) {
                    provinceCities.add(new City("", ""));
                } else {
                    provinceCities.add(provinceList.get(i).getCityList().get(j));
                }

                // A city with an empty county list gets one blank County, so the picker's third
                // column still has a row at every city index.
                if (provinceList.get(i).getCityList().size() > 0 && provinceList.get(i).getCityList().get(j).getCountList().size() > 0) {
                    cityCounties.addAll(provinceList.get(i).getCityList().get(j).getCountList());
                } else {
                    cityCounties.add(new County("", ""));
                }
                provinceCounties.add(cityCounties);
            }
            // When a province has no cities the inner loop never runs. These placeholders keep the
            // city and county lists the same length as provinceList, so an index picked in the
            // first column is valid in the other two.
            if (provinceList.get(i).getCityList().size() == 0) {
                provinceCities.add(new City("", ""));
                List<County> cityCounties = new ArrayList<>();
                cityCounties.add(new County("", ""));
                provinceCounties.add(cityCounties);
            }
            cityList.add(provinceCities);
            countyList.add(provinceCounties);
        }
    }

    @Override
    protected void init(Intent intent) {
        // When an edit extra is present, its data is loaded into the shared request and its files
        // are indexed by fileIndex. The next-step checks then count them as already uploaded. If
        // two files share an index, the later one wins.
        if (intent.getParcelableExtra("INTENT_CLOUD_PAY_REGISTER_DATA") != null) {
            cloudRequest.setCloudRegisterData(intent.getParcelableExtra("INTENT_CLOUD_PAY_REGISTER_DATA"));
            for (CloudPayFile cloudPayFile : cloudRequest.getFileList()) {
                cloudFile.put(cloudPayFile.getFileIndex(), cloudPayFile);
            }
        }
        binding.ivRentContract.setOnClickListener(this);
        binding.tvReuploadRentContract.setOnClickListener(this);
        // NoSpaceFilter replaces any filters set in the layout on these fields, so spaces typed
        // into them are filtered out.
        binding.etTaxNumber.setFilters(new InputFilter[]{new NoSpaceFilter()});
        binding.etOrgCode.setFilters(new InputFilter[]{new NoSpaceFilter()});
        binding.ivBack.setOnClickListener(this);
        binding.ivHelp.setOnClickListener(this);
        binding.etVendorAlias.setFilters(new InputFilter[]{new NoSpaceFilter()});
        binding.etVendorEmail.setFilters(new InputFilter[]{new NoSpaceFilter()});
        binding.tvVendorCode.setOnClickListener(this);
        binding.etBusinessDomain.setFilters(new InputFilter[]{new NoSpaceFilter()});
        binding.etLicenseNumber.setFilters(new InputFilter[]{new NoSpaceFilter()});
        binding.tvBusinessLicenseStartDate.setOnClickListener(this);
        binding.tvBusinessLicenseEndDate.setOnClickListener(this);
        binding.tvRegion.setOnClickListener(this);
        binding.etAddress.setFilters(new InputFilter[]{new NoSpaceFilter()});
        binding.ivBusinessLicense.setOnClickListener(this);
        binding.ivTaxCertificate.setOnClickListener(this);
        binding.ivOrgCode.setOnClickListener(this);
        binding.ivStorePhoto.setOnClickListener(this);
        binding.ivStoreExit.setOnClickListener(this);
        binding.ivStoreInside.setOnClickListener(this);
        binding.tvReuploadBusinessLicence.setOnClickListener(this);
        binding.tvReuploadTaxCertificate.setOnClickListener(this);
        binding.tvReuploadOrgCode.setOnClickListener(this);
        binding.tvReuploadStorePhoto.setOnClickListener(this);
        binding.tvReuploadStoreExit.setOnClickListener(this);
        binding.tvReuploadStoreInside.setOnClickListener(this);
        binding.tvNextStep.setOnClickListener(this);
        binding.tvTaxUnion.setOnClickListener(this);
        binding.tvOrgCodeUnion.setOnClickListener(this);
        // Any change of vendor type drops file index 1 and resets both index-1 previews to the
        // placeholder, because that slot means the license for types 1 and 2 but the rent contract
        // for type 3. It then stores companyNature: 1 shows every field, 2 hides the tax and
        // organization-code rows, and 3 hides the license rows and shows the rent-contract upload.
        binding.rgVendorType.setOnCheckedChangeListener((group, checkedId) -> {
            cloudFile.remove(1);
            binding.ivRentContract.setImageResource(R.drawable.icon_store_sign_placeholder);
            binding.ivBusinessLicense.setImageResource(R.drawable.icon_store_sign_placeholder);
            switch (checkedId) {
                case R.id.rb_vendor_type_enterprise:
                    cloudRequest.setCompanyNature(1);
                    binding.llUploadRentContract.setVisibility(View.GONE);
                    binding.llLicenseDate.setVisibility(View.VISIBLE);
                    binding.llLicenseNumber.setVisibility(View.VISIBLE);
                    binding.llBussinessDomain.setVisibility(View.VISIBLE);
                    binding.llTaxNumber.setVisibility(View.VISIBLE);
                    binding.llOrgCode.setVisibility(View.VISIBLE);
                    binding.dividerTaxNumber.setVisibility(View.VISIBLE);
                    binding.dividerOrgCode.setVisibility(View.VISIBLE);
                    binding.llUploadTaxNumber.setVisibility(View.VISIBLE);
                    binding.llUploadOrgCode.setVisibility(View.VISIBLE);
                    binding.llUploadBusinessLicense.setVisibility(View.VISIBLE);
                    binding.dividerUploadOrgCode.setVisibility(View.VISIBLE);
                    binding.dividerUploadTaxNumber.setVisibility(View.VISIBLE);
                    binding.dividerUploadBusinessLicense.setVisibility(View.VISIBLE);
                    // The enterprise card is re-enabled. "Other owner" is enabled only when the
                    // enterprise card is not checked, which matches the bank-type listener that
                    // locks enterprise cards to self ownership.
                    findViewById(R.id.rb_bank_type_enterprise).setEnabled(true);
                    if (!((RadioButton) findViewById(R.id.rb_bank_type_enterprise)).isChecked()) {
                        findViewById(R.id.rb_bank_belong_other).setEnabled(true);
                    }
                    break;
                case R.id.rb_vendor_type_personal:
                    cloudRequest.setCompanyNature(2);
                    binding.llUploadRentContract.setVisibility(View.GONE);
                    binding.llLicenseDate.setVisibility(View.VISIBLE);
                    binding.llLicenseNumber.setVisibility(View.VISIBLE);
                    binding.llBussinessDomain.setVisibility(View.VISIBLE);
                    binding.llTaxNumber.setVisibility(View.GONE);
                    binding.llOrgCode.setVisibility(View.GONE);
                    binding.dividerTaxNumber.setVisibility(View.GONE);
                    binding.dividerOrgCode.setVisibility(View.GONE);
                    binding.llUploadOrgCode.setVisibility(View.GONE);
                    binding.llUploadTaxNumber.setVisibility(View.GONE);
                    binding.llUploadBusinessLicense.setVisibility(View.VISIBLE);
                    binding.dividerUploadOrgCode.setVisibility(View.GONE);
                    binding.dividerUploadTaxNumber.setVisibility(View.GONE);
                    binding.dividerUploadBusinessLicense.setVisibility(View.VISIBLE);
                    findViewById(R.id.rb_bank_type_enterprise).setEnabled(true);
                    if (!((RadioButton) findViewById(R.id.rb_bank_type_enterprise)).isChecked()) {
                        findViewById(R.id.rb_bank_belong_other).setEnabled(true);
                    }
                    break;
                case R.id.rb_vendor_type_natural_person:
                    cloudRequest.setCompanyNature(3);
                    binding.llUploadRentContract.setVisibility(View.VISIBLE);
                    binding.llLicenseDate.setVisibility(View.GONE);
                    binding.llLicenseNumber.setVisibility(View.GONE);
                    binding.llBussinessDomain.setVisibility(View.GONE);
                    binding.llTaxNumber.setVisibility(View.GONE);
                    binding.llOrgCode.setVisibility(View.GONE);
                    binding.dividerTaxNumber.setVisibility(View.GONE);
                    binding.dividerOrgCode.setVisibility(View.GONE);
                    binding.llUploadOrgCode.setVisibility(View.GONE);
                    binding.llUploadTaxNumber.setVisibility(View.GONE);
                    binding.llUploadBusinessLicense.setVisibility(View.GONE);
                    binding.dividerUploadOrgCode.setVisibility(View.GONE);
                    binding.dividerUploadTaxNumber.setVisibility(View.GONE);
                    binding.dividerUploadBusinessLicense.setVisibility(View.GONE);
                    // A natural person can only use a personal card owned by self, so both
                    // alternatives are disabled and the allowed buttons are checked, which in turn
                    // triggers the listeners for those groups.
                    findViewById(R.id.rb_bank_type_enterprise).setEnabled(false);
                    binding.rgBankType.check(R.id.rb_bank_type_personal);
                    findViewById(R.id.rb_bank_belong_other).setEnabled(false);
                    binding.rgBankBelong.check(R.id.rb_bank_belong_self);
                    break;
            }
        });
        // Maps the card choice to balanceAccountType: an enterprise card gives 1 and forces self
        // ownership. A personal card gives 0 when owned by self and 3 otherwise, and leaves "other
        // owner" enabled unless the vendor is a natural person.
        binding.rgBankType.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_bank_type_enterprise:
                    cloudRequest.setBalanceAccountType(1);
                    findViewById(R.id.rb_bank_belong_other).setEnabled(false);
                    binding.rgBankBelong.check(R.id.rb_bank_belong_self);
                    break;
                case R.id.rb_bank_type_personal:
                    RadioButton rbBankBelongSelf = findViewById(R.id.rb_bank_belong_self);
                    if (rbBankBelongSelf.isChecked()) {
                        cloudRequest.setBalanceAccountType(0);
                    } else {
                        cloudRequest.setBalanceAccountType(3);
                    }
                    RadioButton rbVendorTypeNaturalPerson = findViewById(R.id.rb_vendor_type_natural_person);
                    if (rbVendorTypeNaturalPerson.isChecked()) {
                        findViewById(R.id.rb_bank_belong_other).setEnabled(false);
                    } else {
                        findViewById(R.id.rb_bank_belong_other).setEnabled(true);
                    }
                    break;
            }
        });
        // Nothing happens on an ownership change; the next-step handler derives the final account
        // type from the checked buttons.
        binding.rgBankBelong.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

            }
        });

        // These calls check the preloaded vendor and card types (personal and self for a new
        // application), and the listeners above run. The vendor-type listener removes file index 1
        // from cloudFile, so a preloaded one is put back. The bank-type check runs before the
        // self button is checked, so the bank-type listener may set balance account type 3; the
        // next-step handler recomputes the value before it is used.
        CloudPayFile preloadedFile = cloudFile.get(1);
        // Both values are read before any check() call, because the listeners overwrite
        // companyNature and balanceAccountType. companyNature maps 1 to enterprise, 3 to natural
        // person and anything else to personal. balanceAccountType 1 gives an enterprise card with
        // self owner, 3 gives a personal card with another owner, and other values give a personal
        // card with self owner.
        int companyNature = cloudRequest.getCompanyNature();
        int balanceAccountType = cloudRequest.getBalanceAccountType();
        binding.rgVendorType.check(companyNature == 1 ? R.id.rb_vendor_type_enterprise
                : companyNature == 3 ? R.id.rb_vendor_type_natural_person : R.id.rb_vendor_type_personal);
        if (preloadedFile != null) {
            cloudFile.put(1, preloadedFile);
        }
        binding.rgBankType.check(balanceAccountType == 1 ? R.id.rb_bank_type_enterprise : R.id.rb_bank_type_personal);
        binding.rgBankBelong.check(balanceAccountType == 3 ? R.id.rb_bank_belong_other : R.id.rb_bank_belong_self);

        // For a new application these getters return whatever defaults CloudPayRegisterRequest
        // holds, so the fields start empty or show those defaults.
        binding.etVendorName.setText(cloudRequest.getVendorOffcialName());
        binding.etVendorAlias.setText(cloudRequest.getVendorShortName());
        binding.etVendorEmail.setText(cloudRequest.getEmail());
        binding.tvVendorCode.setText(cloudRequest.getTradeCodeTypeCode());
        binding.etBusinessDomain.setText(cloudRequest.getBizScope());
        binding.etLicenseNumber.setText(cloudRequest.getSocialCreditCode());
        binding.etTaxNumber.setText(cloudRequest.getTaxRegCode());
        binding.etOrgCode.setText(cloudRequest.getOrganCode());
        // The region text joins the three linkman names with no separator, or stays blank when no
        // province name is stored.
        binding.tvRegion.setText(TextUtils.isEmpty(cloudRequest.getLinkmanProvinceName()) ? "" : cloudRequest.getLinkmanProvinceName()
                + cloudRequest.getLinkmanCityName() + cloudRequest.getLinkmanCountyName());
        // This replaces the plain code set a few lines above with the formatted name-and-code
        // string. When no type name is stored, the field ends up blank even if a code exists.
        binding.tvVendorCode.setText(TextUtils.isEmpty(cloudRequest.getTradeCodeTypeName()) ? "" : getString(R.string.alipay_account_and_name, cloudRequest.getTradeCodeTypeName(), cloudRequest.getTradeCodeTypeCode()));
        binding.tvBusinessLicenseStartDate.setText(cloudRequest.getBizLicBeginDate());
        binding.tvBusinessLicenseEndDate.setText(cloudRequest.getBizLicEndDate());
        binding.etAddress.setText(cloudRequest.getVendorAddress());


        // Previews come from the server URLs of preloaded files. Index 1 goes to the rent-contract
        // or license view depending on companyNature; indexes other than 1, 3, 4, 8, 9 and 10 get
        // no preview. Both Glide caches are skipped, so every load fetches the URL again.
        for (CloudPayFile cloudPayFile : cloudRequest.getFileList()) {
            if (cloudPayFile.getFileIndex() == 1) {
                // companyNature is the preloaded one, which the vendor-type check above set again.
                if (cloudRequest.getCompanyNature() == 3) {
                    GlideApp.with(this)
                            .load(cloudPayFile.getSmallShowUrl())
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .apply(new RequestOptions().transforms(new CenterInside(),
                                    new RoundedCorners(DensityUtils.dp2px(this,
                                            4))))
                            .into(binding.ivRentContract);
                } else {
                    GlideApp.with(this)
                            .load(cloudPayFile.getSmallShowUrl())
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .apply(new RequestOptions().transforms(new CenterInside(),
                                    new RoundedCorners(DensityUtils.dp2px(this,
                                            4))))
                            .into(binding.ivBusinessLicense);
                }
            } else if (cloudPayFile.getFileIndex() == 3) {
                GlideApp.with(this)
                        .load(cloudPayFile.getSmallShowUrl())
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .apply(new RequestOptions().transforms(new CenterInside(),
                                new RoundedCorners(DensityUtils.dp2px(this,
                                        4))))
                        .into(binding.ivTaxCertificate);
            } else if (cloudPayFile.getFileIndex() == 4) {
                GlideApp.with(this)
                        .load(cloudPayFile.getSmallShowUrl())
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .apply(new RequestOptions().transforms(new CenterInside(),
                                new RoundedCorners(DensityUtils.dp2px(this,
                                        4))))
                        .into(binding.ivOrgCode);
            } else if (cloudPayFile.getFileIndex() == 8) {
                GlideApp.with(this)
                        .load(cloudPayFile.getSmallShowUrl())
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .apply(new RequestOptions().transforms(new CenterInside(),
                                new RoundedCorners(DensityUtils.dp2px(this,
                                        4))))
                        .into(binding.ivStorePhoto);
            } else if (cloudPayFile.getFileIndex() == 9) {
                GlideApp.with(this)
                        .load(cloudPayFile.getSmallShowUrl())
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .apply(new RequestOptions().transforms(new CenterInside(),
                                new RoundedCorners(DensityUtils.dp2px(this,
                                        4))))
                        .into(binding.ivStoreExit);
            } else if (cloudPayFile.getFileIndex() == 10) {
                GlideApp.with(this)
                        .load(cloudPayFile.getSmallShowUrl())
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .apply(new RequestOptions().transforms(new CenterInside(),
                                new RoundedCorners(DensityUtils.dp2px(this,
                                        4))))
                        .into(binding.ivStoreInside);
            }
        }
        // Province data is requested last. Until it arrives, provinceList is empty and the region
        // field does nothing.
        getProvinceData();
    }

    /**
     * The callback gets the selected index in each column and writes the vendor province, city and
     * county codes. Picking a blank placeholder city or county stores its empty code. The
     * next-step check tests only the province code.
     */
    private void setCitySelectorDialog() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            binding.tvRegion.setText(provinceList.get(options1).getProvinceName() + cityList.get(options1).get(options2).getCityName() + countyList.get(options1).get(options2).get(options3).getCountyName());
            cloudRequest.setVendorProvinceCode(provinceList.get(options1).getProvinceCode());
            cloudRequest.setVendorCityCode(cityList.get(options1).get(options2).getCityCode());
            cloudRequest.setVendorConturyCode(countyList.get(options1).get(options2).get(options3).getCountyCode());
        }).setDividerColor(Color.BLACK).setCancelColor(Color.BLACK).setSubmitColor(Color.BLACK).setTextColorCenter(Color.BLACK).setContentTextSize(20).build();
        pvOptions.setPicker(provinceList, cityList, countyList);
        pvOptions.show();
    }

    /**
     * Asks for the camera permission, then starts the system camera with an output Uri. Below API
     * 23 this is a file Uri; from API 23 on it comes from FileProvider with the "happyPayProvider"
     * authority and a read grant. If permission is refused, a dialog shows, with wording that
     * depends on whether Android still allows asking again; its OK button only closes it.
     */
    private void requestCameraPermission(String resultFileName) {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .requestEach(Manifest.permission.CAMERA)
                .subscribe(permission -> {
                    if (permission.granted) {
                        // Without external storage there is nowhere to write the photo, so a toast
                        // is shown and the camera is never started.
                        if (!FileUtils.existSDCard()) {
                            ToastUtils.showShort("未检测到存储卡");
                            return;
                        }
                        // resultFileName already ends in ".jpg", so the file becomes for example
                        // "license.jpg.jpg". The absolute path goes into photoPath because
                        // onActivityResult reads the photo from there.
                        File file = new File(AppConfig.ELLANIX_EXTERNAL_CACHE_PATH_IMG, resultFileName + ".jpg");
                        //需要事先建立这个目录
                        if (!file.exists()) {
                            // Only the directory is created; the camera app writes the file
                            // itself.
                            file.getParentFile().mkdirs();
                        }
                        photoPath = file.getAbsolutePath();
                        Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        //Android 6.0及以上使用FileProvider获取Uri
                        if (Build.VERSION.SDK_INT < 23) {
                            Uri imageUri = Uri.fromFile(new File(photoPath));
                            intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                        } else {
                            Uri imageUri = FileProvider.getUriForFile(this, "happyPayProvider", new File(photoPath));
                            intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                            intentCamera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        }
                        startActivityForResult(intentCamera, REQUEST_TAKE_PHOTO);
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setTitle("拍照上传需要相机权限,请点击允许授予权限").
                                setPositiveButton("确定", (dialog, which) -> {

                                })
                                .create().show();
                    } else {
                        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setTitle("拍照上传需要相机权限,请开启权限后重试").
                                setPositiveButton("确定", (dialog, which) -> {

                                })
                                .create().show();
                    }
                });
    }

    /**
     * Stores the name and index that onActivityResult will use, then offers album or camera. The
     * album path needs WRITE_EXTERNAL_STORAGE and starts ACTION_PICK for any image type. Of the
     * two setCanceledOnTouchOutside calls, the later one (false) is the one in effect.
     */
    private void showUploadDialog(String resultFileName, int index) {
        this.fileName = resultFileName;
        this.fileIndex = index;
        new ActionSheetDialog(this).builder()
                .setCanceledOnTouchOutside(true).setTitle("请选择上传方式")
                .setCanceledOnTouchOutside(false)
                .addSheetItem("相册", ActionSheetDialog.SheetItemColor.Black, which -> {
                    RxPermissions rxPermissions = new RxPermissions(this);
                    rxPermissions
                            .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(permission -> {
                                if (permission.granted) {
                                    Intent intent = new Intent(Intent.ACTION_PICK);
                                    intent.setType("image/*");
                                    startActivityForResult(intent, REQUEST_GET_PHOTO_FROM_ALBUM);
                                } else if (permission.shouldShowRequestPermissionRationale) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                                    builder.setTitle("需要读写手机存储权限,请点击允许授予权限").setCancelable(false).
                                            setPositiveButton("确定", (dialog, whichi) -> {

                                            })
                                            .create().show();
                                } else {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                                    builder.setTitle("需要读写手机存储权限,请开启权限后重试").setCancelable(false).
                                            setPositiveButton("确定", (dialog, whichi) -> {

                                            })
                                            .create().show();
                                }
                            });
                }).addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Black, which -> requestCameraPermission(resultFileName))
                .show();
    }

    @Override
    public void onBackPressed() {
        // Leaving by the system back key discards the shared state, so the form is not carried
        // over to the next launch.
        cloudRequest = null;
        cloudFile.clear();
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_next_step: {
                // A checked id of -1 means no button in that group is checked.
                if (binding.rgVendorType.getCheckedRadioButtonId() == -1) {
                    ToastUtils.showLong("请选择商户类型");
                    return;
                }

                if (binding.rgBankType.getCheckedRadioButtonId() == -1) {
                    ToastUtils.showLong("请选择结算卡类型");
                    return;
                }

                if (binding.rgBankBelong.getCheckedRadioButtonId() == -1) {
                    ToastUtils.showLong("请选择结算卡所属");
                    return;
                }

                // The account type is recomputed from the buttons instead of trusting the
                // listeners' value: other owner gives 3, otherwise a personal card gives 0 and an
                // enterprise card gives 1. Example: personal card with self owner gives 0.
                RadioButton rbOther = findViewById(R.id.rb_bank_belong_other);
                if (rbOther.isChecked()) {
                    cloudRequest.setBalanceAccountType(3);
                } else {

                    RadioButton rbBankTypePersonal = findViewById(R.id.rb_bank_type_personal);

                    if (rbBankTypePersonal.isChecked()) {
                        cloudRequest.setBalanceAccountType(0);
                    } else {
                        cloudRequest.setBalanceAccountType(1);
                    }
                }

                // Integer.parseInt throws NumberFormatException if the stored vendor id is not a
                // decimal integer. The trade code, region codes and files are not copied here; the
                // result handlers and the picker already set them.
                cloudRequest.setVendorId(Integer.parseInt(UserUtils.getLoginInfo().getVendorinfo().getId()));
                cloudRequest.setVendorOffcialName(binding.etVendorName.getText().toString());
                cloudRequest.setVendorShortName(binding.etVendorAlias.getText().toString());
                cloudRequest.setEmail(binding.etVendorEmail.getText().toString());
                cloudRequest.setBizScope(binding.etBusinessDomain.getText().toString());
                cloudRequest.setSocialCreditCode(binding.etLicenseNumber.getText().toString());
                cloudRequest.setBizLicBeginDate(binding.tvBusinessLicenseStartDate.getText().toString());
                cloudRequest.setBizLicEndDate(binding.tvBusinessLicenseEndDate.getText().toString());
                cloudRequest.setOrganCode(binding.etOrgCode.getText().toString());
                cloudRequest.setTaxRegCode(binding.etTaxNumber.getText().toString());
                cloudRequest.setVendorAddress(binding.etAddress.getText().toString());

                // Both license dates are required except for a natural person (companyNature 3),
                // whose form hides them.
                if (TextUtils.isEmpty(cloudRequest.getBizLicBeginDate()) && cloudRequest.getCompanyNature() != 3
                ) {
                    ToastUtils.showShort("营业执照开始日期不能为空");
                    return;
                }
                if (TextUtils.isEmpty(cloudRequest.getBizLicEndDate()) && cloudRequest.getCompanyNature() != 3
                ) {
                    ToastUtils.showShort("营业执照结束日期不能为空");
                    return;
                }

                // A positive compareDate result rejects the dates. This check runs for every
                // vendor type, including when the date fields are empty.
                if (DateUtils.compareDate(binding.tvBusinessLicenseStartDate.getText().toString(), binding.tvBusinessLicenseEndDate.getText().toString()) > 0) {
                    ToastUtils.showLong("营业执照结束日期不能早于开始日期");
                    return;
                }

                if (TextUtils.isEmpty(cloudRequest.getVendorOffcialName())) {
                    ToastUtils.showShort("商户名称不能为空");
                    return;
                }

                if (TextUtils.isEmpty(cloudRequest.getVendorShortName())) {
                    ToastUtils.showShort("商户别名不能为空");
                    return;
                }

                // Unlike the fields above, the email is checked by pattern, not just for
                // emptiness.
                if (!RegularExpressionUtil.isEmail(cloudRequest.getEmail())) {
                    ToastUtils.showShort("请输入正确的邮箱");
                    return;
                }

                // The trade code can only come from the vendor-code screen result or from
                // preloaded data, since the field is not editable text.
                if (TextUtils.isEmpty(cloudRequest.getTradeCodeTypeCode())) {
                    ToastUtils.showShort("商户类别码不能为空");
                    return;
                }

                if (TextUtils.isEmpty(cloudRequest.getBizScope()) && cloudRequest.getCompanyNature() != 3) {
                    ToastUtils.showShort("经营范围不能为空");
                    return;
                }

                if (TextUtils.isEmpty(cloudRequest.getSocialCreditCode()) && cloudRequest.getCompanyNature() != 3) {
                    ToastUtils.showShort("营业执照号不能为空");
                    return;
                }

                // Only the province code is checked; blank city or county codes from placeholder
                // rows pass.
                if (TextUtils.isEmpty(cloudRequest.getVendorProvinceCode())) {
                    ToastUtils.showShort("请选择省市区");
                    return;
                }

                if (TextUtils.isEmpty(cloudRequest.getVendorAddress())) {
                    ToastUtils.showShort("详细地址不能为空");
                    return;
                }

                // Index 1 is required for every vendor type, but the message names the license or
                // the rent contract depending on companyNature. Indexes 3 and 4 are required only
                // for enterprises, and 8, 9 and 10 always.
                if (!cloudFile.containsKey(1)) {
                    if (cloudRequest.getCompanyNature() != 3) {
                        ToastUtils.showShort("请上传营业执照照片");
                    } else {
                        ToastUtils.showShort("请上传店面租赁合同照片");
                    }
                    return;
                }

                if (!cloudFile.containsKey(3) &&
                        cloudRequest.getCompanyNature() == 1
                ) {
                    ToastUtils.showShort("请上传税务登记证照片");
                    return;
                }

                if (!cloudFile.containsKey(4) &&
                        cloudRequest.getCompanyNature() == 1
                ) {
                    ToastUtils.showShort("请上传组织机构代码照片");
                    return;
                }

                if (!cloudFile.containsKey(8)) {
                    ToastUtils.showShort("请上传门头照片");
                    return;
                }

                if (!cloudFile.containsKey(9)) {
                    ToastUtils.showShort("请上传门店出入口照片");
                    return;
                }

                if (!cloudFile.containsKey(10)) {
                    ToastUtils.showShort("请上传店内照片");
                    return;
                }


                //跳转到下一步
                startActivity(new Intent(this, CloudPayRegisterNextActivity.class));
            }
            break;
            case R.id.tv_business_license_start_date: {
                hideKeyboard(binding.tvBusinessLicenseStartDate);
                // The picker callback writes the date as yyyy-MM-dd text, which the next-step
                // handler copies and compares.
                TimePickerView pvTime = new TimePickerBuilder(this, (date, v) -> {//选中事件回调
                    binding.tvBusinessLicenseStartDate.setText(DateUtils.dateFormat2String(date, "yyyy-MM-dd"));
                })
                        .build();
                pvTime.show();
            }
            break;
            case R.id.tv_business_license_end_date: {
                hideKeyboard(binding.tvBusinessLicenseEndDate);
                TimePickerView pvTimeEnd = new TimePickerBuilder(this, (date, v) -> {//选中事件回调
                    binding.tvBusinessLicenseEndDate.setText(DateUtils.dateFormat2String(date, "yyyy-MM-dd"));
                })
                        .build();
                pvTimeEnd.show();
            }
            break;
            case R.id.tv_org_code_union: {
                // The two "union" buttons copy the license number into the organization-code or
                // tax-number field, for licenses that cover all three numbers.
                binding.etOrgCode.setText(binding.etLicenseNumber.getText().toString());
            }
            break;
            case R.id.tv_tax_union: {
                binding.etTaxNumber.setText(binding.etLicenseNumber.getText().toString());
            }
            break;
            case R.id.tv_vendor_code: {
                // VendorCodeActivity is expected to return the type name and code as extras, which
                // onActivityResult reads.
                startActivityForResult(new Intent(this, VendorCodeActivity.class), REQUEST_SELECT_VENDOR_CODE);
            }
            break;
            case R.id.tv_region: {
                // Clicks are ignored until province data has loaded, since the picker needs
                // non-empty lists.
                if (provinceList.size() == 0) {
                    return;
                }
                hideKeyboard(binding.tvRegion);
                setCitySelectorDialog();
            }
            break;

            // Each photo slot sets the preview target and the document index. The license and
            // rent-contract slots both use index 1, so uploading one replaces the other's entry.
            // The names given here become the multipart filename.
            case R.id.iv_business_license:
            case R.id.tv_reupload_business_licence: {
                currentImageView = binding.ivBusinessLicense;
                showUploadDialog("license.jpg", 1);
            }
            break;
            case R.id.iv_tax_certificate:
            case R.id.tv_reupload_tax_certificate: {
                currentImageView = binding.ivTaxCertificate;
                showUploadDialog("tax_reg.jpg", 3);
            }
            break;
            case R.id.iv_org_code:
            case R.id.tv_reupload_org_code: {
                currentImageView = binding.ivOrgCode;
                showUploadDialog("organ.jpg", 4);
            }
            break;
            case R.id.iv_rent_contract:
            case R.id.tv_reupload_rent_contract: {
                currentImageView = binding.ivRentContract;
                showUploadDialog("rent_contract.jpg", 1);
            }
            break;
            case R.id.iv_store_photo:
            case R.id.tv_reupload_store_photo: {
                currentImageView = binding.ivStorePhoto;
                showUploadDialog("store_head.jpg", 8);
            }
            break;
            case R.id.iv_store_exit:
            case R.id.tv_reupload_store_exit: {
                currentImageView = binding.ivStoreExit;
                showUploadDialog("store_entrance.jpg", 9);
            }
            break;
            case R.id.iv_store_inside:
            case R.id.tv_reupload_store_inside: {
                currentImageView = binding.ivStoreInside;
                showUploadDialog("store_inner.jpg", 10);
            }
            break;
            case R.id.iv_help: {
                AlertDialog helpDialog;
                helpDialog = new AlertDialog.Builder(this)
                        .setMessage("如果营业执照为长期\n到期日期应与开始日期相同")
                        .setPositiveButton("我知道了", (dialog, which) -> {

                        })
                        .create();
                helpDialog.show();
            }
            break;
            case R.id.iv_back:
                // The back icon clears the shared state in the same way as onBackPressed, then
                // finishes directly.
                cloudRequest = null;
                cloudFile.clear();
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored: a cancelled camera or album pick starts no upload and
        // leaves the slot unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_SELECT_VENDOR_CODE) {
            // Only the code is stored in the request; the displayed text also includes the
            // returned type name.
            cloudRequest.setTradeCodeTypeCode(data.getStringExtra("INTENT_VENDOR_CODE"));
            binding.tvVendorCode.setText(getString(R.string.alipay_account_and_name, data.getStringExtra("INTENT_VENDOR_TYPE"), data.getStringExtra("INTENT_VENDOR_CODE")));
            return;
        }
        // The image path comes from the picked content Uri through ImageTool for album results, or
        // from photoPath for camera results.
        String path = "";
        if (requestCode == REQUEST_GET_PHOTO_FROM_ALBUM) {
            //拿到图片地址
            path = ImageTool.getImageAbsolutePath(this, data.getData());
        } else if (requestCode == REQUEST_TAKE_PHOTO) {
            path = photoPath;
        }

        // The image is compressed first and then saved under the fixed name registerPhoto.jpg; the
        // saved file is the one uploaded and later shown in the preview.
        String compressedPath = FileUtils.compressImage(this, path, 200);
        String savedPath = FileUtils.saveCompressedImage(compressedPath, "registerPhoto.jpg");
        File photo = new File(savedPath);
        // A multipart part named "file" with a JPEG media type. It is sent together with the
        // vendor id and the document index as a string.
        MultipartBody.Part file = MultipartBody.Part.createFormData("file", fileName, RequestBody.create(MediaType.parse("image/jpeg"), photo));
        RxRetrofit.getInstance().getService()
                .uploadCloudPay(UserUtils.getLoginInfo().getVendorinfo().getId(), fileIndex + "", file)
                .compose(new RxRetrofit.CommonTransformer<>())
                .subscribe(new BaseObserver<BaseResponse<HuabaiFileInfo>>(this) {

                    // Each upload has its own loading dialog: it opens in onSubscribe and is
                    // closed in onFinish.
                    Dialog dialog;

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        dialog = CommonGrayDialog.createLoadingDialog(CloudPayRegisterActivity.this, "");
                    }

                    @Override
                    public void onNext(BaseResponse<HuabaiFileInfo> response) {
                        super.onNext(response);
                        // On success, the file is stored under fileIndex with the server's
                        // small-show URL, replacing any earlier entry, and the local photo is
                        // loaded into the preview. fileIndex, fileName and currentImageView are
                        // read when the response arrives, not when the upload started.
                        cloudFile.put(fileIndex, new CloudPayFile(fileName, fileIndex, response.getData().getSmallShowUrl()));
                        GlideApp.with(CloudPayRegisterActivity.this)
                                .load(photo)
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .apply(new RequestOptions().transforms(new CenterInside(),
                                        new RoundedCorners(DensityUtils.dp2px(CloudPayRegisterActivity.this,
                                                4))))
                                .into(currentImageView);
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                        // Closing the dialog here, rather than in onNext, dismisses it on
                        // completion as well as on error, provided BaseObserver calls onFinish in
                        // both cases.
                        CommonGrayDialog.closeDialog(dialog);
                    }
                });
    }
}
