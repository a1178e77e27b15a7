/*
 * Checks that an OrderDetailResponse written to a Parcel and read back through its CREATOR matches
 * the original field for field. The order is built from JSON, written, rewound and read, and both
 * copies are compared as Gson output.
 */
package com.ellanix.happypay.model;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Parcel;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OrderDetailResponseTest {

    /**
     * PayResultActivity and RefundActivity get the order only as the ORDER_DETAIL parcel, so every
     * field must come back in its own place.
     */
    @Test
    public void parcelKeepsEveryField() {
        Gson gson = new Gson();
        // Each string field gets its own value, and the two numbers differ, so two fields swapped
        // in writeToParcel or the CREATOR would change the compared JSON.
        OrderDetailResponse order = gson.fromJson("{\"fqType\":\"hb\",\"fqShowName\":\"a\",\"fqInfo\":\"b\","
                + "\"amount\":\"1234\",\"billAmount\":\"c\",\"vendorInAccountAmount\":1200,\"serviceFee\":\"d\","
                + "\"tradeResult\":\"e\",\"redPacketStatus\":1,\"receiptCondition\":\"f\",\"bonus\":\"g\","
                + "\"bonusDate\":\"h\",\"receiptAccount\":\"i\",\"outTradeNo\":\"j\",\"tradeNo\":\"k\","
                + "\"createDate\":\"l\",\"remark\":\"m\",\"vendorName\":\"n\",\"storeName\":\"o\","
                + "\"vendorAlipayAccount\":\"p\",\"userName\":\"q\",\"tradeChannel\":\"r\","
                + "\"buyerLogonId\":\"s\",\"clientPhone\":\"t\",\"inRtndayScope\":\"1\"}", OrderDetailResponse.class);

        Parcel parcel = Parcel.obtain();
        order.writeToParcel(parcel, 0);
        // Rewinding to position 0 is needed because reading starts at the current position, which
        // is the end of the written data.
        parcel.setDataPosition(0);
        OrderDetailResponse copy = OrderDetailResponse.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        // Comparing the Gson output checks every serialized field at once, without
        // OrderDetailResponse needing its own equals.
        assertEquals(gson.toJson(order), gson.toJson(copy));
    }
}
