/*
 * Shows each row of the stored basket in a RecyclerView and keeps the basket totals shown by
 * FragmentBasket in step with it. Rows come from the OurArray table. Each row holds, as strings in
 * columns 0 to 5, the product id, name, count, unit price, unit id and unit name. The plus and
 * minus buttons write the new count through BasketDAO.update. The order total is then read back
 * from findallfor_finalprice, and the PercentOrder discount from the default SharedPreferences, to
 * refill the total, discount and payable fields. The close button deletes the record, reloads
 * OurArray and refreshes the same fields, the basket badge in ActivityMain and the empty-basket
 * view.
 */
package ir.valneno.ibastani_app.Adaptors;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ir.valneno.ibastani_app.ActivityMain;
import ir.valneno.ibastani_app.Global;
import ir.valneno.ibastani_app.R;
import ir.valneno.ibastani_app.fragments.FragmentBasket;
import ir.valneno.ibastani_app.model.realmTables.Basket;
import ir.valneno.ibastani_app.model.realmTables.BasketDAO;

/**
 * Binds rows by position into OurArray, while every total it shows comes from the DAO, so the
 * table and the stored basket must describe the same rows.
 */
public class BasketAdaptor extends RecyclerView.Adapter<BasketAdaptor.BasketviewHolder> {


    Context context;


    /**
     * One DAO instance serves binding and every row's click listeners.
     */
    BasketDAO basketDAO = new BasketDAO();
    Basket basket = new Basket();
    /**
     * count, price and pricemain are shared by all rows and hold whatever the last bind or click
     * wrote, so each click reloads pricemain before using it.
     */
    int count;
    int price;
    int pricemain;

    /**
     * Static and reassigned on each bind and on plus or minus clicks. The close handler reads it
     * without reloading, so it depends on a bind having run first.
     */
    public static SharedPreferences sharedPreferenceDiscount;
    /**
     * Row i is the i-th basket row; getItemCount returns its length, and the close handler
     * replaces it with a fresh copy from the DAO.
     */
    public String[][] OurArray;

    /**
     * Last order total read from the DAO, before any discount.
     */
    int factorPrice;
    /**
     * r is the row being bound, set from the bound position. c stays 0, so columns are read as c
     * plus an offset.
     */
    int c;
    int r;


//  constructor adapter

    public BasketAdaptor(Context context,String[][] OurArray) {
        this.context = context;
        this.OurArray=OurArray;

        // Both indices start at 0; each bind resets c and sets r from its position.
        c=0;
        r=0;

    }


