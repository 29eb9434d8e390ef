/*
 * Robolectric tests for MainActivity's home screen: the four slider captions, the menu buttons and
 * the intents they start, the "Tentang Kami" dialog, and the call-permission flow of "Hubungi
 * Kami". setUp builds a fresh, fully set-up activity for each test, so started intents and
 * permission requests begin empty. Buttons are found by their visible text through the button
 * helper. That helper also checks that each label is unique on screen.
 */
package com.travel.world_network;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.daimajia.slider.library.SliderLayout;
import com.travel.argosaritravel.R;
import com.travel.world_network._config.setting;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The same one-permission array serves for the request check, the grant and the simulated
     * result callback.
     */
    private static final String[] CALL = {Manifest.permission.CALL_PHONE};
    private MainActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void homeShowsSliderAndMenu() {
        // The slider is stepped to positions 0 through 3 without animation and each slide's
        // description is gathered into a set. Order does not matter, but a repeated caption leaves
        // fewer than four entries and the equality fails.
        SliderLayout slider = (SliderLayout) activity.findViewById(R.id.slider);
        HashSet<String> captions = new HashSet<String>();
        for (int i = 0; i < 4; i++) {
            slider.setCurrentPosition(i, false);
            captions.add(slider.getCurrentSlider().getDescription());
        }
        assertEquals(new HashSet<String>(Arrays.asList("Pesan Tiket Disini", "Bayar Kebutuhan dengan Mudah",
                "Mudah dan Murah", "Terbukti dan Terpecaya")), captions);
        for (String word : new String[]{"Tiket Pesawat", "Tiket Kereta", "Voucher Hotel", "Paket Tour",
                "Rental Mobil", "Pergi Umroh", "PPOB", "Isi Pulsa", "Tiket Bus", "Peluang Usaha",
                "Daftar Reseller", "Tentang Kami", "Hubungi Kami"}) {
            // The word is the failure message; isShown is true only if the button and all its
            // ancestors are visible in the window.
            assertTrue(word, button(word).isShown());
        }
    }

    @Test
    public void menuButtonsOpenTheirPages() {
        // Each row holds the button text, the "id" extra the click must put on the intent, and the
        // URL that MenuNavigation then loads for that id.
        String[][] menus = {
                {"Tiket Pesawat", "1", setting.TIKET_PESAWAT}, {"Tiket Kereta", "2", setting.TIKET_KERETA},
                {"Voucher Hotel", "3", setting.VOUCHER_HOTEL}, {"Paket Tour", "4", setting.PAKET_TOUR},
                {"Rental Mobil", "5", setting.RENTAL_CAR}, {"Pergi Umroh", "6", setting.UMROH},
                {"PPOB", "7", setting.PPOB}, {"Isi Pulsa", "8", setting.JUAL_PULSA},
                {"Tiket Bus", "9", setting.TIKET_BUS}, {"Peluang Usaha", "10", setting.URL_ROOT},
                {"Daftar Reseller", "13", setting.REGISTER_RESELLER}};
        for (String[] menu : menus) {
            button(menu[0]).performClick();
            // getNextStartedActivity removes the intent from the shadow's queue, so each pass sees
            // only the intent its own click started.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(MenuNavigation.class.getName(), intent.getComponent().getClassName());
            assertEquals(menu[1], intent.getStringExtra("id"));
            // The page is built from the captured intent to prove that the id, not only the click,
            // selects the URL; menu[0] names the failing row.
            MenuNavigation page = Robolectric.buildActivity(MenuNavigation.class, intent).setup().get();
            ShadowWebView webView = shadowOf((WebView) page.findViewById(R.id.webView));
            assertEquals(menu[0], menu[2], webView.getLastLoadedUrl());
        }
    }

    @Test
    public void tentangKamiShowsDialogThatBackKeeps() {
        button("Tentang Kami").performClick();
        // getLatestDialog returns the dialog most recently shown, here the one the click opened.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Tentang Kami", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        // The message must begin with the app_name string followed by " - Kini Buka Usaha".
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString()
                .startsWith(activity.getString(R.string.app_name) + " - Kini Buka Usaha"));
        Button tutup = dialog.getButton(Dialog.BUTTON_POSITIVE);
        assertEquals("Tutup", tutup.getText().toString());
        // Back must leave the dialog open, so only the "Tutup" button closes it.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        tutup.performClick();
        // The button's dismissal goes through the main looper, so the looper is idled before
        // checking that the dialog is gone.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void hubungiKamiAsksThenCalls() {
        button("Hubungi Kami").performClick();
        // Request code 101 is the same code passed to onRequestPermissionsResult in this test and
        // the next.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(101, request.requestCode);
        assertEquals(Arrays.asList(CALL), Arrays.asList(request.requestedPermissions));
        // Robolectric records a permission request as a started activity with this action; the
        // null check after it shows no call was placed before the grant.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(activity).grantPermissions(CALL);
        // Robolectric does not deliver the result itself, so the callback is invoked with a
        // granted result after the permission is granted on the shadow.
        activity.onRequestPermissionsResult(101, CALL, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals(Uri.parse("tel:081200000000"), call.getData());
    }

    @Test
    public void refusedOrEmptyCallResultOnlyToasts() {
        // Two cases: a denial, and an empty result array as delivered when a request is cancelled.
        // The empty case also passes no permissions, so the activity must handle zero-length
        // arrays without throwing.
        int[][] results = {{PackageManager.PERMISSION_DENIED}, {}};
        for (int[] result : results) {
            // Clearing toasts makes the latest toast the one from this pass.
            ShadowToast.reset();
            activity.onRequestPermissionsResult(101, result.length == 0 ? new String[0] : CALL, result);
            assertEquals("Permission Telpon tidak aktif", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
    }

    /**
     * findViewsWithText matches views whose text contains the given text, ignoring case. A second
     * match fails the count check, and a match that is not a Button fails the cast.
     */
    private Button button(String text) {
        ArrayList<View> found = new ArrayList<View>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(text, 1, found.size());
        return (Button) found.get(0);
    }
}
