/*
 * Shows a searchable product list with a detail panel where the user picks a unit and a count and
 * adds the product to a local basket store. onCreateView binds every view into static fields,
 * shows a loading overlay and starts APIsetup.ApiShowAll on a background thread. The static setup
 * methods below read and write those same static fields, so they only work after onCreateView has
 * run init. Choosing a product goes through setupContentOfDetailSearch, which clears the unit and
 * asks for that product's units. setupSpinnerInsearch then fills the spinner, and its selection
 * supplies unitid, unitprice and nameunit to the add-to-basket handler.
 */
package ir.valneno.ibastani_app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.wang.avi.AVLoadingIndicatorView;

import ir.valneno.ibastani_app.ActivityMain;
import ir.valneno.ibastani_app.Adaptors.ShowAllAdapter;
import ir.valneno.ibastani_app.Global;
import ir.valneno.ibastani_app.R;
import ir.valneno.ibastani_app.Services.APIsetup;
import ir.valneno.ibastani_app.model.GetAllProduct;
import ir.valneno.ibastani_app.model.realmTables.Basket;
import ir.valneno.ibastani_app.model.realmTables.BasketDAO;

import java.util.ArrayList;
import java.util.List;

public class FragmentSearch extends Fragment {
    public static ConstraintLayout const_pro_show_in_search;
    public static TextView txt_nameproduct_frg_show;
    public static ConstraintLayout constmainsearch;
    public static ImageView img_product;
    public static TextView txt_sum_indetail;
    public static TextView txt_comment;
    public static TextView txt_count_detail;
    public static TextView txt_price;
    public static TextView txt_sub_indetail;
    public static Button btn_addtobasket;
    public static Spinner spinnerUnits;
    public static RecyclerView rcyshowall;
    public static EditText edtsearch;
    public static LinearLayoutManager linearLayoutManager_recy_showallproduct;
    public static ShowAllAdapter showAllAdapter;
    public static View view;
    public static int unitprice;
    /**
     * Zero means no unit has been chosen for the current product, and the add-to-basket handler
     * ignores clicks while it is zero.
     */
    public static int unitid;
    public static int idicecream;
    public static ConstraintLayout constMainsearch;
    public static int pricesending;
    public static AVLoadingIndicatorView avl;
    public static RelativeLayout relativeLayout;
    public static String nameunit;
    APIsetup apIsetup = new APIsetup();
    /**
     * Quantity chosen in the detail panel, kept between 0 and 20 by the plus and minus handlers.
     * Unlike the fields above it is an instance field, and setupContentOfDetailSearch does not
     * reset it when another product is shown.
     */
    public int Presult;

