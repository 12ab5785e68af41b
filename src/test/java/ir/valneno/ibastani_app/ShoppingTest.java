/*
 * Drives the app's shopping screens against the local ShopServer. Each test registers a phone
 * number that no other test here uses, then works through FragmentHome, Fragment_menu or
 * FragmentSearch by their static view fields, and checks list sizes, prices, the basket badge and
 * the rows stored in the local basket. Waits use until() when a server reply changes something a
 * test can check. They use settle() when it doesn't, as after a favourite toggle.
 */
package ir.valneno.ibastani_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import ir.valneno.ibastani_app.fragments.FragmentHome;
import ir.valneno.ibastani_app.fragments.FragmentSearch;
import ir.valneno.ibastani_app.fragments.Fragment_menu;
import ir.valneno.ibastani_app.model.realmTables.BasketDAO;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

/** J7 home, J8 browse and add to basket, J9 favourites from the list, J10 search. */
public class ShoppingTest extends ShopTest {
    /**
     * Waits until the list has an adapter and the holder at this position is bound and laid out,
     * because findViewHolderForAdapterPosition gives null before that. It then returns the row's
     * view, for clicking or for finding views inside it.
     */
    static View row(RecyclerView list, int position) {
        until(() -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void homeFillsListsAndAdsShareAndDial() {
        register("09123330001");
        // The three home lists fill from separate server replies, so the wait covers all three
        // adapters before any count is read.
        until(() -> FragmentHome.recycler_moresell.getAdapter() != null && FragmentHome.Recy_recentproducts.getAdapter() != null
                && FragmentHome.recycl_Main_kinds.getAdapter() != null);
        assertEquals(3, FragmentHome.recycl_Main_kinds.getAdapter().getItemCount());
        assertEquals(3, FragmentHome.Recy_recentproducts.getAdapter().getItemCount());
        assertEquals(5, FragmentHome.recycler_moresell.getAdapter().getItemCount());
        assertEquals("بستنی", text(row(FragmentHome.recycl_Main_kinds, 0), R.id.txt_kinds));
        // The first ad shares the app: the started intent carries the share intent in
        // EXTRA_INTENT, as a chooser does, and its text ends with the user's code from the
        // codeprofile preference.
        click(FragmentHome.imgfirstAds);
        Intent share = nextIntent().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("کد معرف شما : " + FragmentHome.sharedPreferencesInsertPro.getString("codeprofile", "-")));
        // The second ad dials the shop, so the started intent's data is a tel: URI.
        click(FragmentHome.imgsecondAds);
        assertEquals("tel:09120000000", nextIntent().getDataString());
    }

    @Test
    public void typeOpensListThenDetailAndAddsInsideOpeningHours() {
        ActivityMain main = register("09123330002");
        // Tapping the first type opens the product list panel inside FragmentHome, not a new
        // activity, and the test expects Global.GlobalPager to read 3 there.
        click(row(FragmentHome.recycl_Main_kinds, 0));
        until(() -> FragmentHome.constEachproduct.getVisibility() == View.VISIBLE);
        assertEquals("بستنی", FragmentHome.txt_ice_producrList.getText().toString());
        assertEquals(3, FragmentHome.Recy_productList_devision.getAdapter().getItemCount());
        assertEquals(3, Global.GlobalPager);
        click(row(FragmentHome.Recy_productList_devision, 0));
        until(() -> FragmentHome.spinnerUnits.getAdapter() != null);
        assertEquals(View.VISIBLE, FragmentHome.constDetail.getVisibility());
        assertEquals(2, FragmentHome.spinnerUnits.getAdapter().getCount());
        // Choosing the second of the two units must show that unit's price.
        FragmentHome.spinnerUnits.setSelection(1);
        idle();
        assertEquals("120000 تومان", FragmentHome.Txt_price.getText().toString());
        // Three taps down end at 0, and at a count of 0 the add button is disabled.
        for (int i = 0; i < 3; i++) {
            click(FragmentHome.txtremoveindetail);
        }
        assertEquals("0", FragmentHome.txt_count_detail.getText().toString());
        assertFalse(FragmentHome.btnsendtobasket.isEnabled());
        // Twenty-two taps up stop at 20, so the count is capped there; one tap down then leaves
        // 19, the count checked in the stored row.
        for (int i = 0; i < 22; i++) {
            click(FragmentHome.txtaddindetail);
        }
        assertEquals("20", FragmentHome.txt_count_detail.getText().toString());
        click(FragmentHome.txtremoveindetail);
        assertTrue(FragmentHome.btnsendtobasket.isEnabled());
        // localHour moves the default time zone, so the app reads local hour 20. The add is then
        // refused with a dialog holding btnok, and nothing is stored. At hour 12 the same tap
        // stores the row.
        localHour(20);
        click(FragmentHome.btnsendtobasket);
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btnok));
        assertEquals(0, new BasketDAO().retrieve().length);
        localHour(12);
        click(FragmentHome.btnsendtobasket);
        // 19 is the count left by the taps above and 120000 is the price of the unit chosen
        // earlier.
        assertEquals("[1, بستنی سنتی زعفرانی, 19, 120000, 2, یک کیلو]", Arrays.toString(new BasketDAO().retrieve()[0]));
        assertEquals("1", ActivityMain.txt_num_sabad.getText().toString());
        assertTrue(texts(main.getWindow().getDecorView()).contains("محصول با موفقیت در سبد خرید شما ثبت شد ."));
        // Back from the detail returns to the product list panel, and the pager value must still
        // be 3.
        main.onBackPressed();
        assertEquals(View.VISIBLE, FragmentHome.constEachproduct.getVisibility());
        assertEquals(3, Global.GlobalPager);
    }

    @Test
    public void heartsInListAddThenRemoveFavourites() {
        ActivityMain main = register("09123330003");
        click(row(FragmentHome.recycl_Main_kinds, 0));
        until(() -> FragmentHome.constEachproduct.getVisibility() == View.VISIBLE);
        // Each heart tap sends a favourite to the server. The replies change nothing the test can
        // wait on, so settle gives them time to arrive before the menu is opened.
        click(row(FragmentHome.Recy_productList_devision, 0).findViewById(R.id.img_like));
        click(row(FragmentHome.Recy_productList_devision, 1).findViewById(R.id.img_like));
        settle(500);
        click(main.findViewById(R.id.const_more_icon));
        click(Fragment_menu.constFavorite);
        until(() -> Fragment_menu.const_Favoriteshow.getVisibility() == View.VISIBLE);
        assertEquals(2, Fragment_menu.recyclerFavorites.getAdapter().getItemCount());
        assertEquals(View.GONE, Fragment_menu.constEmptyFavorites.getVisibility());
        // Back closes the favourites list, and the home icon returns to FragmentHome so the
        // product list can be opened again.
        main.onBackPressed();
        click(main.findViewById(R.id.const_home_icon));
        click(row(FragmentHome.recycl_Main_kinds, 0));
        until(() -> FragmentHome.constEachproduct.getVisibility() == View.VISIBLE);
        // Tapping the second heart again removes that favourite, so one should be left.
        click(row(FragmentHome.Recy_productList_devision, 1).findViewById(R.id.img_like));
        settle(500);
        click(main.findViewById(R.id.const_more_icon));
        click(Fragment_menu.constFavorite);
        until(() -> Fragment_menu.const_Favoriteshow.getVisibility() == View.VISIBLE);
        assertEquals(1, Fragment_menu.recyclerFavorites.getAdapter().getItemCount());
    }

    @Test
    public void searchFiltersByNameAndAddsFromDetail() {
        ActivityMain main = register("09123330004");
        localHour(12);
        FragmentSearch.showAllAdapter = null;
        // This click is not followed by idle. executePendingTransactions runs the fragment switch
        // at once, so FragmentSearch's views exist before text is typed.
        main.findViewById(R.id.const_search_icon).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        // Typing narrows the results to the one product shown below as شیک, clearing brings back
        // all five, and typing again narrows them once more, so the filter works both ways.
        FragmentSearch.edtsearch.setText("شیک");
        until(() -> FragmentSearch.rcyshowall.getAdapter() != null && FragmentSearch.rcyshowall.getAdapter().getItemCount() == 1);
        FragmentSearch.edtsearch.setText("");
        until(() -> FragmentSearch.rcyshowall.getAdapter().getItemCount() == 5);
        FragmentSearch.edtsearch.setText("شیک");
        until(() -> FragmentSearch.rcyshowall.getAdapter().getItemCount() == 1);
        click(row(FragmentSearch.rcyshowall, 0));
        until(() -> FragmentSearch.spinnerUnits.getAdapter() != null);
        assertEquals(View.VISIBLE, FragmentSearch.const_pro_show_in_search.getVisibility());
        assertEquals("شیک", FragmentSearch.txt_nameproduct_frg_show.getText().toString());
        // One tap on txt_sum_indetail gives a count of 1 before the add. localHour(12) above keeps
        // the add inside the hours that allow it.
        click(FragmentSearch.txt_sum_indetail);
        click(FragmentSearch.btn_addtobasket);
        assertEquals("[5, شیک, 1, 20000, 7, لیوانی]", Arrays.toString(new BasketDAO().retrieve()[0]));
        assertEquals("1", ActivityMain.txt_num_sabad.getText().toString());
        // Back from the product detail returns to the main search panel.
        main.onBackPressed();
        assertEquals(View.VISIBLE, FragmentSearch.constMainsearch.getVisibility());
    }
}
