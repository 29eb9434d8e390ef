/*
 * Home screen: builds an auto-cycling image slider from four caption-to-image pairs and routes
 * most menu buttons to MenuNavigation with a numeric string id under the key "id", which picks the
 * screen shown there. Two buttons stay on this screen: one shows an About dialog built by
 * showAlert, the other places a phone call, first asking for CALL_PHONE and finishing the call in
 * onRequestPermissionsResult once the user grants it. Auto-cycling is stopped in onStop and
 * started again in onRestart.
 */
package com.travel.world_network;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.travel.argosaritravel.R;

import java.util.HashMap;

/**
 * Implements the slider click and page-change interfaces so it can register itself on every slide
 * and on the slider; all four callbacks below are left empty.
 */
public class MainActivity extends AppCompatActivity implements BaseSliderView.OnSliderClickListener,
        ViewPagerEx.OnPageChangeListener {

    /**
     * Set in onCreate; onStop and onRestart use it, so it must be assigned before any later
     * lifecycle callback runs.
     */
    private SliderLayout mDemoSlider;
    /**
     * Request code given to requestPermissions in hubungiKami; onRequestPermissionsResult matches
     * on it to pick out the call-permission reply.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main_new);

        mDemoSlider = (SliderLayout)findViewById(R.id.slider);

        // Caption maps to image URL; HashMap iteration order is not insertion order, so the slides
        // may appear in a different order from these puts.
        HashMap<String,String> url_maps = new HashMap<String, String>();
        url_maps.put("Pesan Tiket Disini", "https://4.bp.blogspot.com/-xuPEvY8nA_0/Wh8lZLByWsI/AAAAAAAAEU8/0degHkmsKFQnQPDMSBB7QF_UIR6TNb9MQCLcBGAs/s320/travel-banner-with-airplane-design_23-2147701395.jpg");
        url_maps.put("Bayar Kebutuhan dengan Mudah", "https://4.bp.blogspot.com/-vmnKlkqCN1U/Wh8lWWubf-I/AAAAAAAAEUw/_QULdhGeL1khWJk0XeCI3BJgP33Sfk_iACLcBGAs/s320/pexels-photo-248797.jpeg");
        url_maps.put("Mudah dan Murah", "https://2.bp.blogspot.com/-S2U5taIb_Fw/Wh8lWFvt-rI/AAAAAAAAEUs/2HqPslFKMtUncRHPGlE63gIYHFGZm9bygCLcBGAs/s320/pexels-photo-417054.jpeg");
        url_maps.put("Terbukti dan Terpecaya", "https://4.bp.blogspot.com/-UxMOrtYCwn4/Wh8lYwFd61I/AAAAAAAAEU4/zUoz9K0lW7ciO2UrVMvD5VkYps4tldC7ACLcBGAs/s320/photo-1501785888041-af3ef285b470.jpg");

        // One TextSliderView per entry: the caption becomes the slide's description, the image is
        // loaded from the URL and scaled with Fit, and taps go to onSliderClick.
        for(String name : url_maps.keySet()){
            TextSliderView textSliderView = new TextSliderView(this);
            textSliderView
                    .description(name)
                    .image(url_maps.get(name))
                    .setScaleType(BaseSliderView.ScaleType.Fit)
                    .setOnSliderClickListener(this);

            //add your extra information
            textSliderView.bundle(new Bundle());
            // The caption is also stored under "extra" in the slide's bundle; bundle(new Bundle())
            // must run first so that getBundle has a bundle to write into.
            textSliderView.getBundle()
                    .putString("extra",name);

            mDemoSlider.addSlider(textSliderView);
        }
        // Applied once all slides are added: default page transformer, indicator centered at the
        // bottom, description animation, and a 4000 ms interval, so a new slide every four
        // seconds.
        mDemoSlider.setPresetTransformer(SliderLayout.Transformer.Default);
        mDemoSlider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        mDemoSlider.setCustomAnimation(new DescriptionAnimation());
        mDemoSlider.setDuration(4000);
        mDemoSlider.addOnPageChangeListener(this);
    }

    @Override
    protected void onStop() {
        // Stops auto-cycling when the screen is no longer visible, so the slider does not keep
        // paging in the background.
        mDemoSlider.stopAutoCycle();
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back on screen after onStop: auto-cycling starts again.
        mDemoSlider.startAutoCycle();
    }

    @Override
    public void onSliderClick(BaseSliderView slider) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Each menu button handler starts MenuNavigation with its own id: "1" here, then "2" to "9"
     * for the next eight handlers in order. The id is a String, so the receiver must read it with
     * getString.
     */
    public void tiketPesawat(View view){
        Intent tiketPesawatMenu = new Intent(MainActivity.this, MenuNavigation.class);
        tiketPesawatMenu.putExtra("id", "1");
        startActivity(tiketPesawatMenu);
    }

    public void tiketKereta(View view){
        Intent tiketKeretaMenu = new Intent(MainActivity.this, MenuNavigation.class);
        tiketKeretaMenu.putExtra("id", "2");
        startActivity(tiketKeretaMenu);
    }

    public void voucherHotel(View view){
        Intent voucherHotelMenu = new Intent(MainActivity.this, MenuNavigation.class);
        voucherHotelMenu.putExtra("id", "3");
        startActivity(voucherHotelMenu);
    }

    public void paketTour(View view){
        Intent paketTourMenu = new Intent(MainActivity.this, MenuNavigation.class);
        paketTourMenu.putExtra("id", "4");
        startActivity(paketTourMenu);
    }

    public void rentalMobil(View view){
        Intent rentalMobilMenu = new Intent(MainActivity.this, MenuNavigation.class);
        rentalMobilMenu.putExtra("id", "5");
        startActivity(rentalMobilMenu);
    }

    public void pergiUmroh(View view){
        Intent pergiUmrohMenu = new Intent(MainActivity.this, MenuNavigation.class);
        pergiUmrohMenu.putExtra("id", "6");
        startActivity(pergiUmrohMenu);
    }

    public void ppob(View view){
        Intent ppobMenu = new Intent(MainActivity.this, MenuNavigation.class);
        ppobMenu.putExtra("id", "7");
        startActivity(ppobMenu);
    }

    public void isiPulsa(View view){
        Intent isiPulsaMenu = new Intent(MainActivity.this, MenuNavigation.class);
        isiPulsaMenu.putExtra("id", "8");
        startActivity(isiPulsaMenu);
    }

    public void tiketBus(View view){
        Intent tiketBusMenu = new Intent(MainActivity.this, MenuNavigation.class);
        tiketBusMenu.putExtra("id", "9");
        startActivity(tiketBusMenu);
    }

    /**
     * Opens MenuNavigation with id "10" when the URL string is non-empty; an empty string shows a
     * short "menu not available" toast instead.
     */
    public void peluangUsaha(View view){
        String peluangUsahaURL = "http://travel-agency.example/";
        if(peluangUsahaURL.equals("")){
            Toast.makeText(this, "Menu Tidak Tersedia", Toast.LENGTH_SHORT).show();
        }else{
            Intent peluangUsahaMenu = new Intent(MainActivity.this, MenuNavigation.class);
            peluangUsahaMenu.putExtra("id", "10");
            startActivity(peluangUsahaMenu);
        }
    }

    /**
     * Uses id "13", the same id MenuNavigation gives its register-member drawer item; "11" and
     * "12" are set only from the drawer.
     */
    public void daftarReseller(View view){
        Intent daftarReseller = new Intent(MainActivity.this, MenuNavigation.class);
        daftarReseller.putExtra("id", "13");
        startActivity(daftarReseller);
    }

    /**
     * Shows the About dialog: the first argument is the title, then showAlert joins the app name
     * and the text as "name - text".
     */
    public void tentangKami(View view){
        showAlert("Tentang Kami",getString(R.string.app_name),"Kini Buka Usaha Tour&Travel semudah Membuka Laptop Anda bersama Wisata Kilat. Siapa pun,dimanapun Anda bisa dengan mudah menjalankan usaha ini dengan system reservasi online, bisa cek jadwal, cek harga, melihat jumlah seat yang tersedia, booking,Issued tiket secara online dan realtime 24 jam serta cetak tiket pesawat langsung di tempat Anda. Buat pakai sendiri / buat Usaha PASTI UNTUNG Harga Wisata Kilat di jamin lebih murah dari website Airlinenya*  SILAKAN BUKTIKAN");
    }

    /**
     * Dials the hard-coded number at once when CALL_PHONE is already granted; otherwise it only
     * requests the permission, and the call is placed later in onRequestPermissionsResult, so a
     * denied request places no call.
     */
    public void hubungiKami(View view){
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse("tel:" + "081200000000"));

        if(ActivityCompat.checkSelfPermission(MainActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED){
            // permission belum di terima, minta dulu
            ActivityCompat.requestPermissions(MainActivity.this,
                    new String[]{
                            Manifest.permission.CALL_PHONE
                    }, MY_PERMISSIONS_REQUEST_CALL_PHONE);
        } else{
            startActivity(callIntent);
        }
    }

    /**
     * Builds a dialog that cannot be dismissed with back or an outside tap. The only way out is
     * the close button, whose empty listener relies on the button's default behaviour of
     * dismissing the dialog.
     */
    private void showAlert(String tipeHeader,String header,  String content)
    {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
        alertBuilder.setCancelable(false);
        alertBuilder.setTitle(tipeHeader);
        alertBuilder.setMessage(header + " - "+ content);
        alertBuilder.setPositiveButton("Tutup", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        AlertDialog alert = alertBuilder.create();
        alert.show();
    }

    /**
     * Handles only the call-permission request code; any other code falls through the switch with
     * no action.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CALL_PHONE:
                // An empty grantResults array means the request was interrupted, so it counts as
                // denied and shows the "permission off" toast.
                if ((grantResults.length > 0)
                        && (grantResults[0] == PackageManager.PERMISSION_GRANTED)){
                    // The number is checked for blank text before dialing; a blank number gives a
                    // "no number available" toast instead of a call.
                    if(TextUtils.isEmpty("081200000000".trim())){
                        Toast.makeText(MainActivity.this, "Tidak ada nomor telepon tersedia", Toast.LENGTH_SHORT).show();
                    }else{
                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                        callIntent.setData(Uri.parse("tel:" + "081200000000"));

                        // Permission is checked again right before startActivity, so the call
                        // starts only if CALL_PHONE is still granted at this point.
                        if(ActivityCompat.checkSelfPermission(MainActivity.this, Manifest.permission.CALL_PHONE)
                                == PackageManager.PERMISSION_GRANTED){
                            startActivity(callIntent);
                        }
                    }
                } else{
                    Toast.makeText(MainActivity.this, "Permission Telpon tidak aktif", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
