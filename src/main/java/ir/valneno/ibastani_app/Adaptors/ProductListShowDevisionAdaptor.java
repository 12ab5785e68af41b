/*
 * Shows a product list as rows with price, a truncated name, an image and a like heart. The image
 * is fetched without Picasso's memory or disk caches, and each row's count is copied from
 * FragmentHome.txt_count_detail. Tapping the row area, the name or the price all do the same
 * thing. Each grays the home icon, shows FragmentHome's loading overlay, sets Global.GlobalPager
 * to 4 and requests that product's details. Tapping the heart flips the row's like state and calls
 * the insert or delete favorite API. It stores the flag and product id in default
 * SharedPreferences, and binding reads them back to choose the heart image.
 */
package ir.valneno.ibastani_app.Adaptors;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import ir.valneno.ibastani_app.ActivityMain;
import ir.valneno.ibastani_app.Global;
import ir.valneno.ibastani_app.R;
import ir.valneno.ibastani_app.Services.APIsetup;
import ir.valneno.ibastani_app.fragments.FragmentHome;
import ir.valneno.ibastani_app.model.EachProduct;

import java.util.List;

public class ProductListShowDevisionAdaptor extends RecyclerView.Adapter<ProductListShowDevisionAdaptor.SDviewHolder> {

    Context context;
    List<EachProduct> eachProducts;
    /**
     * Both are assigned from getDefaultSharedPreferences(Global.context), so they point at the
     * same preference store.
     */
    SharedPreferences sharedPreferencesInsertPro,sharedPreferencesLikeDisLike;


    public ProductListShowDevisionAdaptor(Context context, List<EachProduct> eachProducts) {
        this.context=context;
        this.eachProducts=eachProducts;
    }

