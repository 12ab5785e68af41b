/*
 * Shows a user's orders as rows with the order id, a pay-type label, a colored status label and
 * the registration date. The per-row detail button shows Fragment_menu's loading overlay and sets
 * the delivery-fee text from the order's in-range flag. It switches from the orders list to the
 * detail panel and picks which detail labels and action button to show. Then it calls
 * APIsetup.ApigetbasketOrder. The click logic reads the row's label texts back from its views
 * rather than the numeric codes. The strings set in onBindViewHolder and the comparisons in the
 * listener must therefore stay identical. Fragment_menu's static views and Global.GlobalPager are
 * shared with the rest of the app.
 */
package ir.valneno.ibastani_app.Adaptors;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import ir.valneno.ibastani_app.Global;
import ir.valneno.ibastani_app.R;
import ir.valneno.ibastani_app.Services.APIsetup;
import ir.valneno.ibastani_app.fragments.Fragment_menu;
import ir.valneno.ibastani_app.model.Userorders;

import java.util.List;

public class OrdersAdaptor extends RecyclerView.Adapter<OrdersAdaptor.OrderViewholder> {

    Context context;
    /**
     * Public and held by reference; row count and binding read it directly.
     */
    public List<Userorders> userordersList;

    public OrdersAdaptor(Context context, List<Userorders> userordersList) {
        this.context=context;
        this.userordersList=userordersList;
    }