    @NonNull
    @Override
    public BasketviewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView attaches the row itself.
        View layout = LayoutInflater.from(context).inflate(R.layout.basket_row, parent, false);
        return new BasketviewHolder(layout);
    }


    @Override
    public void onBindViewHolder(@NonNull final BasketviewHolder holder, final int position) {


        // The send button is set from the total text as it stands before this bind recomputes it
        // below; the click handlers check again after recomputing.
        if (!FragmentBasket.txt_factor_show_money.getText().toString().equals("0")) {
            //btn enable
            FragmentBasket.btn_choose_way_send.setEnabled(true);
            FragmentBasket.btn_choose_way_send.setBackgroundResource(R.drawable.shape_btnsend);
        } else {
//            btn dis
            FragmentBasket.btn_choose_way_send.setEnabled(false);
            FragmentBasket.btn_choose_way_send.setBackgroundResource(R.drawable.shape_btn_disable);

        }


//  shared discount
        sharedPreferenceDiscount = PreferenceManager.getDefaultSharedPreferences(Global.context);
        // With no stored PercentOrder the percent is 0, so the discount is 0 and the payable
        // amount equals the total.
        int percent = sharedPreferenceDiscount.getInt("PercentOrder", 0);


        //show final money factor
        factorPrice = basketDAO.findallfor_finalprice();
        FragmentBasket.txt_factor_show_money.setText(String.valueOf(factorPrice));

        //show  discount money
        int discountFactor = (percent * Integer.parseInt(FragmentBasket.txt_factor_show_money.getText().toString())) / 100;
        FragmentBasket.txt_discountShow_money.setText(String.valueOf(discountFactor));

        //show final factor
        FragmentBasket.txt_Factormoney.setText(String.valueOf(factorPrice - discountFactor));

        //final money pay
        FragmentBasket.txt_final_price_pay.setText(FragmentBasket.txt_Factormoney.getText().toString());


        FragmentBasket.txt_price.setText(FragmentBasket.txt_Factormoney.getText().toString());

        c = 0;
        r = position;
        // Each column is parsed with Integer.parseInt, which throws NumberFormatException if the
        // id, count, price or unit id text is not a whole number.
        holder.IdBastani = (Integer.parseInt(OurArray[r][c]));
        holder.txt_name_each_inbasket.setText(OurArray[r][c + 1]);
        holder.txt_count_eachice.setText(OurArray[r][c + 2]);
        // Read back from the text just set, so it equals column 2.
        count = Integer.parseInt(String.valueOf(holder.txt_count_eachice.getText()));



        // Row price is the unit price in column 3 times the count, e.g. "4500" and a count of 3
        // show 13500.
        holder.txt_price_inrow.setText(String.valueOf(Integer.parseInt(OurArray[r][c + 3]) * count));
        holder.IdUnit = (Integer.parseInt(OurArray[r][c + 4]));
        holder.txt_unit.setText(OurArray[r][c + 5]);
        // nowprice keeps the last row price shown; it is shared by all rows.
        nowprice = Integer.parseInt(String.valueOf(holder.txt_price_inrow.getText()));

        // The unit price used by the clicks comes from the DAO by product id and unit id, not from
        // column 3.
        pricemain = basketDAO.findbyId_getprice(holder.IdBastani,holder.IdUnit);

        // Presult starts from the stored count, and the plus and minus clicks change it from here.
        holder.Presult = Integer.parseInt(String.valueOf(holder.txt_count_eachice.getText()));

        // The cursor advances unless it is already on the last row; the next bind sets it again.
        if(r<=OurArray.length-2) {
            r=r+1;
        }


        // Because r may have just moved, this logs the next row's name, count and price, or this
        // row's when it is the last.
        Log.i("adapt", OurArray[r][c + 1] + " & " + OurArray[r][c + 2] + " & " + OurArray[r][c + 3]);

        //plus btn onclick
        holder.txtsum.setOnClickListener(new View.OnClickListener() {

            // Each bind sets a new listener on the holder, replacing the old one, and it reads ids
            // from the holder, so it acts on the row bound there.
            public void onClick(View v) {

                // Reloaded on each click because another row's bind or click may have overwritten
                // pricemain.
                pricemain = basketDAO.findbyId_getprice(holder.IdBastani,holder.IdUnit);

                holder.Presult++;

                // Count is capped at 20: pressing plus at 20 keeps 20 and still saves the record.
                if (holder.Presult >= 20) {
                    holder.Presult = 20;
                }

                holder.txt_count_eachice.setText(String.valueOf(holder.Presult));


                count = holder.Presult;
                // This local Basket hides the field of the same name. It is filled from the holder
                // so that update receives the full record with name, unit and unit price.
                Basket basket = new Basket();
                basket.setCountProduct(holder.Presult);
                basket.setIdProduct(holder.IdBastani);
                basket.setUnitname(String.valueOf(holder.txt_unit.getText()));
                basket.setIdunitBasket(holder.IdUnit);



                basket.setNameProduct(String.valueOf(holder.txt_name_each_inbasket.getText()));


                        // Stores the unit price, not the row total.
                        basket.setPriceProduct(pricemain);

                // The DAO is written before the total is read, so the new count is already in the
                // sum.
                basketDAO.update(basket);


                //                    update price for based number
                //calculate in factor AND price
                factorPrice = basketDAO.findallfor_finalprice();

//  shared discount
                sharedPreferenceDiscount = PreferenceManager.getDefaultSharedPreferences(Global.context);
                // The discount is reread on each click, so a changed PercentOrder shows on the
                // next press.
                int percent = sharedPreferenceDiscount.getInt("PercentOrder", 0);

                //show final money factor
                FragmentBasket.txt_factor_show_money.setText(String.valueOf(factorPrice));
                //show  discount money
                int discountFactor = (percent * Integer.parseInt(FragmentBasket.txt_factor_show_money.getText().toString())) / 100;
                FragmentBasket.txt_discountShow_money.setText(String.valueOf(discountFactor));

                //show final factor
                FragmentBasket.txt_Factormoney.setText(String.valueOf(factorPrice - discountFactor));

                //final money pay
                FragmentBasket.txt_final_price_pay.setText(FragmentBasket.txt_Factormoney.getText().toString());
                FragmentBasket.txt_price.setText(FragmentBasket.txt_Factormoney.getText().toString());

//                    calculate price each
                // The row total is the unit price times the new count, e.g. 4500 * 4 = 18000.
                price = pricemain * count;
                // Updates only this row's price text; the row is not rebound.
                holder.txt_price_inrow.setText(String.valueOf(price));
                nowprice = Integer.parseInt(String.valueOf(holder.txt_price_inrow.getText()));



//                if basket is empty make enable or disable button send
                if (!FragmentBasket.txt_factor_show_money.getText().toString().equals("0")) {
                    //btn enable
                    FragmentBasket.btn_choose_way_send.setEnabled(true);
                    FragmentBasket.btn_choose_way_send.setBackgroundResource(R.drawable.shape_btnsend);
                } else {
//            btn dis
                    FragmentBasket.btn_choose_way_send.setEnabled(false);

                    FragmentBasket.btn_choose_way_send.setBackgroundResource(R.drawable.shape_btn_disable);

                }

            }
        });



        //minus btn onclick
        holder.txtsub.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {


                // Reloaded for the same reason as in the plus handler.
                pricemain = basketDAO.findbyId_getprice(holder.IdBastani,holder.IdUnit);


                holder.Presult--;

                // Count never goes below 0: pressing minus at 0 keeps 0, and the record is saved
                // with count 0 instead of being deleted.
                if (holder.Presult <= 0) {
                    holder.Presult = 0;
                }

                holder.txt_count_eachice.setText(String.valueOf(holder.Presult));


                count = holder.Presult;


                Basket basket = new Basket();
                basket.setCountProduct(holder.Presult);
                basket.setIdProduct(holder.IdBastani);
                basket.setIdunitBasket(holder.IdUnit);
                basket.setUnitname(String.valueOf(holder.txt_unit.getText()));
                basket.setNameProduct(String.valueOf(holder.txt_name_each_inbasket.getText()));

                // The shown row price is the starting point for the new one.
                nowprice = Integer.parseInt(String.valueOf(holder.txt_price_inrow.getText()));

                basket.setPriceProduct(pricemain);

                // As with plus, the DAO is updated before the new total is read.
                basketDAO.update(basket);

                // New row price is the shown price less one unit price, e.g. shown 13500 with unit
                // price 4500 gives 9000. When the shown price already equals the unit price,
                // nothing is subtracted.
                price = nowprice;


                if(nowprice!=pricemain) {
                    price = price - pricemain;
                }
                // A count of 0 always shows "0". This covers going from 1 to 0, where the
                // subtraction above is skipped, and a press at 0, where shown 0 less 4500 would
                // give -4500.
                if (count == 0) {
                    holder.txt_price_inrow.setText("0");
                } else {
                    holder.txt_price_inrow.setText(String.valueOf(price));
                }

                // nowprice now matches the text just shown.
                nowprice = Integer.parseInt(String.valueOf(holder.txt_price_inrow.getText()));

                //factor price
                //calculate in factor AND price
                factorPrice = basketDAO.findallfor_finalprice();

//  shared discount
                sharedPreferenceDiscount = PreferenceManager.getDefaultSharedPreferences(Global.context);
                // Same percent rule as in binding: a missing key means no discount.
                int percent = sharedPreferenceDiscount.getInt("PercentOrder", 0);

                //show final money factor
                FragmentBasket.txt_factor_show_money.setText(String.valueOf(factorPrice));
                //show  discount money
                int discountFactor = (percent * Integer.parseInt(FragmentBasket.txt_factor_show_money.getText().toString())) / 100;
                FragmentBasket.txt_discountShow_money.setText(String.valueOf(discountFactor));

                //show final factor
                FragmentBasket.txt_Factormoney.setText(String.valueOf(factorPrice - discountFactor));

                //final money pay
                FragmentBasket.txt_final_price_pay.setText(FragmentBasket.txt_Factormoney.getText().toString());

                FragmentBasket.txt_price.setText(FragmentBasket.txt_Factormoney.getText().toString());


//                    if factor is zero disable button else enable
                if (!FragmentBasket.txt_factor_show_money.getText().toString().equals("0")) {
                    //btn enable
                    FragmentBasket.btn_choose_way_send.setEnabled(true);
                    FragmentBasket.btn_choose_way_send.setBackgroundResource(R.drawable.shape_btnsend);
                } else {
//            btn dis
                    FragmentBasket.btn_choose_way_send.setEnabled(false);
                    FragmentBasket.btn_choose_way_send.setBackgroundResource(R.drawable.shape_btn_disable);

                }


            }
        });


                // Close removes the whole row whatever its count.
                holder.img_close_in_basketrow.setOnClickListener(new View.OnClickListener() {
                    public void onClick(final View view) {


                        // The record is removed by product id and unit id, and OurArray is read
                        // again from the stored basket.
                        basketDAO.deletebyId(holder.IdBastani, holder.IdUnit);
                        // OurArray is replaced before notifyItemRemoved, so getItemCount already
                        // reports the shorter length.
                        OurArray = basketDAO.retrieve();

                        // The totals are shown again without the removed row.
                        factorPrice = basketDAO.findallfor_finalprice();
                        // Uses the preferences object set during binding. The discount is computed
                        // from factorPrice directly instead of from the total text.
                        int percent = sharedPreferenceDiscount.getInt("PercentOrder", 0);
                        int discountFactor = (percent * factorPrice) / 100;
                        FragmentBasket.txt_factor_show_money.setText(String.valueOf(factorPrice));
                        FragmentBasket.txt_discountShow_money.setText(String.valueOf(discountFactor));
                        FragmentBasket.txt_Factormoney.setText(String.valueOf(factorPrice - discountFactor));
                        FragmentBasket.txt_final_price_pay.setText(FragmentBasket.txt_Factormoney.getText().toString());
                        FragmentBasket.txt_price.setText(FragmentBasket.txt_Factormoney.getText().toString());


                        // Shows a long Persian notice on the clicked view, with the action text
                        // colour set from R.color.greencolor.
                        Snackbar snackbar = Snackbar.make(view, " این بستنی از سبد خرید حذف شد, به روز رسانی کنید", Snackbar.LENGTH_LONG)
                                .setActionTextColor(ContextCompat.getColor(Global.context, R.color.greencolor));

                        View snackbarView = snackbar.getView();
                        // Red background parsed from a hex colour string.
                        snackbarView.setBackgroundColor(Color.parseColor("#F74268"));//red

                        // setLayoutDirection exists only from API 17 (JELLY_BEAN_MR1), so
                        // right-to-left layout of the message is applied only on those versions.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                            TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
                            textView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                        }
                        // Font and a 12sp text size are applied on every version.
                        TextView tv = snackbarView.findViewById(R.id.snackbar_text);
                        tv.setTypeface(Global.typefacenormal);
                        tv.setTextSize(12);
                        snackbar.show();

                                // Badge shows the number of stored basket records left after the
                                // delete.
                                ActivityMain.txt_num_sabad.setText(String.valueOf(basketDAO.findall().size()));



                        // Notify the removed position by using index

                        notifyItemRemoved(holder.getAdapterPosition());





                        // not show recycler view in empty basket just show image gif
                        if (basketDAO.retrieve().length==0) {

                            // When no records remain, the send button and badge are hidden and the
                            // empty-basket view is shown.
                            FragmentBasket.btn_choose_way_send.setVisibility(View.GONE);
                            FragmentBasket.ConstEmptyBasket.setVisibility(View.VISIBLE);
                            ActivityMain.txt_num_sabad.setVisibility(View.GONE);

                        }

                    }
                });


    }


    /**
     * Row price last shown by any row; written by bind and the click handlers.
     */
    public int nowprice;


    @Override
    public int getItemCount() {
        // Row count follows OurArray, which must match the records in the DAO for the positions to
        // line up.
        return OurArray.length;
    }

    /**
     * Holds one row's views together with the ids and count the click handlers need.
     */
    public class BasketviewHolder extends RecyclerView.ViewHolder  {



        TextView txt_name_each_inbasket, txt_price_inrow, txt_count_eachice,txttoman,txt_unit;
        ImageView Img_eachpro_inbasketrow, txtsum, txtsub,img_close_in_basketrow;

        /**
         * Product id and unit id together pick the record for price lookup, update and delete.
         */
        int IdBastani,IdUnit;
        /**
         * Current count for this row, set from the stored count on bind and kept between 0 and 20
         * by the buttons.
         */
        public int Presult = 0;

        public BasketviewHolder(@NonNull View itemView) {
            super(itemView);

            txt_name_each_inbasket = itemView.findViewById(R.id.txt_name_each_inbasket);
            txt_price_inrow = itemView.findViewById(R.id.txt_price_inrow);
            txt_count_eachice = itemView.findViewById(R.id.txt_count_eachice);
            txtsum = itemView.findViewById(R.id.txt_sum);
            txtsub = itemView.findViewById(R.id.txt_sub);
            txttoman = itemView.findViewById(R.id.txttoman2);
            img_close_in_basketrow=itemView.findViewById(R.id.img_close_in_basketrow);



            // Global.typefacenormal is applied to every text view in the row.
            txt_count_eachice.setTypeface(Global.typefacenormal);
            txt_price_inrow.setTypeface(Global.typefacenormal);
            txt_name_each_inbasket.setTypeface(Global.typefacenormal);
            txttoman.setTypeface(Global.typefacenormal);

            txt_unit=itemView.findViewById(R.id.txt_unit);
            txt_unit.setTypeface(Global.typefacenormal);

        }

    }

}
