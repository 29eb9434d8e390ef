/*
 * Robolectric tests for MenuNavigation, the WebView page opened with an "id" extra. They check
 * that each drawer item swaps in a new content fragment, loads its https URL and closes the
 * drawer. They also check that Back closes an open drawer before finishing, and that the progress
 * view follows page start and finish. Finally, pull-to-refresh reloads, and with no active network
 * a notice is loaded as data instead of the URL. Helpers build the activity from an id, reach the
 * WebView's shadow, fire a pull through the refresh layout's private listener, and run a drawer
 * slide to its end.
 */
package com.travel.world_network;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebView;

import com.travel.argosaritravel.R;
import com.travel.world_network._config.setting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MenuNavigationTest {
    /**
     * The notice text the tests expect as loaded data whenever there is no connection.
     */
    private static final String OFFLINE = "Maaf Internet Anda tidak stabil";

    @Test
    public void drawerItemsLoadTheirPagesAndClose() {
        // The controller is kept so the same activity can be recreated after the loop.
        ActivityController<MenuNavigation> controller = Robolectric.buildActivity(MenuNavigation.class, intent("1")).setup();
        MenuNavigation activity = controller.get();
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        NavigationView nav = (NavigationView) activity.findViewById(R.id.nav_view);
        // Each row pairs a drawer item id with the URL it must load. Unlike the home screen,
        // "Tentang Kami" and "Hubungi Kami" load pages here.
        Object[][] items = {
                {R.id.nav_tiketPesawat, setting.TIKET_PESAWAT}, {R.id.nav_tiketKereta, setting.TIKET_KERETA},
                {R.id.nav_voucherHotel, setting.VOUCHER_HOTEL}, {R.id.nav_paketTour, setting.PAKET_TOUR},
                {R.id.nav_rentalMobil, setting.RENTAL_CAR}, {R.id.nav_pergiUmroh, setting.UMROH},
                {R.id.nav_ppob, setting.PPOB}, {R.id.nav_isiPulsa, setting.JUAL_PULSA},
                {R.id.nav_tiketBus, setting.TIKET_BUS}, {R.id.nav_peluangUsaha, setting.URL_ROOT},
                {R.id.nav_tentangKami, setting.USAHA}, {R.id.nav_hubungiKami, setting.KONTAK},
                {R.id.nav_registermember, setting.REGISTER_RESELLER}};
        for (Object[] item : items) {
            // The current fragment is taken first so assertNotSame can show that the choice
            // replaced it with a new instance.
            Fragment before = page(activity);
            // The drawer opens without animation so the choice has an open drawer to close.
            drawer.openDrawer(GravityCompat.START, false);
            // performIdentifierAction runs the item's selection as a tap would; flags 0 asks for
            // no special behaviour.
            nav.getMenu().performIdentifierAction((Integer) item[0], 0);
            // Without settling, the closing slide would still be running and isDrawerOpen could
            // report it open.
            settle(drawer);
            assertNotSame(before, page(activity));
            assertEquals(item[1], webView(activity).getLastLoadedUrl());
            assertTrue(webView(activity).getLastLoadedUrl().startsWith("https://"));
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        }

        // a rotation keeps the last drawer choice, not the intent's id
        MenuNavigation rotated = controller.recreate().get();
        // Posted work from the recreated activity runs before the URL is read; the expected URL is
        // the last row's, not id "1".
        ShadowLooper.idleMainLooper();
        assertEquals(setting.REGISTER_RESELLER, webView(rotated).getLastLoadedUrl());
    }

    @Test
    public void backClosesOpenDrawerBeforeLeaving() {
        MenuNavigation activity = start("1");
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        activity.onBackPressed();
        // The first Back only closes the drawer, so the activity must not be finishing; the second
        // Back finishes it.
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pageLoadsWithProgress() {
        MenuNavigation activity = start("2");
        WebView webView = (WebView) activity.findViewById(R.id.webView);
        View progress = activity.findViewById(R.id.pbProgress);
        assertEquals(setting.TIKET_KERETA, shadowOf(webView).getLastLoadedUrl());
        // The client's callbacks are called directly because Robolectric loads nothing. Finish is
        // sent first, so the VISIBLE seen after start is caused by start and is not the initial
        // state.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, setting.TIKET_KERETA);
        assertEquals(View.GONE, progress.getVisibility());
        shadowOf(webView).getWebViewClient().onPageStarted(webView, setting.TIKET_KERETA, null);
        assertEquals(View.VISIBLE, progress.getVisibility());
    }

    @Test
    public void pullToRefreshReloads() throws Exception {
        MenuNavigation activity = start("3");
        pull(activity);
        // One pull means exactly one reload, and the spinner must be stopped afterwards.
        assertEquals(1, webView(activity).getReloadInvocations());
        assertFalse(((SwipeRefreshLayout) activity.findViewById(R.id.swipeRefresh)).isRefreshing());
    }

    @Test
    public void noConnectionShowsNotice() throws Exception {
        // This activity is started while the network is still up, so its page URL was already
        // loaded.
        MenuNavigation online = start("3");
        ConnectivityManager manager = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The original network info is kept so it can be restored later in the test.
        NetworkInfo network = manager.getActiveNetworkInfo();
        // With no active network, checkInternetConnection in DetectConnection returns false.
        shadowOf(manager).setActiveNetworkInfo(null);
        MenuNavigation offline = start("1");
        // The offline start loads no URL, only the notice as data.
        assertNull(webView(offline).getLastLoadedUrl());
        assertEquals(OFFLINE, webView(offline).getLastLoadData().data);

        // A pull on the page opened online, now offline, must not reload. It shows the notice
        // instead and stops the spinner.
        pull(online);
        assertEquals(0, webView(online).getReloadInvocations());
        assertEquals(OFFLINE, webView(online).getLastLoadData().data);
        assertFalse(((SwipeRefreshLayout) online.findViewById(R.id.swipeRefresh)).isRefreshing());

        // back online, a pull on the notice loads the chosen page
        shadowOf(manager).setActiveNetworkInfo(network);
        // With the network restored, a pull on the notice loads the page for that activity's id
        // "1"; idling runs the posted load.
        pull(offline);
        ShadowLooper.idleMainLooper();
        assertEquals(setting.TIKET_PESAWAT, webView(offline).getLastLoadedUrl());
    }

    private static MenuNavigation start(String id) {
        // setup() takes the activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(MenuNavigation.class, intent(id)).setup().get();
    }

    private static Intent intent(String id) {
        // The "id" extra selects the page, as the home screen's menu buttons set it.
        return new Intent(context(), MenuNavigation.class).putExtra("id", id);
    }

    private static Fragment page(MenuNavigation activity) {
        // The content fragment is the one held in the layoutContent container.
        return activity.getSupportFragmentManager().findFragmentById(R.id.layoutContent);
    }

    private static ShadowWebView webView(MenuNavigation activity) {
        return shadowOf((WebView) activity.findViewById(R.id.webView));
    }

    /** Does what the layout does at the end of a pull: sets the spinner going and tells its listener. */
    private static void pull(MenuNavigation activity) throws Exception {
        SwipeRefreshLayout layout = (SwipeRefreshLayout) activity.findViewById(R.id.swipeRefresh);
        layout.setRefreshing(true);
        // The listener is the support library's private field, read by reflection. The lookup
        // throws NoSuchFieldException if that field is absent.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** Lets the drawer's slide run to its end, as the frames drawn in that time would. */
    private static void settle(DrawerLayout drawer) {
        // One second of main-looper time lets the drawer's slide run out. computeScroll then
        // applies the final position, and the last idle runs callbacks posted by that step.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        drawer.computeScroll();
        ShadowLooper.idleMainLooper();
    }

    private static Context context() {
        // The application context serves both the intents and the connectivity service lookup.
        return RuntimeEnvironment.getApplication();
    }
}
