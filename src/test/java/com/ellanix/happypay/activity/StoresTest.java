/*
 * Drives the store list, the add-store screen, the store picker used for device binding and the
 * employee list in Robolectric against the stub server, logged in before each test. Row text is
 * read through DeviceCloudTest.row, and the add screen's result is handed back to the list with
 * DeviceCloudTest.answer. Each check first waits for the list's child count, because the lists
 * fill asynchronously.
 */
package com.ellanix.happypay.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ellanix.happypay.R;
import com.ellanix.happypay.TestServer;
import com.ellanix.happypay.server.StubServer;
import com.ellanix.happypay.util.UserUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The stores (and adding one) and the employees.
 */
@RunWith(RobolectricTestRunner.class)
public class StoresTest {
    /**
     * Started per test in setUp and stopped in tearDown.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestServer.login("13800000001", "123456");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aStoreAddedFromTheListShowsInItAndInThePicker() {
        Activity stores = Robolectric.buildActivity(StoreListActivity.class, new Intent()).setup().get();
        RecyclerView list = stores.findViewById(R.id.rv_store);
        // The seed data has two stores; the first has two employees and the second none.
        TestServer.waitUntil(() -> list.getChildCount() == 2);
        assertEquals("幸福便利店（天河店）", DeviceCloudTest.row(list, 0, R.id.tv_store_name));
        assertEquals("广州市天河区天河路88号", DeviceCloudTest.row(list, 0, R.id.tv_store_address));
        assertEquals("2名员工", DeviceCloudTest.row(list, 0, R.id.tv_employee_quantity));
        assertEquals("0名员工", DeviceCloudTest.row(list, 1, R.id.tv_employee_quantity));

        stores.findViewById(R.id.tv_add).performClick();
        Activity add = TestServer.next();
        ((EditText) add.findViewById(R.id.et_store_name)).setText("幸福便利店（海珠店）");
        add.findViewById(R.id.tv_submit).performClick();
        // Carries the add screen's result back to the list, which then shows the new store as a
        // third row at the end.
        DeviceCloudTest.answer(stores, add);
        TestServer.waitUntil(() -> list.getChildCount() == 3);
        assertEquals("幸福便利店（海珠店）", DeviceCloudTest.row(list, 2, R.id.tv_store_name));
        // It only joins the list: the phone stays at its current store.
        assertEquals("幸福便利店（天河店）", UserUtils.getLoginInfo().getUserAtStore().getStoreName());

        // A new picker screen loads its list from the server, so finding the new store there shows
        // the server saved it.
        Activity picker = Robolectric.buildActivity(StoreListForBindDeviceActivity.class, new Intent()).setup().get();
        RecyclerView choices = picker.findViewById(R.id.rv_store);
        TestServer.waitUntil(() -> choices.getChildCount() == 3);
        assertEquals("幸福便利店（海珠店）", DeviceCloudTest.row(choices, 2, R.id.tv_store_name));
    }

    @Test
    public void theEmployeesAreListedWithTheirRoles() {
        Activity employees = Robolectric.buildActivity(EmployeeManageActivity.class, new Intent()).setup().get();
        RecyclerView list = employees.findViewById(R.id.rv_employee);
        // Employees come in this order, owner first, and all three belong to the first store.
        TestServer.waitUntil(() -> list.getChildCount() == 3);
        String[][] expected = {{"王建国", "13800000001", "老板"}, {"李娜", "13800000002", "店长"}, {"张伟", "13800000003", "店员"}};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i][0], DeviceCloudTest.row(list, i, R.id.tv_employee_name));
            assertEquals(expected[i][1], DeviceCloudTest.row(list, i, R.id.tv_employee_account));
            assertEquals(expected[i][2], DeviceCloudTest.row(list, i, R.id.tv_employee_role));
            assertEquals("幸福便利店（天河店）", DeviceCloudTest.row(list, i, R.id.tv_employee_store));
        }
    }
}
