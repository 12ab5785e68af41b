/*
 * Lists the rows of one order and fills the order summary in Fragment_menu. Each row pairs the
 * entries at the same position in three parallel lists: basket lines, products and units. Every
 * bind sums all basket lines again and applies the discount percent given at construction to show
 * the discount and the amount due. The row count comes from basketuserList, so the product and
 * unit lists need at least as many entries.
 */
package ir.valneno.ibastani_app.Adaptors;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import ir.valneno.ibastani_app.R;
import ir.valneno.ibastani_app.fragments.Fragment_menu;
import ir.valneno.ibastani_app.model.Basketuser;
import ir.valneno.ibastani_app.model.EachProduct;
import ir.valneno.ibastani_app.model.Unit;

import java.util.List;

/**
 * Reads from three lists that are matched only by index.
 */
public class BasketOrderAdaptor extends RecyclerView.Adapter<BasketOrderAdaptor.BOviewholder> {


    Context context;

    public List<Basketuser> basketuserList;
    public List<EachProduct> eachProductList;
    public List<Unit> unitList;


    /**
     * Hold the last sum and amount due computed in binding, readable from outside.
     */
    public int finalSum = 0;
    public int finalfactor = 0;

    /**
     * Whole-number percent; valuepercent is the discount amount derived from it.
     */
    public int percentdiscount;
    public int valuepercent;

    public BasketOrderAdaptor(Context context, List<Basketuser> basketuserList, List<Unit> unitList, List<EachProduct> eachProductList, int percentdiscount) {
        this.context = context;
        this.basketuserList = basketuserList;
        this.unitList = unitList;
        this.eachProductList = eachProductList;
        this.percentdiscount = percentdiscount;
    }


    @NonNull
    @Override
    public BOviewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.basketorder_row,parent,false);
        return new BOviewholder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull final BOviewholder holder, int position) {
        // The same position is used in all three lists; a shorter product or unit list throws
        // IndexOutOfBoundsException.
        final Basketuser basketuser = basketuserList.get(position);
        EachProduct eachProduct = eachProductList.get(position);
        Unit unit = unitList.get(position);




        holder.txt_tedad_detailorder.setText(String.valueOf(basketuser.getCountBasket()));
        // Shows the line's stored sum as given, with no recalculation from count and price.
        holder.txt_price_indetailorder.setText(String.valueOf(basketuser.getSumBasket()));



        // finalSum is the sum of all rows, and the totals in Fragment_menu are rewritten from it
        // on every bind, so a row bound again is not counted twice.
        finalSum = 0;
        for (Basketuser row : basketuserList) {
            finalSum += row.getSumBasket();
        }

        // With an empty list no row is bound, so these summary fields are left as they were.
        Fragment_menu.txt_finalsum_indetailorder.setText(String.valueOf(finalSum));

        //set value percent
        valuepercent = (finalSum * percentdiscount) / 100;
        finalfactor = (finalSum - valuepercent);


        Fragment_menu.txt_value_discount_detailorder.setText(String.valueOf(valuepercent));
        Fragment_menu.txt_value_lastmoney.setText(String.valueOf(finalfactor));

        // Unit name comes from unitList at this row's position.
        holder.txt_unit_detailorder.setText(unit.getNameUnit());




        final String  nameindetailbastani = eachProduct.getNameBastani();

        holder.txt_nameindetailbasket.setText(nameindetailbastani);



        // Picasso loads the image asynchronously into the row's ImageView.
        Picasso.get().load(eachProduct.getImageBastani()).into(holder.img_pic_detailbasket);






    }


    @Override
    public int getItemCount() {
        // Only basketuserList decides the row count.
        return basketuserList.size();
    }

    /**
     * Caches the row's views so binding does not look them up again.
     */
    public class BOviewholder extends RecyclerView.ViewHolder {

        TextView txt_nameindetailbasket,txt_price_indetailorder, txt_tedad_detailorder, txt_unit_detailorder;
        ImageView img_pic_detailbasket;

        public BOviewholder(View itemView) {
            super(itemView);

            txt_nameindetailbasket = itemView.findViewById(R.id.txt_nameindetailbasket);
            txt_tedad_detailorder = itemView.findViewById(R.id.txt_tedad_detailorder);
            txt_price_indetailorder = itemView.findViewById(R.id.txt_price_indetailorder);
            img_pic_detailbasket = itemView.findViewById(R.id.img_pic_detailbasket);
            txt_unit_detailorder=itemView.findViewById(R.id.txt_unit_detailorder);

        }


    }


}
