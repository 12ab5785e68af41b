/*
 * Shows product categories as rows with a name and an image loaded by Picasso. Binding copies each
 * category's id, name and image into its holder. A tap shows FragmentHome's loading overlay and
 * calls APIsetup.ApiShowProductList with those values, so the request uses the row that was bound
 * last to that holder.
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
import ir.valneno.ibastani_app.Services.APIsetup;
import ir.valneno.ibastani_app.fragments.FragmentHome;
import ir.valneno.ibastani_app.model.product;

import java.util.List;

public class DivisionProductAdaptor extends RecyclerView.Adapter<DivisionProductAdaptor.DViewHolder> {


    public List<product> products;
    Context context;
    /**
     * Static and overwritten by every onCreateViewHolder, so it holds the last row view inflated.
     */
    public static View view;


    public DivisionProductAdaptor(Context context, List<product> products) {
        this.context = context;
        this.products = products;
    }




    @NonNull
    @Override
    public DViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        view=LayoutInflater.from(context).inflate(R.layout.products_division_row,parent,false);
        return new DViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DViewHolder holder, int position) {
        // Every value the click needs is read from this product during binding.
        final product prodTypes = products.get(position);
        holder.txtPro.setText(prodTypes.getNameType());

        Picasso.get().load(prodTypes.getImageType()).into(holder.imgPro);

        //for get id in onclick this val here
        holder.id=prodTypes.getIdType();
//for get name in onclick this val here
        holder.nameType=prodTypes.getNameType();

        //for get imageview in onclick this val here
        holder.imageType=prodTypes.getImageType();

        // The holder serves as the listener, so one instance is reused across rebinds.
        holder.itemView.setOnClickListener(holder);

    }



    @Override
    public int getItemCount() {
        return products.size();
    }

    public class DViewHolder extends RecyclerView.ViewHolder  implements View.OnClickListener{

        TextView txtPro;
        ImageView imgPro;

        /**
         * Values of the category last bound to this holder.
         */
        int id;
        String nameType;
        String imageType;






        public DViewHolder(View itemView) {
            super(itemView);

            txtPro=itemView.findViewById(R.id.txt_kinds);
            imgPro=itemView.findViewById(R.id.imgPro);

        }


        @Override
        public void onClick(View v) {

            // The overlay and loading indicator are shown before the request starts.
            FragmentHome.relativeLayout.setVisibility(View.VISIBLE);
            FragmentHome.avl.setVisibility(View.VISIBLE);
            FragmentHome.avl.show();

            // Passes the clicked view along with the category's id, image and name.
            APIsetup.ApiShowProductList(v,id,imageType,nameType);


        }
    }
}
