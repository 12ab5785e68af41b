/*
 * Shows recently added products in a list, each row with an image, a price followed by the
 * currency word and a name broken over two lines. Clicking a row shows the home screen's loading
 * overlay and spinner and greys the home tab icon. It then sets Global.GlobalPager to 2 and asks
 * APIsetup to load that product's details by id. The click handler reaches into static views of
 * FragmentHome and ActivityMain, so those must already be set when a row is clicked.
 */
package ir.valneno.ibastani_app.Adaptors;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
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
import ir.valneno.ibastani_app.model.Recent_product;

import java.util.List;

public class RecentProductAdaptor extends RecyclerView.Adapter<RecentProductAdaptor.MyViewHolder> {

    private Context context;
    private List<Recent_product> recent_products;
    
    public RecentProductAdaptor(Context context, List<Recent_product> recent_products) {
        this.recent_products = recent_products;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recent_list_row,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Recent_product recent_product = recent_products.get(position);
        
        holder.txtPrice_product.setText(recent_product.getPriceBastani()+" "+"تومان");

        String nameBastani;
        nameBastani=recent_product.getNameBastani();
        int last;
        // These are the characters after the first six. For names over 26 characters only half of
        // them are kept: a 30-character name gives last 24, so characters 6 to 17 (12 of them)
        // follow the break, then "...". A name shorter than six characters matches neither branch
        // and is shown unchanged.
        last=nameBastani.length()-6;
        // break the name after its first 6 characters; long names are shortened with "..."
        if(nameBastani.length()>=6 && nameBastani.length()<=26){
            nameBastani=nameBastani.substring(0,6)+"\n"+nameBastani.substring(6,nameBastani.length());
        }else if(nameBastani.length()>26){
            nameBastani=nameBastani.substring(0,6)+"\n"+nameBastani.substring(6,((last)/2)+6)+"..."; }

        holder.txtName_ice.setText(nameBastani);

        // Picasso loads the image asynchronously into the recycled ImageView, replacing any
        // earlier request for that view.
        Picasso.get().load(recent_product.getImageBastani()).into(holder.imgProductRecent);
        // The id is stored on the holder so a click uses the product bound to this row at click
        // time.
        holder.IdBastani= recent_product.getIdBastani();
        // The holder itself is the click listener, so no new listener object is made per bind.
        holder.itemView.setOnClickListener(holder);
        
        
    }

    @Override
    public int getItemCount() {
        return recent_products.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        ImageView imgProductRecent;
        TextView txtName_ice;
        TextView txtPrice_product;
        int IdBastani;
        public Fragment fragment= new FragmentHome();

        public MyViewHolder(View itemView) {
            super(itemView);

            imgProductRecent=itemView.findViewById(R.id.img_product_recent);
            txtName_ice=itemView.findViewById(R.id.txt_name_ice);
            txtPrice_product=itemView.findViewById(R.id.txt_price_product);
            

        }

        @Override
        public void onClick(View v) {
            // The overlay and spinner are made visible before the detail request is sent.
            FragmentHome.relativeLayout.setVisibility(View.VISIBLE);
            FragmentHome.avl.setVisibility(View.VISIBLE);
            FragmentHome.avl.show();
            ActivityMain.Img_home_icon.setImageResource(R.drawable.home_outline_gray);
            Global.GlobalPager=2;
            APIsetup.ApishowdetailProducts(v,IdBastani);

        }
    }
}
