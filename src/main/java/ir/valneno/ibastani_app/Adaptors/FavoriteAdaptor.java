/*
 * Shows a list of favorite items as rows, each with a name wrapped after six characters and an
 * image loaded through Picasso. Tapping the image sets Global.GlobalPager to 9, switches the
 * static Fragment_menu panels from the favorites list to the favorite detail, and asks APIsetup
 * for that product's details. Tapping the delete icon calls the delete-favorite API with the
 * profile id read from default SharedPreferences. It then shows a red, right-to-left Snackbar
 * naming the item and refreshes the adapter. If the list is empty at that point, it shows the
 * empty-favorites panel.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import ir.valneno.ibastani_app.Global;
import ir.valneno.ibastani_app.R;
import ir.valneno.ibastani_app.Services.APIsetup;
import ir.valneno.ibastani_app.fragments.Fragment_menu;
import ir.valneno.ibastani_app.model.searchFavorite;

import java.util.List;

public class FavoriteAdaptor extends  RecyclerView.Adapter<FavoriteAdaptor.FviewHolder> {

    /**
     * Used only to inflate rows; preferences and colors are read through Global.context instead.
     */
    Context context;
    List<searchFavorite> favoriteList;
    /**
     * Static and reassigned from Global.context on every bind, so all rows share it; the delete
     * listener reads "idProfile" through it.
     */
    public static SharedPreferences sharedPreferencesInsertPro;

    /**
     * Keeps the caller's list reference, so getItemCount and binding always read its current
     * contents.
     */
    public FavoriteAdaptor(Context context, List<searchFavorite> favoriteList) {
        this.context=context;
        this.favoriteList=favoriteList;
    }

    @NonNull
    @Override
    public FviewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater=LayoutInflater.from(context);
        View view=layoutInflater.inflate(R.layout.favorites_row,parent,false);
        return new FviewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FviewHolder holder, final int position) {
        searchFavorite model=favoriteList.get(position);

        // break the name after its first 6 characters and shorten long names
        String nameBastani =model.getNameBastani();
        // For names under 6 characters this goes negative, but neither branch below runs, so the
        // value is ignored.
        int nameBastaniLength1=nameBastani.length()-6;
        // Names shorter than 6 characters are shown as they are. Names up to 26 characters are
        // shown in full, wrapped after the first 6. Longer names keep half of what follows those 6
        // and end in "...". For example, a 40-character name gives 40-6=34, so it shows chars 0–5,
        // a newline, chars 6–22 and "...".
        if (nameBastani.length()>=6 && nameBastani.length()<=26){
            nameBastani =nameBastani.substring(0, 6)+"\n"+nameBastani.substring(6,nameBastani.length());
        }
        else if (nameBastani.length()>26){
            nameBastani =nameBastani.substring(0, 6)+"\n"+nameBastani.substring(6,(nameBastaniLength1/2)+6)+"...";
        }
        holder.txt_name_proinlike.setText(nameBastani);



        // Stored on the holder so the click listeners read the id of the item the holder currently
        // shows, at click time.
        holder.IdBastani=model.getIdBastani();

        Picasso.get()
                .load(model.getImageBastani())
                .into(holder.img_pro_inlike);

        sharedPreferencesInsertPro = PreferenceManager.getDefaultSharedPreferences(Global.context);

        //show product detail on image click
        holder.img_pro_inlike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // GlobalPager is set to 9 right before it is tested, so the panel switch below
                // always runs.
                Global.GlobalPager=9;
                if(Global.GlobalPager==9) {
                    Fragment_menu.const_Favoriteshow.setVisibility(View.GONE);
                    Fragment_menu.const_detail_favorite.setVisibility(View.VISIBLE);
                }
                APIsetup.ApishowdetailProductFavorite(v, holder.IdBastani);
            }
        });

        //delete favorite
        holder.img_delete_favorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When "idProfile" has never been stored, profile id 0 is sent.
                APIsetup.ApiDeleteFavorite(v,sharedPreferencesInsertPro.getInt("idProfile",0),holder.IdBastani);

                // The message uses the displayed text, so it carries the inserted newline and any
                // "..." truncation.
                Snackbar snackbar = Snackbar.make(v,holder.txt_name_proinlike.getText()+" از لیست علاقه مندی های شما حذف خواهد شد . ", Snackbar.LENGTH_LONG)
                        .setActionTextColor(ContextCompat.getColor(Global.context,R.color.greencolor));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(Color.parseColor("#F74268"));
                // setLayoutDirection exists only from API 17, hence the version guard; older
                // devices keep the default direction.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    TextView textViewSB = snackbar.getView().findViewById(android.support.design.R.id.snackbar_text);
                    textViewSB.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                }
                // The font and size are applied on every API level, unlike the direction above.
                TextView textView =  sbView.findViewById(android.support.design.R.id.snackbar_text);
                textView.setTypeface(Global.typefacenormal);
                textView.setTextSize(12);
                snackbar.show();


                    // Both calls make the RecyclerView rebind rows from favoriteList; the full
                    // refresh covers the single-row change too.
                    notifyItemChanged(position);
                    notifyDataSetChanged();

                    // When no items remain, the favorites panel is hidden and the empty-state
                    // panel shown instead.
                    if (favoriteList.size()==0){
                         Fragment_menu.const_Favoriteshow.setVisibility(View.GONE);
                        Fragment_menu.constEmptyFavorites.setVisibility(View.VISIBLE);


                    }
            }
        });


    }


    @Override
    public int getItemCount() {
        return favoriteList.size();
    }


    public class FviewHolder extends RecyclerView.ViewHolder{

        TextView txt_name_proinlike;
        ImageView img_pro_inlike,img_delete_favorite;
        /**
         * Set in onBindViewHolder and read by both click listeners.
         */
        int IdBastani;

        public FviewHolder(View itemView) {
            super(itemView);

            img_pro_inlike=itemView.findViewById(R.id.img_pro_inlike);
            txt_name_proinlike=itemView.findViewById(R.id.txt_name_proinlike);
            img_delete_favorite=itemView.findViewById(R.id.img_delete_favorite);
        }
    }
}