    @NonNull
    @Override
    public SDviewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater=LayoutInflater.from(context);
        View view=layoutInflater.inflate(R.layout.productlist_devision_row,parent,false);
        return new SDviewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SDviewHolder holder, final int position) {
        sharedPreferencesLikeDisLike=PreferenceManager.getDefaultSharedPreferences(Global.context);
        // "Flag" and "IDP" hold only the last product toggled. The pink heart is restored only for
        // that product, and only if its last toggle was a like. Other rows show a white heart.
        int FLAG=sharedPreferencesLikeDisLike.getInt("Flag",0);
        int IDP=sharedPreferencesLikeDisLike.getInt("IDP",0);
        Log.i("FFFFFF",""+FLAG);
        // With Flag 1 and IDP 42, only the row whose product id is 42 shows pink. If the last
        // toggle on 42 was an unlike, Flag is 0 and every row shows white.
        if(FLAG==1 & IDP==eachProducts.get(position).getIdBastani() ) {
           holder.imglike.setImageResource(R.drawable.heart_pink);
           // flag is reset on every bind, so a recycled holder never keeps the previous item's
           // like state.
           holder.flag=1;
        }
        else {
           holder.imglike.setImageResource(R.drawable.heart_white);
           holder.flag=0;
        }


        EachProduct model=eachProducts.get(position);

        holder.txtPriceEachPro.setText(model.getPriceBastani() + " تومان");



       String nameBastani=model.getNameBastani();
       // Names of 25 characters or more are cut to their first 25 plus "...", so an exactly
       // 25-character name also gains "...".
       if(model.getNameBastani().length() >= 25){
           nameBastani=model.getNameBastani().substring(0,25)+"...";
       }
        holder.txtNameEachPro.setText(nameBastani);

        // MemoryPolicy.NO_CACHE and NetworkPolicy.NO_CACHE skip the memory and disk caches, so the
        // image is downloaded again on every bind.
        Picasso.get()
                .load(model.getImageBastani())
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .into(holder.imgRowList);

        //set count for each product
        String count_item = (String) FragmentHome.txt_count_detail.getText();
        // Every row shows the same count, copied from the home fragment's detail counter.
        holder.txt_count_sumsub.setText(FragmentHome.txt_count_detail.getText());

        // parseInt throws NumberFormatException unless the counter text is a plain integer.
        holder.Presult = Integer.parseInt(count_item);

        holder.IdBastani=model.getIdBastani();

        // The row area, name and price listeners run identical steps with the holder's id read at
        // click time.
        holder.const_click_proshow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityMain.Img_home_icon.setImageResource(R.drawable.home_outline_gray);
                FragmentHome.relativeLayout.setVisibility(View.VISIBLE);
                FragmentHome.avl.setVisibility(View.VISIBLE);
                FragmentHome.avl.show();
                // GlobalPager is set to 4 before the detail request is sent.
                Global.GlobalPager=4;
                APIsetup.ApishowdetailProducts(v,holder.IdBastani);
            }
        });


            holder.txtNameEachPro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ActivityMain.Img_home_icon.setImageResource(R.drawable.home_outline_gray);
                FragmentHome.relativeLayout.setVisibility(View.VISIBLE);
                FragmentHome.avl.setVisibility(View.VISIBLE);
                FragmentHome.avl.show();
                Global.GlobalPager=4;
                APIsetup.ApishowdetailProducts(v,holder.IdBastani);

            }
        });

        holder.txtPriceEachPro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityMain.Img_home_icon.setImageResource(R.drawable.home_outline_gray);
                FragmentHome.relativeLayout.setVisibility(View.VISIBLE);
                FragmentHome.avl.setVisibility(View.VISIBLE);
                FragmentHome.avl.show();
                Global.GlobalPager=4;
                APIsetup.ApishowdetailProducts(v,holder.IdBastani);
            }
        });


         // toggle favorite state and remember the last toggled product
         holder.imglike.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {

                 sharedPreferencesInsertPro = PreferenceManager.getDefaultSharedPreferences(Global.context);
                 // Profile id 0 is sent when "idProfile" has never been stored.
                 int id_profile_fav=sharedPreferencesInsertPro.getInt("idProfile",0);

                 sharedPreferencesLikeDisLike = PreferenceManager.getDefaultSharedPreferences(Global.context);
                 SharedPreferences.Editor editorLikeDisLike = sharedPreferencesLikeDisLike.edit();
                 // Each click flips this row's flag. Like sets a pink heart and inserts the
                 // favorite, unlike sets a white heart and deletes it. Both record the flag and
                 // product id.
                 if (holder.flag==0) {

                     holder.imglike.setImageResource(R.drawable.heart_pink);
                     APIsetup.ApiInsertFavorite(v,id_profile_fav, holder.IdBastani);

                     holder.flag=1;
                     editorLikeDisLike.putInt("Flag",holder.flag);
                     editorLikeDisLike.putInt("IDP",holder.IdBastani);
                     // commit writes synchronously, so the next bind already sees the new Flag and
                     // IDP.
                     editorLikeDisLike.commit();
                 }
                 else if (holder.flag==1) {
                     holder.imglike.setImageResource(R.drawable.heart_white);
                     APIsetup.ApiDeleteFavorite(v,id_profile_fav, holder.IdBastani);

                     holder.flag=0;
                     editorLikeDisLike.putInt("Flag",holder.flag);
                     editorLikeDisLike.putInt("IDP",holder.IdBastani);
                     editorLikeDisLike.commit();
                 }

             }
         });
    }

    @Override
    public int getItemCount() {
        return eachProducts.size();
    }

    public class SDviewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        /**
         * Parsed from the shared count text on every bind.
         */
        public int Presult=0;
        // Like (1) or not (0), as this row's heart shows.
        int flag;
        ConstraintLayout const_addrmv, const_secondin_prolistrow,const_click_proshow;

        public TextView txtNameEachPro,txtPriceEachPro;
        TextView txt_count_sumsub;

        public Fragment fragment=new FragmentHome();
        ImageView imgRowList,imglike,imgstar;
        int IdBastani;
        public SDviewHolder(View itemView) {
            super(itemView);
            imgRowList=itemView.findViewById(R.id.img_rowList);
            txtNameEachPro=itemView.findViewById(R.id.txt_name_each_pro);
            txtPriceEachPro=itemView.findViewById(R.id.txt_price_each_pro);
            txt_count_sumsub=itemView.findViewById(R.id.txt_count_eachice);
            const_addrmv=itemView.findViewById(R.id.const_addrmv);
            const_click_proshow=itemView.findViewById(R.id.const_click_proshow);
            const_secondin_prolistrow=itemView.findViewById(R.id.const_secondin_prolistrow);
            imglike=itemView.findViewById(R.id.img_like);
            imgstar=itemView.findViewById(R.id.img_star);

        }

        @Override
        public void onClick(View v) {
        }
    }
}
