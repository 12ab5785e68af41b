/*
 * Inflates the product-list layout and looks up its header image, title and list in instance
 * fields. Nothing is set on those views here, and showContentOfList accepts a list and a view but
 * does nothing with them.
 */
package ir.valneno.ibastani_app.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ir.valneno.ibastani_app.R;
import ir.valneno.ibastani_app.Services.APIsetup;
import ir.valneno.ibastani_app.model.EachProduct;

import java.util.List;

public class FragmentProductList_devision extends Fragment {
    ImageView imgiceGroup ;
    TextView nameiceGroup ;
    RecyclerView recy_productList ;
    APIsetup apIsetup = new APIsetup();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Uses the container's context, so the container must not be null.
        View h = LayoutInflater.from(container.getContext()).inflate(R.layout.fragment_productlist_devision, container, false);
        init(h);
        return h ;

    }


    /**
     * Looks up the views in the given root. The list and title IDs are the same ones
     * FragmentHome.init looks up in its own layout.
     */
    private void init(View h) {

        nameiceGroup = h.findViewById(R.id.txt_ice_producrList);
        imgiceGroup = h.findViewById(R.id.img_ice_frg_producrList);
        recy_productList = h.findViewById(R.id.recy_productList_devision);
    }

    public static void showContentOfList(List<EachProduct> l , View h){
    }

}
