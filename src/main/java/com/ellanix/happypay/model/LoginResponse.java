package com.ellanix.happypay.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The payload of login, kept whole by UserUtils as the login info. userAtStore is the store the
 * user works in now; storeInfo lists every store of the merchant.
 */
public class LoginResponse {
    private UserInfo userInfo;
    private Vendorinfo vendorinfo;
    private List<StoreInfo> storeInfo;
    private StoreInfo userAtStore;
    private Thirdacntinfo thirdacntinfo;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public Vendorinfo getVendorinfo() {
        return vendorinfo;
    }

    public List<StoreInfo> getStoreInfo() {
        return storeInfo;
    }

    public void setStoreInfo(List<StoreInfo> storeInfo) {
        this.storeInfo = storeInfo;
    }

    public StoreInfo getUserAtStore() {
        return userAtStore;
    }

    /**
     * Switching the current store sets it here and saves the login info again.
     */
    public void setUserAtStore(StoreInfo userAtStore) {
        this.userAtStore = userAtStore;
    }

    public Thirdacntinfo getThirdacntinfo() {
        return thirdacntinfo;
    }

    public static class UserInfo {
        private String userId;
        private String userName;
        private String phone;
        /**
         * Role code: "3" is the boss, "6" a role that employeeDenied refuses.
         */
        private String dutyId;
        private String dutyName;

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getPhone() {
            return phone;
        }

        /**
         * Changing the phone sets it here and saves the login info again.
         */
        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getDutyId() {
            return dutyId;
        }

        public String getDutyName() {
            return dutyName;
        }
    }

    public static class Vendorinfo {
        /**
         * A string, though several requests parse it as an int.
         */
        private String id;
        private String channelCode;
        private String legalPersonPhone;

        public String getId() {
            return id;
        }

        public String getChannelCode() {
            return channelCode;
        }

        public String getLegalPersonPhone() {
            return legalPersonPhone;
        }
    }

    /**
     * One store. Parcelable because the store picker returns it as the "STORE_INFO" extra.
     */
    public static class StoreInfo implements Parcelable {
        private int storeId;
        private String storeName;
        private String address;
        private int employeeCount;

        public StoreInfo() {
        }

        public int getStoreId() {
            return storeId;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getAddress() {
            return address;
        }

        public int getEmployeeCount() {
            return employeeCount;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This order must match the Parcel constructor.
            dest.writeInt(this.storeId);
            dest.writeString(this.storeName);
            dest.writeString(this.address);
            dest.writeInt(this.employeeCount);
        }

        protected StoreInfo(Parcel in) {
            this.storeId = in.readInt();
            this.storeName = in.readString();
            this.address = in.readString();
            this.employeeCount = in.readInt();
        }

        public static final Creator<StoreInfo> CREATOR = new Creator<StoreInfo>() {
            @Override
            public StoreInfo createFromParcel(Parcel source) {
                return new StoreInfo(source);
            }

            @Override
            public StoreInfo[] newArray(int size) {
                return new StoreInfo[size];
            }
        };
    }

    /**
     * The third-party accounts of the user; alipayAccount is empty until one is bound.
     */
    public static class Thirdacntinfo {
        private String alipayAccount;

        public String getAlipayAccount() {
            return alipayAccount;
        }

        /**
         * Binding or changing the Alipay account sets it here and saves the login info again.
         */
        public void setAlipayAccount(String alipayAccount) {
            this.alipayAccount = alipayAccount;
        }
    }
}
