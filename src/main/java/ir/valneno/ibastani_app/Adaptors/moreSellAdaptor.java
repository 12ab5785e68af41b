/*
 * Shows best-selling products as rows with an image, a price followed by the currency word, and a
 * name broken over two lines. The name uses the same rule as the recent-products list. A row click
 * shows FragmentHome's loading overlay and spinner, greys the home tab icon and sets
 * Global.GlobalPager to 13. It then hides the main home layout, shows the detail layout and
 * requests that product's details by id through APIsetup. The click relies on the static views of
 * FragmentHome and ActivityMain being set.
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

import ir.valneno.ibastani_app.ActivityMain;
import ir.valneno.ibastani_app.Global;
import ir.valneno.ibastani_app.R;
import ir.valneno.ibastani_app.Services.APIsetup;
import ir.valneno.ibastani_app.fragments.FragmentHome;
import ir.valneno.ibastani_app.model.moreSell;

import java.util.List;

public class moreSellAdaptor extends RecyclerView.Adapter<moreSellAdaptor.MSviewholder> {

    Context context;
    List<moreSell>moreSellList;

    public moreSellAdaptor(Context context, List<moreSell> moreSellList) {
        this.context = context;
        this.moreSellList = moreSellList;

    }

    @NonNull
    @Override
    public MSviewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.moresell_row,parent,false);

        return new MSviewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MSviewholder holder, int position) {
        moreSell moreSell = moreSellList.get(position);

        // Picasso loads asynchronously into the recycled ImageView, replacing any earlier request
        // for it.
        Picasso.get().load(moreSell.getImageBastani()).into(holder.img_product_sell);
        holder.txt_price_sell.setText(String.valueOf(moreSell.getPriceBastani())+" "+ "تومان");

        String nameBastani;
        nameBastani=moreSell.getNameBastani();
        int last;
        // A 40-character name gives last 34, so after the break characters 6 to 22 (17 of them)
        // appear before "...". A name of exactly 26 is kept whole after the break, and one shorter
        // than six is left as it is.
        last=nameBastani.length()-6;
        // break the name after its first 6 characters; long names are shortened with "..."
        if(nameBastani.length()>=6 && nameBastani.length()<=26){
            nameBastani=nameBastani.substring(0,6)+"\n"+nameBastani.substring(6,nameBastani.length());
        }else if(nameBastani.length()>26){
            nameBastani=nameBastani.substring(0,6)+"\n"+nameBastani.substring(6,((last)/2)+6)+"..."; }

        holder.txt_name_ice_sell.setText(nameBastani);
        // The id and the listener are set on each bind, so a recycled holder opens the product it
        // now shows.
        holder.IdBastani=moreSell.getIdBastani();
        holder.itemView.setOnClickListener(holder);


    }

    @Override
    public int getItemCount() {
        return moreSellList.size();
    }
     public class MSviewholder extends RecyclerView.ViewHolder implements View.OnClickListener{

        ImageView img_product_sell;
        TextView txt_name_ice_sell;
        TextView txt_price_sell;
        int IdBastani;


        public MSviewholder(View itemView) {
            super(itemView);
            img_product_sell=itemView.findViewById(R.id.img_product_sell);
            txt_name_ice_sell=itemView.findViewById(R.id.txt_name_ice_sell);
            txt_price_sell=itemView.findViewById(R.id.txt_price_sell);


        }

         @Override
         public void onClick(View v) {
             // The loading overlay and spinner are shown first, before the layouts are swapped and
             // the request is sent.
             FragmentHome.relativeLayout.setVisibility(View.VISIBLE);
             FragmentHome.avl.setVisibility(View.VISIBLE);
             FragmentHome.avl.show();
             ActivityMain.Img_home_icon.setImageResource(R.drawable.home_outline_gray);
             Global.GlobalPager=13;
             if (Global.GlobalPager==13)
             {
                 // The main home content is swapped for the detail container in the same fragment
                 // before the request starts.
                 FragmentHome.constMainHome.setVisibility(View.GONE);
                 FragmentHome.constDetail.setVisibility(View.VISIBLE);
                 APIsetup.ApishowdetailProducts(v,IdBastani);


             }

         }
     }
}
