/*
 * Inflates each listed view binding through its static inflate(LayoutInflater), found by
 * reflection, using an inflater from an AppCompatActivity on the app theme. It asserts that a root
 * comes back, and reports any failure under the binding's name together with the underlying
 * exception.
 */
package com.ellanix.happypay.databinding;

import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.ellanix.happypay.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Each binding's layout must hold every view its bind() looks up, with the type it casts to;
 * otherwise inflate() throws "Missing required view" or a ClassCastException.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingInflateTest {

    /**
     * Simple class names in the databinding package; a binding missing from this list goes
     * unchecked.
     */
    private static final String[] BINDINGS = {
            "ActivityAssembleQrcodeBinding",
            "ActivityCaptureBinding",
            "ActivityCashRecordBinding",
            "ActivityCashSuccessBinding",
            "ActivityChangeCardBinding",
            "ActivityCloudPayRegisterBinding",
            "ActivityCloudPayRegisterNextBinding",
            "ActivityConfirmCloudAudioBinding",
            "ActivityConfirmCloudPrinterBinding",
            "ActivityConfirmEllanixBoxBinding",
            "ActivityDeviceCloudAudioBinding",
            "ActivityDeviceCloudPrinterBinding",
            "ActivityDeviceFaceBinding",
            "ActivityDeviceIntelligentBoxBinding",
            "ActivityHuifuRegisterBinding",
            "ActivityHuifuRegisterNextBinding",
            "ActivityLoginRecordBinding",
            "ActivityMainBinding",
            "ActivityMccListBinding",
            "ActivityOrderDetailBinding",
            "ActivityPassageBinding",
            "ActivityPayResultBinding",
            "ActivityRedPackageBinding",
            "ActivityUpdatePhoneVerifyBinding",
            "ActivityUpdatePwdBinding",
            "ActivityVendorCodeBinding",
            "ActivityWalletBinding",
            "ActivityWelcomeBinding",
            "ActivityWxInfoBinding",
            "ActivityWxRegisterNextBinding",
            "FragmentHomeBinding",
            "FragmentMineBinding",
            "ItemCashRecordBinding",
            "ItemDeviceListBinding",
            "ItemDeviceListWithLoginBinding",
            "ItemDevicePosListBinding",
            "ItemEmployeeInsideStoreBinding",
            "ItemEmployeeListBinding",
            "ItemPassageHuifuBinding",
            "ItemRedPackageListBinding",
            "ItemStoreListBinding",
            "ItemSuperQrcodeOrderBinding",
            "ListItemLoginRecordBinding",
            "RecyclerItemMccBinding",
            "RecyclerItemVendorCodeBinding",
            "RecyclerviewItemBankDataBinding",
            "ViewActionsheetBinding",
    };

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup so that the inflater's context has the app theme when
        // layouts using AppCompat widgets or theme attributes are inflated.
        controller.get().setTheme(R.style.AppTheme);
        // One inflater serves all the bindings; inflate without a parent leaves each layout
        // detached.
        LayoutInflater inflater = LayoutInflater.from(controller.setup().get());
        for (String name : BINDINGS) {
            // Looked up by name so the test compiles while a binding is still left out of the build.
            Method inflate = Class.forName("com.ellanix.happypay.databinding." + name)
                    .getMethod("inflate", LayoutInflater.class);
            ViewBinding binding;
            try {
                // The target is null because inflate is static.
                binding = (ViewBinding) inflate.invoke(null, inflater);
            } catch (InvocationTargetException e) {
                // invoke wraps whatever inflate threw. Unwrapping it surfaces the real exception,
                // and the binding name as the message tells which layout failed.
                throw new AssertionError(name, e.getCause());
            }
            // The name is given as the message here too, so a null root is traced to its binding.
            assertNotNull(name, binding.getRoot());
        }
    }
}
