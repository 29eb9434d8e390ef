/*
 * Holds the fixed web addresses and text for each section of the app, gathered as constants of one
 * interface so other classes read them directly. WebviewFragment turns a menu code into one of
 * these addresses and loads it.
 */
package com.travel.world_network._config;

public interface setting {
    /**
     * URL_ROOT, USAHA and KONTAK hold the same address, so the menu codes that pick them open the
     * same page.
     */
    public static final String URL_ROOT = "https://booking.example/";
    public static final String TIKET_PESAWAT = "https://booking.example/flights/";
    public static final String USAHA = "https://booking.example/";
    public static final String TIKET_KERETA = "https://booking.example/kereta/";
    public static final String VOUCHER_HOTEL = "https://booking.example/hotel/";
    public static final String PAKET_TOUR = "https://booking.example/paket-tour/";
    public static final String RENTAL_CAR = "https://booking.example/rent-car/";
    public static final String UMROH = "https://booking.example/umroh/";
    public static final String PPOB = "https://booking.example/ppob/";
    public static final String JUAL_PULSA = "https://booking.example/pulsa/";
    public static final String TIKET_BUS = "https://booking.example/bus-travel/";
    /**
     * This is promotional text, not an address, unlike most constants here.
     */
    public static final String TENTANG_KAMI = "Kini Buka Usaha Tour&Travel semudah Membuka Laptop Anda bersama Wisata Kita. Siapa pun,dimanapun Anda bisa dengan mudah menjalankan usaha ini dengan system reservasi online, bisa cek jadwal, cek harga, melihat jumlah seat yang tersedia, booking,Issued tiket secara online dan realtime 24 jam serta cetak tiket pesawat langsung di tempat Anda. Buat pakai sendiri / buat Usaha PASTI UNTUNG Harga Wisata Kita di jamin lebih murah dari website Airlinenya*  SILAKAN BUKTIKAN";
    public static final String KONTAK = "https://booking.example/";
    /**
     * The only address on another host and with a query parameter.
     */
    public static final String REGISTER_RESELLER = "https://atris.ttrmultipay.com/register/index.html?ref_id=YOUR_REF_ID";
    public static final String NO_HP = "080000000000";
}
