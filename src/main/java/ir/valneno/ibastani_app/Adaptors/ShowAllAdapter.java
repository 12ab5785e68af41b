/*
 * Lists every product with its image, price and name, and narrows the list by a search text
 * through Android's Filter mechanism. The full list handed in is kept as getAllProducts, and
 * FilteredProducts starts out as that same list. A filter run builds its result on a worker
 * thread, and publishResults swaps it in and redraws. Clicking a row greys the search tab icon and
 * asks APIsetup to show that product's details from the search screen.
 */
package ir.valneno.ibastani_app.Adaptors;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import ir.valneno.ibastani_app.ActivityMain;
import ir.valneno.ibastani_app.R;
import ir.valneno.ibastani_app.Services.APIsetup;
import ir.valneno.ibastani_app.fragments.FragmentSearch;
import ir.valneno.ibastani_app.model.GetAllProduct;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists all products and filters them by name; rows are read from FilteredProducts, which is
 * either the full list or a filtered copy.
 */
public class ShowAllAdapter extends RecyclerView.Adapter<ShowAllAdapter.showingViewHolder> implements Filterable {

    private List<GetAllProduct> getAllProducts;
    /**
     * This starts as the very same list object as getAllProducts, not a copy.
     */
    private List<GetAllProduct> FilteredProducts;
    private Context context;

    public ShowAllAdapter(Context context, List<GetAllProduct> getAllProducts) {
        this.context = context;
        this.getAllProducts = getAllProducts;
        this.FilteredProducts = getAllProducts;
    }

    @NonNull
    @Override
    public showingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.show_all_row,parent,false);
        return new showingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull showingViewHolder holder, int position) {
        GetAllProduct getAllProduct= FilteredProducts.get(position);
        
        String price= String.valueOf(getAllProduct.getPriceBastani());
        holder.txt_price_inall.setText(price+" "+"تومان");

        String name = getAllProduct.getNameBastani();
        // Names of 30 or more characters are cut to their first 30 and given "...". A 35-character
        // name becomes 33 characters, and one of exactly 30 still gains the dots.
        if(name.length()>=30){
                  name=name.substring(0,30)+"...";

        }
        holder.txt_name_inall.setText(name);

        Picasso.get().load(getAllProduct.getImageBastani()).into(holder.img_showall);
        // Kept on the holder so a click sends the id of the product bound at that moment.
        holder.IdBastani=getAllProduct.getIdBastani();
        holder.itemView.setOnClickListener(holder);

    }

    @Override
    public int getItemCount() {
        return FilteredProducts.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Matching uses String.contains, a case-sensitive substring test, so "ice" matches
                // a name containing "ice" but not one containing only "Ice".
                String search=constraint.toString();
                List<GetAllProduct> found;
                // An empty search returns the full list itself, so every product shows again.
                if (search.isEmpty()){
                    found=getAllProducts;
                }
                else {
                    List<GetAllProduct> listfiltered= new ArrayList<>();
                    for (GetAllProduct getAllProduct: getAllProducts){
                        if (getAllProduct.getNameBastani().contains(search))

                        {
                            listfiltered.add(getAllProduct);
                        }
                    }
                    // performFiltering runs on a worker thread, so the shown list is replaced only
                    // in publishResults, on the UI thread.
                    found=listfiltered;
                }
                FilterResults filterResults= new FilterResults();
                // The result list travels through FilterResults.values as a plain Object and is
                // cast back in publishResults.
                filterResults.values= found;
                return filterResults;

            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The list is replaced before notifyDataSetChanged, so getItemCount and
                // onBindViewHolder read the new list as the view redraws.
                FilteredProducts=(List<GetAllProduct>) results.values;
                notifyDataSetChanged();

            }
        };

    }

    public class showingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        ImageView img_showall;
        TextView txt_name_inall;
        TextView txt_price_inall;
        int IdBastani;
        Fragment fragment=new FragmentSearch();
        

        public showingViewHolder(View itemView) {
            super(itemView);
            img_showall=itemView.findViewById(R.id.img_ice_showall);
            txt_name_inall=itemView.findViewById(R.id.txt_name_ice_show_all);
            txt_price_inall=itemView.findViewById(R.id.txt_price_ice_showall);

        }

        @Override
        public void onClick(View v) {
            ActivityMain.Img_search_icon.setImageResource(R.drawable.search_gray);
            // The id used is the one stored by this holder's latest bind.
            APIsetup.ApishowdetailProductFromsearch(v,IdBastani);
            

        }
    }
}
