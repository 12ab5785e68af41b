/*
 * Shows the signed-in user's profile from values cached in the default SharedPreferences. The user
 * can edit name and address, change the profile picture, and open a payment page to add credit.
 * onCreateView binds the views, requests the credit for the stored profile id and loads the stored
 * picture URL. It then copies the cached profile into static fields (setShared) and from there
 * into the views (setshow), in that order, because setshow only reads the statics. The update
 * button sends an updateProfile built from the edited fields plus the cached ones. A picked image
 * is read into bytes and passed to the upload call with an extension taken from its MIME type.
 */
package ir.valneno.ibastani_app.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.wang.avi.AVLoadingIndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

import ir.valneno.ibastani_app.Global;
import ir.valneno.ibastani_app.R;
import ir.valneno.ibastani_app.Services.APIsetup;
import ir.valneno.ibastani_app.model.updateProfile;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Fragment_profile extends Fragment {

    public static Button btn_editing;
    public static ConstraintLayout constEditProfile;
    public static ConstraintLayout constProfile;
    public static TextView txtaddress;
    public static TextView txtcredit;
    public static TextView txtname;
    public static TextView txtphone;
    public static Button btnupdateprofile;
    public static EditText edtname;
    public static EditText edtaddress;
    public static TextView txt_phone_in_editlayout;

    /**
     * Cached profile values, filled by setShared from preferences and reused when the update
     * request is built.
     */
    public static String name;
    public static String phone;
    public static String email;
    public static String address = "";
    public static int id;
    public static int creditProfile;
    public static String codeprofile;
    public static int activeProfile;
    public static String otheradd;

    public static int UpdatedCredit;
    public static SharedPreferences sharedPreferencesInsertPro;
    public static SharedPreferences sharedPreferencesUpload;
    public static CircleImageView img_profile;
    public static CircleImageView img_Edit_profile;
    public static String Token;
    public static ConstraintLayout const_increaseMoney;
    public static AVLoadingIndicatorView avl;
    public static RelativeLayout relativeLayout;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.fragment_profile, container, false);
        init(view);
        sharedPreferencesInsertPro = PreferenceManager.getDefaultSharedPreferences(Global.context);
             // The profile id defaults to 0 when none is stored.
             APIsetup.ApigetCredit(sharedPreferencesInsertPro.getInt("idProfile",0),true);


        sharedPreferencesUpload = PreferenceManager.getDefaultSharedPreferences(Global.context);
        // An empty stored URL means there is no uploaded picture, so both image views show the
        // bundled default drawable.
        final String myURL = sharedPreferencesUpload.getString("URL","");
                if (!myURL.equals(""))
                {
                    Picasso.get().load(myURL).into(img_profile);
                    Picasso.get().load(myURL).into(img_Edit_profile);
                }
                else
                {
                    Picasso.get().load(R.drawable.profileuserpic).into(img_profile);
                    Picasso.get().load(R.drawable.profileuserpic).into(img_Edit_profile);
                }


        setShared();
        setshow();



        btn_editing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The shared pager marker is set to 5 and then checked, so the check passes right
                // after the assignment and the read-only layout is swapped for the edit layout.
                Global.GlobalPager = 5;

                if (Global.GlobalPager == 5)
                {
                    constProfile.setVisibility(View.GONE);
                    constEditProfile.setVisibility(View.VISIBLE);
                }

            }
        });

        btnupdateprofile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows the loading overlay while the update request runs.
                relativeLayout.setVisibility(View.VISIBLE);
                avl.setVisibility(View.VISIBLE);
                avl.show();
                // Reloads both pictures from the stored URL, so a picture saved under that key
                // since the fragment opened is shown.
                sharedPreferencesUpload = PreferenceManager.getDefaultSharedPreferences(Global.context);
                final String myURL = sharedPreferencesUpload.getString("URL","");
                if (!myURL.equals(""))
                {
                    Picasso.get().load(myURL).into(img_profile);
                    Picasso.get().load(myURL).into(img_Edit_profile);
                }
                else
                {
                    Picasso.get().load(R.drawable.profileuserpic).into(img_profile);
                    Picasso.get().load(R.drawable.profileuserpic).into(img_Edit_profile);
                }


                // These locals shadow the static name and address, so the statics keep their
                // cached values after the update is sent.
                String name = String.valueOf(edtname.getText());
                String address  = String.valueOf(edtaddress.getText());
                updateProfile updateProfile = new updateProfile();
                updateProfile.setIdProfile(id);
                updateProfile.setNameProfile(name);
                updateProfile.setMobProfile(phone);
                updateProfile.setEmailProfile(email);
                updateProfile.setTokenProfile(Token);
                updateProfile.setAddressProfile(address);
                updateProfile.setOther_AddProfile(otheradd);
                // Credit is sent as 0, not as the cached creditProfile.
                updateProfile.setCreditProfile(0);
                updateProfile.setActiveProfile(activeProfile);
                updateProfile.setCodprofile(codeprofile);
                APIsetup.ApiUpdateProfile(view,updateProfile,null,-1);

            }
        });

        const_increaseMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopupMoneyIncrease(view);
            }
        });

        img_Edit_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the system content picker for a JPEG. The result comes back to
                // onActivityResult with request code 100.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/jpeg");
                startActivityForResult(intent, 100);
            }
        });
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 100 with RESULT_OK is handled, so cancelled picks are ignored.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // try-with-resources closes the stream once the bytes have been read. Any failure,
            // including a null Uri or a null stream, is only printed.
            try (InputStream inputStream = Global.context.getContentResolver().openInputStream(data.getData())) {
                String extension = getFileExtension(data.getData());

                APIsetup.ApisendUploadRequest(getBytes(inputStream),extension);



            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Reads the whole stream into memory in chunks of up to 1024 bytes. For example, a 2500-byte
     * file may read as 1024, 1024 and 452 bytes, and then -1 ends the loop.
     */
    private byte[] getBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
        int bufferSize = 1024;
        byte[] buffer = new byte[bufferSize];

        int len = 0;
        while ((len = inputStream.read(buffer)) != -1) {
            byteBuffer.write(buffer, 0, len);
        }
        return byteBuffer.toByteArray();
    }


    /**
     * Looks up the content Uri's MIME type through the resolver and maps it to the extension
     * MimeTypeMap registers for that type.
     */
    private String getFileExtension(Uri uri) {
        ContentResolver cr = Global.context.getContentResolver();
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        return mime.getExtensionFromMimeType(cr.getType(uri));
    }

    private void setshow() {
        // The credit is shown as a bare number here, without the currency suffix the popup uses.
        txtcredit.setText(String.valueOf(creditProfile));
        txtname.setText(name);
        txtphone.setText(phone);
        txtaddress.setText(address);
        txt_phone_in_editlayout.setText(phone);
        edtname.setText(name);
        edtaddress.setText(address);

    }

    /**
     * Missing keys fall back to empty strings and zeros, so a profile that was never stored shows
     * blank fields and id 0.
     */
    private void setShared() {

        sharedPreferencesInsertPro = PreferenceManager.getDefaultSharedPreferences(Global.context);
        name = sharedPreferencesInsertPro.getString("nameProfile","");
        phone = sharedPreferencesInsertPro.getString("mobProfile","");
        id = sharedPreferencesInsertPro.getInt("idProfile",0);
        email = sharedPreferencesInsertPro.getString("emailProfile","");
        otheradd = sharedPreferencesInsertPro.getString("other_AddProfile","");
        creditProfile = sharedPreferencesInsertPro.getInt("creditProfile",0);
        activeProfile = sharedPreferencesInsertPro.getInt("activeProfile",0);
        codeprofile = sharedPreferencesInsertPro.getString("codeprofile","");
        address = sharedPreferencesInsertPro.getString("addressProfile","");
        Token = sharedPreferencesInsertPro.getString("token","");


    }

    /**
     * Binds the layout's views into the static fields that setshow and the click handlers use.
     */
    private void init(View view) {
        constEditProfile = view.findViewById(R.id.const_layout_editpro);
        constProfile = view.findViewById(R.id.const_prof);
        btn_editing = view.findViewById(R.id.btn_edit);
        txtname = view.findViewById(R.id.txt_name_profile);
        txtphone = view.findViewById(R.id.txt_phone_profile);
        txtaddress = view.findViewById(R.id.txt_address_profile);
        txtcredit = view.findViewById(R.id.txt_credit_profile);
        btnupdateprofile = view.findViewById(R.id.btn_update_profile);
        edtname = view.findViewById(R.id.edt_name);
        edtaddress = view.findViewById(R.id.edt_address);
        txt_phone_in_editlayout = view.findViewById(R.id.txt_phone_in_editlayout);
        img_Edit_profile = view.findViewById(R.id.img_Edit_profile);
        img_profile = view.findViewById(R.id.img_profile);
        const_increaseMoney = view.findViewById(R.id.const_increaseMoney);
        avl = view.findViewById(R.id.myAVI);
        relativeLayout = view.findViewById(R.id.relLoad);
    }
    /**
     * Builds the credit top-up dialog from its own layout and wires its button to open an external
     * payment page.
     */
    private void PopupMoneyIncrease(View view) {
        View mView = LayoutInflater.from(view.getContext()).inflate(R.layout.layout_popup_money,null);
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(view.getContext());
        mBuilder.setView(mView);
        final EditText edtEtebarinpopup = mView.findViewById(R.id.edtEtebarinpopup);
        final TextView txtEtebarinpopup = mView.findViewById(R.id.txtEtebarinpopup);
        final Button btnShargemoney = mView.findViewById(R.id.btnShargemoney);
        // Both the hint and the label show the cached credit with a fixed currency suffix.
        edtEtebarinpopup.setHint(String.valueOf(creditProfile) + " " + "تومان");
        txtEtebarinpopup.setText(String.valueOf(creditProfile) + " " + "تومان");
        mBuilder.setCancelable(true);
        AlertDialog dialog = mBuilder.create();
                dialog.getWindow().setBackgroundDrawable(Global.context.getResources().getDrawable(R.drawable.shape_back_dialog));
        dialog.setCancelable(true);
        dialog.show();
        btnShargemoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The page address carries the entered amount, URL-encoded, as sum, the stored
                // profile id as userid, orderid fixed at 0, and the stored mobile number. It opens
                // in whichever app handles ACTION_VIEW.
                String url = "https://www.payments.example/app/payment/?sum="+Uri.encode(edtEtebarinpopup.getText().toString())+
                        "&userid="+sharedPreferencesInsertPro.getInt("idProfile",0)+
                        "&orderid=0&mobile="+sharedPreferencesInsertPro.getString("mobProfile","");
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);

            }
        });
        // The dialog width is 80% of the display width, e.g. a 1080-pixel-wide display gives 864,
        // and the height wraps content. The size is applied after show().
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int dialogWidth = (int) (size.x * 0.8);
        dialog.getWindow().setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT);
    }

}
