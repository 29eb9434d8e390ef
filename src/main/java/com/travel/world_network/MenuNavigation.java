/*
 * Hosts one WebviewFragment in the content area under a navigation drawer and keeps a numeric
 * string id that names the selected screen. The id comes from the launching intent's "id" extra.
 * After recreation it is replaced by the saved value, and each drawer item changes it before a new
 * fragment is swapped in; getMyData returns it. The back key closes an open drawer before it
 * leaves the screen.
 */
package com.travel.world_network;

import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.travel.argosaritravel.R;
import com.travel.world_network._fragment.WebviewFragment;

public class MenuNavigation extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Current screen id, "1" to "13" from the callers shown; null if neither the intent nor the
     * saved state supplied one. Saved in onSaveInstanceState under the same "id" key the intent
     * uses.
     */
    private String value;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_navigation);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        Bundle extras = getIntent().getExtras();
        // getString returns null when the extra is missing or not a String, leaving value null.
        if(extras != null) { value = extras.getString("id"); }
        // after a rotation, the drawer choice saved in onSaveInstanceState wins over the intent's id
        if(savedInstanceState != null) { value = savedInstanceState.getString("id"); }

        // value is set above before this fragment is created, so getMyData already returns this
        // launch's id when the fragment starts.
        WebviewFragment webviewFragment = new WebviewFragment();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.layoutContent,webviewFragment);
        // commit is asynchronous: the fragment is attached after onCreate returns, not on this
        // line.
        fragmentTransaction.commit();

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle links the toolbar's drawer icon to the drawer. syncState matches the icon to
        // the drawer's current open or closed state, after the toggle is registered as the drawer
        // listener.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        // Drawer item taps arrive in onNavigationItemSelected.
        navigationView.setNavigationItemSelectedListener(this);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open start-side drawer; only when the drawer is closed does the
        // default handling finish the activity.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Keeps the current id, including a drawer choice, so onCreate can restore it when the
        // activity is recreated, for example on rotation.
        super.onSaveInstanceState(outState);
        outState.putString("id", value);
    }

    /**
     * Returns the current screen id as last set by the intent, the saved state or a drawer item;
     * may be null.
     */
    public String getMyData() {
        return value;
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Each drawer item sets its id and replaces the content with a new WebviewFragment. Ids
        // "1" to "10" and "13" match the ones MainActivity sends, so nav_tiketKereta gives "2",
        // the same as the train button. The id changes before the commit, so getMyData returns the
        // new id when the new fragment starts.
        if (id == R.id.nav_tiketPesawat) {
            value = "1";
            WebviewFragment webviewFragment = new WebviewFragment();
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.layoutContent,webviewFragment);
            fragmentTransaction.commit();
        }else if (id == R.id.nav_tiketKereta) {
            value = "2";
            WebviewFragment webviewFragment = new WebviewFragment();
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.layoutContent,webviewFragment);
            fragmentTransaction.commit();
        }else if (id == R.id.nav_voucherHotel) {
            value = "3";
            WebviewFragment webviewFragment = new WebviewFragment();
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.layoutContent,webviewFragment);
            fragmentTransaction.commit();
        }else if (id == R.id.nav_paketTour) {
            value = "4";
            WebviewFragment webviewFragment = new WebviewFragment();
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.layoutContent,webviewFragment);
            fragmentTransaction.commit();
        }else if (id == R.id.nav_rentalMobil) {
            value = "5";
            WebviewFragment webviewFragment = new WebviewFragment();
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.layoutContent,webviewFragment);
            fragmentTransaction.commit();
        }else if (id == R.id.nav_pergiUmroh) {
            value = "6";
            WebviewFragment webviewFragment = new WebviewFragment();
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.layoutContent,webviewFragment);
            fragmentTransaction.commit();
        }else if (id == R.id.nav_ppob) {
            value = "7";
            WebviewFragment webviewFragment = new WebviewFragment();
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.layoutContent,webviewFragment);
            fragmentTransaction.commit();
        }else if (id == R.id.nav_isiPulsa) {
            value = "8";
            WebviewFragment webviewFragment = new WebviewFragment();
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.layoutContent,webviewFragment);
            fragmentTransaction.commit();
        }else if (id == R.id.nav_tiketBus) {
            value = "9";
            WebviewFragment webviewFragment = new WebviewFragment();
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.layoutContent,webviewFragment);
            fragmentTransaction.commit();
        }else if (id == R.id.nav_peluangUsaha) {
            value = "10";
            WebviewFragment webviewFragment = new WebviewFragment();
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.layoutContent,webviewFragment);
            fragmentTransaction.commit();
        }else if (id == R.id.nav_tentangKami) {
            value = "11";
            WebviewFragment webviewFragment = new WebviewFragment();
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.layoutContent,webviewFragment);
            fragmentTransaction.commit();
        }else if (id == R.id.nav_hubungiKami) {
            value = "12";
            WebviewFragment webviewFragment = new WebviewFragment();
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.layoutContent,webviewFragment);
            fragmentTransaction.commit();
        }else if (id == R.id.nav_registermember) {
            value = "13";
            WebviewFragment webviewFragment = new WebviewFragment();
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.layoutContent,webviewFragment);
            fragmentTransaction.commit();
        }

        // The drawer closes after every tap, matched or not, and returning true marks the tapped
        // item as selected in the navigation view.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
}
