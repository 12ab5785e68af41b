/*
 * Checks ActivityMain's bottom bar, its back-button handling and the version dialog under
 * Robolectric, reading the activity's static views. The bar test clicks each tab in turn and
 * checks the fragment in frame_main and the icon's drawable id; the back test walks out of an
 * inner menu panel and then tests the double press to close. The version tests call checkVersion
 * directly with a chosen version and text, so they do not depend on what the server reports.
 */
package ir.valneno.ibastani_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ir.valneno.ibastani_app.fragments.FragmentBasket;
import ir.valneno.ibastani_app.fragments.FragmentHome;
import ir.valneno.ibastani_app.fragments.FragmentSearch;
import ir.valneno.ibastani_app.fragments.Fragment_menu;
import ir.valneno.ibastani_app.fragments.Fragment_profile;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** J5 the main screen and J6 the version check. */
public class MainScreenTest extends ShopTest {
    /**
     * Compares drawables by the resource id they were created from, via the Robolectric shadow,
     * not by pixels.
     */
    static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void barSwapsFragmentsAndBadgeCountsBasketRows() {
        basketRow(1, 1, 2, 15000);
        basketRow(2, 3, 1, 12000);
        ActivityMain main = register("09122220001");
        assertEquals(View.VISIBLE, ActivityMain.txt_num_sabad.getVisibility());
        // The badge counts rows, not quantities: rows with 2 and 1 items show "2".
        assertEquals("2", ActivityMain.txt_num_sabad.getText().toString());
        int[] tabs = {R.id.const_search_icon, R.id.const_bascket_icon, R.id.const_user_icon, R.id.const_more_icon, R.id.const_home_icon};
        Class<?>[] fragments = {FragmentSearch.class, FragmentBasket.class, Fragment_profile.class, Fragment_menu.class, FragmentHome.class};
        ImageView[] icons = {ActivityMain.Img_search_icon, ActivityMain.Img_bascket_icon, ActivityMain.Img_user_icon, ActivityMain.Img_more_icon, ActivityMain.Img_home_icon};
        int[] black = {R.drawable.search_black, R.drawable.shop_cart_black, R.drawable.account_outline_black, R.drawable.menu_black, R.drawable.home_outline_black};
        // Each tab must show its fragment and turn its own icon black; the order ends on home so
        // the other icons can be checked afterwards.
        for (int i = 0; i < tabs.length; i++) {
            click(main.findViewById(tabs[i]));
            assertEquals(fragments[i], main.getSupportFragmentManager().findFragmentById(R.id.frame_main).getClass());
            assertEquals(black[i], icon(icons[i]));
        }
        // Once another tab is chosen, the search icon has gone back to gray.
        assertEquals(R.drawable.search_gray, icon(ActivityMain.Img_search_icon));
    }

    @Test
    public void backLeavesInnerScreensThenTwoBacksClose() {
        ActivityMain main = register("09122220002");
        click(main.findViewById(R.id.const_more_icon));
        click(Fragment_menu.const_supportmenu);
        assertEquals(View.VISIBLE, Fragment_menu.constSupport.getVisibility());
        // The first back closes the inner support panel and shows the main menu again, leaving
        // GlobalPager at 1.
        main.onBackPressed();
        assertEquals(View.GONE, Fragment_menu.constSupport.getVisibility());
        assertEquals(View.VISIBLE, Fragment_menu.const_main_menu.getVisibility());
        assertEquals(1, Global.GlobalPager);
        main.onBackPressed();
        // At top level one back only shows a toast asking for a second press.
        assertEquals("لطفا برای خروج دوباره کلیک کنید", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // Waiting two seconds lets the first press lapse, so the next press only warns again.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        main.onBackPressed();
        assertFalse(main.isFinishing());
        // A second press soon after a warning finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void sameVersionShowsNoDialog() {
        register("09122220003");
        // Gives the version check time to finish; an equal version shows no dialog.
        settle(1000);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void otherVersionAsksToUpdate() {
        ActivityMain main = register("09122220004");
        // Any version that differs opens the dialog with the given description.
        ActivityMain.checkVersion("1.0.7", "news", main);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("news", ((TextView) dialog.findViewById(R.id.txt_description_version)).getText().toString());
        click(dialog.findViewById(R.id.btnyes_updateversion));
        Intent intent = nextIntent();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://downloads.example/dl/app.apk", intent.getDataString());
        // Yes opens the download link but leaves the dialog showing; only No closes it.
        assertTrue(dialog.isShowing());
        click(dialog.findViewById(R.id.btnNO_updateversion));
        assertFalse(dialog.isShowing());
        // A version whose first number differs gets a different dialog title.
        ActivityMain.checkVersion("2.0.0", "major", main);
        assertEquals("نسخه ای با تغییرات اساسی موجود است",
                ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.txt_title_version)).getText().toString());
    }
}