    private BasketDAO basketDAO = new BasketDAO();
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflates through the container's context, so container must be non-null here.
        view = LayoutInflater.from(container.getContext()).inflate(R.layout.fragmentsearch, container, false);
        init(view);
        // The overlay is made visible before the request thread starts, so it shows while the list
        // is being fetched.
        relativeLayout.setVisibility(View.VISIBLE);
        avl.setVisibility(View.VISIBLE);
        avl.show();
        // The list request runs off the main thread and gets the root view that was just inflated.
        Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        APIsetup.ApiShowAll(view);
                    }
        });
        thread.start();

        // showAllAdapter is assigned only in setupShowallRecyclerview; text typed before that is
        // applied there.
        edtsearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // beforeTextChanged passes the text as it was before the edit and onTextChanged
                // passes the text after it. Both skip filtering until the adapter exists.
                if (showAllAdapter != null)
                    showAllAdapter.getFilter().filter(s);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (showAllAdapter != null)
                    showAllAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        // Stays disabled until the plus or minus handler enables it.
        btn_addtobasket.setEnabled(false);
        txt_sum_indetail.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Example: at 19 one tap gives 20, and at 20 the step to 21 is clamped back to 20.
                Presult++;

                if (Presult >= 20)
                    Presult = 20;

                txt_count_detail.setText(String.valueOf(Presult));
                // Every plus tap enables the button, even when the count was already 20.
                btn_addtobasket.setEnabled(true);
                btn_addtobasket.setBackgroundResource(R.drawable.shape_btnsend);

            }
        });
        txt_sub_indetail.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Minus first enables the button, then disables it again below if the count lands
                // on zero. Example: from 1 a tap gives 0, and the button gets the disabled shape.
                btn_addtobasket.setEnabled(true);
                btn_addtobasket.setBackgroundResource(R.drawable.shape_btnsend);
                Presult --;
                if (Presult <= 0)
                    Presult = 0;
                txt_count_detail.setText(String.valueOf(Presult)) ;

                if(Presult == 0) {
                    btn_addtobasket.setEnabled(false);
                    btn_addtobasket.setBackgroundResource(R.drawable.shape_btn_disable);
                }
            }
        });
        btn_addtobasket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Until this product's units have arrived there is no unit to store.
                if (unitid == 0) return;
                // The basket badge is scaled in and made visible on each add.
                ActivityMain.txt_num_sabad.animate().scaleY(1).scaleX(1).setDuration(1000);
                ActivityMain.txt_num_sabad.setVisibility(View.VISIBLE);
                // With an empty basket the badge is first set to 0, then overwritten with the row
                // count after the update below.
                if (basketDAO.findall().size()==0)
                {
                    ActivityMain.txt_num_sabad.setText(String.valueOf(0));
                }
                // The row is built from values set by setupContentOfDetailSearch and the unit
                // spinner. The unit price is stored as is, not multiplied by the count.
                Basket basket = new Basket();
                basket.setCountProduct(Presult);
                basket.setIdProduct(idicecream);
                basket.setIdunitBasket(unitid);
                basket.setUnitname(nameunit);
                basket.setNameProduct(txt_nameproduct_frg_show.getText().toString());
                basket.setPriceProduct(unitprice);
                basketDAO.update(basket);
                // The badge shows the number of basket rows, not the sum of their counts.
                ActivityMain.txt_num_sabad.setText(String.valueOf(basketDAO.findall().size()));
        }});
        return view;
    }
    /**
     * Binds the layout's views into the static fields. It must run before any listener or static
     * setup method touches them.
     */
    private void init(View view)
    {
        rcyshowall = view.findViewById(R.id.recy_show_all);
        constmainsearch = view.findViewById(R.id.const_main_seach);
        edtsearch = view.findViewById(R.id.edt_search);
        const_pro_show_in_search = view.findViewById(R.id.const_pro_show_in_search);
        img_product = view.findViewById(R.id.img_product);
        txt_comment = view.findViewById(R.id.txt_comment);
        txt_count_detail = view.findViewById(R.id.txt_count_detail);
        txt_price = view.findViewById(R.id.txt_price);
        txt_sub_indetail = view.findViewById(R.id.txt_sub_indetail);
        txt_sum_indetail = view.findViewById(R.id.txt_sum_indetail);
        btn_addtobasket = view.findViewById(R.id.btn_addtobasket);
        txt_nameproduct_frg_show = view.findViewById(R.id.txt_nameproduct_frg_show);
        constMainsearch = view.findViewById(R.id.const_main_Search);
        spinnerUnits = view.findViewById(R.id.spinner_units);
        avl = view.findViewById(R.id.myAVI);
        relativeLayout = view.findViewById(R.id.relLoad);
    }
    /**
     * Each call builds a new adapter over the given list and applies the text already typed in
     * edtsearch to it.
     */
    public static void setupShowallRecyclerview(List<GetAllProduct> getAllProducts,View view)
    {
        showAllAdapter = new ShowAllAdapter(view.getContext(), getAllProducts);
        showAllAdapter.getFilter().filter(edtsearch.getText());
        // A fresh vertical layout manager is attached on each call.
        linearLayoutManager_recy_showallproduct = new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL, false);
        rcyshowall.setAdapter(showAllAdapter);
        rcyshowall.setLayoutManager(linearLayoutManager_recy_showallproduct);
        rcyshowall.setHasFixedSize(true);
        rcyshowall.setItemAnimator(new DefaultItemAnimator());
    }
    /**
     * Fills the detail panel for one product and requests its units. The price argument stays in
     * txt_price until a spinner selection overwrites it.
     */
    public static void setupContentOfDetailSearch(String NameProduct,String content,String imgProduct ,int id,int price,View view)
    {
            idicecream = id;
            // The previous product's unit no longer applies.
            unitid = 0;
            pricesending = price;
            txt_nameproduct_frg_show.setText(NameProduct);
            // The price text is the number followed by a fixed currency suffix, e.g. 15000 becomes
            // "15000 تومان".
            txt_price.setText(String.valueOf(price) + " " + "تومان");
            txt_comment.setText(content);
            // Picasso loads the image asynchronously from the given URL.
            Picasso.get().load(imgProduct).into(img_product);
            APIsetup.ApishowUnitsinSearch(view,idicecream);
    }

    /**
     * The three lists are parallel: position i of nameUnits, price and ides describes the same
     * unit, so the lists must have equal length.
     */
    public static void setupSpinnerInsearch(ArrayList<String>nameUnits, final ArrayList<Integer>price, final ArrayList<Integer>ides,View view)
    {
        final FragmentHome.CustomAdapter<String> adapter = new FragmentHome.CustomAdapter<>(view.getContext(), android.R.layout.simple_spinner_item, nameUnits);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerUnits.setAdapter(adapter);
        spinnerUnits.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                txt_price.setText(String.valueOf(price.get(position)) + " " + "تومان");
                unitprice = price.get(position);
                unitid = ides.get(position);
                nameunit = nameUnits.get(position);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
                spinnerUnits.setSelected(true);
                txt_price.setText(String.valueOf(price.get(0)) + " " + "تومان");
                unitprice = price.get(0);
                unitid = ides.get(0);
                nameunit = nameUnits.get(0);
            }

        });
    }
    /**
     * Array adapter for spinners that shows both the closed item and the drop-down rows at text
     * size 12 in Global.typefacenormal.
     */
    static class CustomAdapter<T> extends ArrayAdapter<T> {
        // Constructor
        public CustomAdapter(Context context, int textViewResourceId, ArrayList<String> items) {
            // The item list is cast to List<T>, so T is expected to be String.
            super(context, textViewResourceId, (List<T>) items);
        }
        // Affects default (closed) state of the spinner
        @Override
        public View getView(int position, @Nullable View convertView, ViewGroup parent) {
            View view = super.getView(position, convertView, parent);
            // Only a row that is a TextView is restyled; any other row type is returned unchanged.
            if (view instanceof TextView) {
                ((TextView)view).setTextSize(12);
                ((TextView)view).setTypeface(Global.typefacenormal);
            }
            return view;
        }
        // Affects opened state of the spinner
        @Override
        public View getDropDownView(int position, @Nullable View convertView, ViewGroup parent) {
            // Drop-down rows are cast to TextView without a check, so the drop-down row layout
            // must be a TextView.
            View view = super.getDropDownView(position, convertView, parent);
            ((TextView)view).setTextSize(12);
            ((TextView)view).setTypeface(Global.typefacenormal);
            return view;
        }
    }
}
