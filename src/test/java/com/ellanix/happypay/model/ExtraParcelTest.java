package com.ellanix.happypay.model;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.os.Parcel;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExtraParcelTest {

    private final Gson gson = new Gson();

    /**
     * Sends the intent across a Parcel, as starting another screen or returning a result does.
     */
    private Intent acrossParcel(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        copy.setExtrasClassLoader(getClass().getClassLoader());
        return copy;
    }

    /**
     * The store picker returns the chosen store only as STORE_INFO; the confirm screens bind the
     * device to its id and show its name.
     */
    @Test
    public void storeInfoExtraKeepsIdAndName() {
        LoginResponse.StoreInfo store = gson.fromJson("{\"storeId\":1024,\"storeName\":\"总店\"}", LoginResponse.StoreInfo.class);

        LoginResponse.StoreInfo copy = acrossParcel(new Intent().putExtra("STORE_INFO", store)).getParcelableExtra("STORE_INFO");

        assertEquals(1024, copy.getStoreId());
        assertEquals("总店", copy.getStoreName());
    }

    /**
     * A device list hands the tapped device whole to its confirm screen, which reads every field of
     * it, and passes its int id on as DEVICE_ID.
     */
    @Test
    public void deviceExtraKeepsEveryField() {
        DeviceResponse device = gson.fromJson("{\"id\":7,\"uuidKey\":\"SN001\",\"snName\":\"收银宝\",\"imgUrl\":\"u\","
                + "\"storeId\":12,\"ogName\":\"总店\",\"fqShowName\":\"花呗3期\",\"beDeleted\":\"1\","
                + "\"userName\":\"a\",\"loginName\":\"b\"}", DeviceResponse.class);

        DeviceResponse copy = acrossParcel(new Intent().putExtra("BOX_INFO", device)).getParcelableExtra("BOX_INFO");

        assertEquals(gson.toJson(device), gson.toJson(copy));
        assertEquals(7, new Intent().putExtra("DEVICE_ID", copy.getId()).getIntExtra("DEVICE_ID", 0));
    }
}
