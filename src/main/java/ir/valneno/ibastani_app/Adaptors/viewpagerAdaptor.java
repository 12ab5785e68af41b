/*
 * Supplies image pages to a ViewPager and can advance them on a timer. Each page is a plain
 * ImageView made in instantiateItem and loaded by Picasso from a URL or from a file in the app's
 * assets, as chosen by the Mode passed in. The view itself is the page key, so isViewFromObject
 * compares by identity. instantiateItem also records the pager, which the auto-slide runnable
 * needs; until a page has been created, the runnable only reschedules itself.
 */
package ir.valneno.ibastani_app.Adaptors;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class viewpagerAdaptor extends PagerAdapter {
        private Handler AutoSlideHandler;
        private Context Context;
        private int Delay, count;
        private Mode FileModes;
        /**
         * Set from the container in instantiateItem, and null until the first page is made.
         */
        private ViewPager Pager;
        private String[] pics;
        Timer timer;
        private List<String> Images=new ArrayList<>();
        private Drawable FailDrawable;
        private final String AssetBaseAddress = "file:///android_asset/";
        
        public viewpagerAdaptor(Context context , List<String> images, Mode fileModes, Drawable failDrawable ) {
          Images=images ;
          Context = context;
          FileModes = fileModes;
          FailDrawable =failDrawable;
          AutoSlideHandler = new Handler();
        }




        @Override
        public int getCount() {
           // A null image list counts as zero pages instead of failing.
           return Images != null ? Images.size() : 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
          final ViewPager pager = Pager = (ViewPager) container;
          final ImageView imageView = new ImageView(Context);
         pager.addView(imageView,0);
         String address = FileModes == Mode.url ?
                 Images.get(position): AssetBaseAddress + Images.get(position);

         // Memory caching and cached network responses are both skipped, so each page creation
         // reads the image from its source again. fit() sizes it to the view, and FailDrawable
         // shows while loading and on error.
         Picasso.get().load(address).memoryPolicy(MemoryPolicy.NO_CACHE)
                 .networkPolicy(NetworkPolicy.NO_CACHE).fit().error(FailDrawable)
                 .placeholder(FailDrawable).into(imageView);
         
         imageView.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 
                 
             }
         });
        return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        // Works because instantiateItem returned the ImageView itself as the page object.
        container.removeView((View)object);
        }
        
    private Runnable showNextSlide = new Runnable() {
        @Override
        public void run() {
            //count is :total slide
            count = getCount();
            if (Pager != null && Pager.getCurrentItem() >= 0) {
                if (Pager.getCurrentItem() < (count - 1))
                    Pager.setCurrentItem(Pager.getCurrentItem() + 1);
                else
                    Pager.setCurrentItem(0);
            }
            // The runnable posts itself again after Delay milliseconds, so it keeps running until
            // setAutoSlider(false) removes it.
            AutoSlideHandler.postDelayed(showNextSlide, Delay);
        }
    };

    //set here Auto Slider
    public void setAutoSlider(boolean isAutoSlide, int delay) {
        // Delay is stored here and reused by every later repost of showNextSlide.
        if (isAutoSlide) {
            Delay = delay;
            AutoSlideHandler.postDelayed(showNextSlide, Delay);
        } else {
            // removeCallbacks drops every pending post of showNextSlide, which stops the chain.
            AutoSlideHandler.removeCallbacks(showNextSlide);
            
        }
    }

    //type file slider:asset(if have file in assets in this project) or url(if used http)
    public enum Mode {
        asset,
        url
    }
}