    @NonNull
    @Override
    public OrderViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater=LayoutInflater.from(context);
        View view=layoutInflater.inflate(R.layout.orders_row,parent,false);
        return new OrderViewholder(view);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull OrderViewholder holder, final int position) {
            final Userorders userorders=userordersList.get(position);
            holder.txt_id_order.setText(String.valueOf(userorders.getIdOrder()));
        // getInRange must not return null, since the click handler calls equals on this value.
        holder.InRange=userorders.getInRange();
            Log.i("wow",userorders.getInRange()+"***");
            Log.i("wow",holder.InRange+"&&&");

            // Only pay types 3 (online), 1 and 2 set a label. Any other value leaves the text a recycled
            // row last showed. The listener also captures that text as waypay.
            if ( userorders.getPaytypeOrder()==3)
            {
                holder.txt_waypay_order.setText("آنلاین");
            }
            else if ( userorders.getPaytypeOrder()==1)
            {
                holder.txt_waypay_order.setText( " کیف پول");
            }
            else if ( userorders.getPaytypeOrder()==2)
            {
                holder.txt_waypay_order.setText( " درب منزل");
            }

            // Codes 0 to 6 each get their own label and color, with 3 and 4 sharing green and 5
            // and 6 sharing red. Any other code shows the fallback label in bluecolor from
            // resources.
            switch (userorders.getStatusOrder()) {
                case 0:
                    holder.txt_state_order.setText("در دست بررسی");
                    holder.txt_state_order.setTextColor(Color.parseColor("#7c7c7c"));
                    break;
                case 1:
                    holder.txt_state_order.setText("درحال آماده سازی");
                    holder.txt_state_order.setTextColor(Color.parseColor("#2980b9"));
                    break;
                case 2:
                    holder.txt_state_order.setText("ارسال شده");
                    holder.txt_state_order.setTextColor(Color.parseColor("#9b59b6"));
                    break;
                case 3:
                    holder.txt_state_order.setText("تحویل گرفته شده");
                    holder.txt_state_order.setTextColor(Color.parseColor("#2ecc71"));
                    break;
                case 4:
                    holder.txt_state_order.setText("آماده تحویل");
                    holder.txt_state_order.setTextColor(Color.parseColor("#2ecc71"));
                    break;
                case 5:
                    holder.txt_state_order.setText("برگشت شده");
                    holder.txt_state_order.setTextColor(Color.parseColor("#e74c3c"));
                    break;
                case 6:
                    holder.txt_state_order.setText("لغو شده");
                    holder.txt_state_order.setTextColor(Color.parseColor("#e74c3c"));
                    break;
                default:
                    holder.txt_state_order.setText("نامشخص");
                    holder.txt_state_order.setTextColor(ContextCompat.getColor(context, R.color.bluecolor));
                    break;
            }

            holder.txt_date_order.setText("ثبت سفارش : " + userorders.getDataTime());

        // These finals are captured for the listener. waypay and status are read from the views
        // just set, so they hold label text, not codes. For example, pay type 2 gives waypay as
        // the home-delivery label with its leading space.
        final  String date=userorders.getDataTime();
         final String waypay=holder.txt_waypay_order.getText().toString();
        final String status=holder.txt_state_order.getText().toString();
        final int percentorder=userorders.getPercentOrder();


        holder.btn_showdetail_order.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {

                    // The loading overlay is shown before the request below is sent.
                    Fragment_menu.relativeLayout.setVisibility(View.VISIBLE);
                    Fragment_menu.avl.setVisibility(View.VISIBLE);
                    Fragment_menu.avl.show();

                 // delivery cost depends on whether the address is in range
                 if(holder.InRange.equals("1")){
                     Log.i("ttt","3000");
                     Fragment_menu.txt_money_motori.setText("3000 تومان");
                 }
                 else {
                     Log.i("ttt","0000");
                     Fragment_menu.txt_money_motori.setText("0 تومان");
                 }


                    // This tests the text just written above, so an out-of-range order hides the
                    // fee detail line.
                    if( Fragment_menu.txt_money_motori.getText().equals("0 تومان")) {
                        Fragment_menu.txt_detail_motori_money.setVisibility(View.GONE);
                    }
                    else
                     {
                        Fragment_menu.txt_detail_motori_money.setVisibility(View.VISIBLE);
                    }

                    // GlobalPager is set to 7 and then tested, so the list-to-detail panel switch
                    // always runs.
                    Global.GlobalPager=7;
                    if(Global.GlobalPager==7) {
                        Fragment_menu.const_Mainmenu_Oreders.setVisibility(View.GONE);
                        Fragment_menu.const_detailOrders.setVisibility(View.VISIBLE);
                    }

                         // Only the pay-type 3 label matches; labels 1 and 2 carry a leading
                         // space, which does not matter here.
                         if (holder.txt_waypay_order.getText().toString().equals("آنلاین")){
                             Fragment_menu.txt_detail_waypay.setVisibility(View.VISIBLE);
                         }
                         else {
                             Fragment_menu.txt_detail_waypay.setVisibility(View.GONE);
                         }
                         // The status detail line is hidden only for the status 3 label.
                         if (!holder.txt_state_order.getText().toString().equals("تحویل گرفته شده")) {
                             Fragment_menu.txt_detail_status.setVisibility(View.VISIBLE);
                         } else {
                             Fragment_menu.txt_detail_status.setVisibility(View.GONE);
                         }
                         // Status 0 gets the cancel-request button with the cancel shape. Statuses
                         // 2, 4 and the fallback label get the "received" button. Statuses 1, 3, 5
                         // and 6 hide the button.
                         if(holder.txt_state_order.getText().toString().equals("در دست بررسی")){
                           Fragment_menu.btn_change_detailorder.setVisibility(View.VISIBLE);
                             Fragment_menu.btn_change_detailorder.setText("لغو درخواست سفارش");
                             Fragment_menu.btn_change_detailorder.setBackgroundResource(R.drawable.shape_cancel_order);
                        }
                       else if(!holder.txt_state_order.getText().toString().equals("درحال آماده سازی") &&!holder.txt_state_order.getText().toString().equals("برگشت شده") && !holder.txt_state_order.getText().toString().equals("لغو شده") && !holder.txt_state_order.getText().toString().equals("تحویل گرفته شده")){
                             Fragment_menu.btn_change_detailorder.setVisibility(View.VISIBLE);
                             Fragment_menu.btn_change_detailorder.setText("سفارش را تحویل گرفتم");
                             Fragment_menu.btn_change_detailorder.setBackgroundResource(R.drawable.shape_btnsend);

                        }
                        else {
                            Fragment_menu.btn_change_detailorder.setVisibility(View.GONE);
                        }


                    // The id is parsed back from the row text, which String.valueOf wrote from an
                    // int, so parsing yields the same number.
                    APIsetup.ApigetbasketOrder(v,Integer.parseInt(holder.txt_id_order.getText().toString()),date,waypay,status,percentorder);

                }
            });

    }





    @Override
    public int getItemCount() {
        return userordersList.size();
    }

    public class OrderViewholder extends RecyclerView.ViewHolder{

        TextView txt_id_order,txt_date_order,txt_state_order,txt_waypay_order;
        Button btn_showdetail_order;
         /**
          * Holds the order's in-range flag as a string; compared with "1" when the detail button
          * is clicked.
          */
         String InRange;

        public OrderViewholder(View itemView) {
            super(itemView);

            txt_id_order=itemView.findViewById(R.id.txt_id_order);
            txt_date_order=itemView.findViewById(R.id.txt_date_order);
            txt_state_order=itemView.findViewById(R.id.txt_state_order);
            txt_waypay_order=itemView.findViewById(R.id.txt_waypay_order);
            btn_showdetail_order=itemView.findViewById(R.id.btn_showdetail_order);
        }
    }
}
