/*
 * A ViewPager that shows one center-cropped image per page from a list of addresses. It loads each
 * image through GlideSXYImgManager and reports taps by page index. setImages and
 * setOnBannerListener return the banner for chaining, and start installs the adapter that reads
 * the stored list.
 */
package basic.common.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import basic.common.util.GlideSXYImgManager;
import basic.common.util.ImageUrlSXYUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图：每页一张图片，点击时回调页码
 */
public class Banner extends ViewPager {
    private final List<String> mImages = new ArrayList<>();
    private OnBannerListener mListener;

    public Banner(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Banner setImages(List<String> images) {
        // The list is copied, so later changes to the caller's list are not seen.
        mImages.clear();
        mImages.addAll(images);
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        mListener = listener;
        return this;
    }

    public void start() {
        // Each call installs a new adapter. The adapter reads mImages live, so set the images
        // before calling start.
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mImages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Pages are keyed by their own view, because instantiateItem returns it.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // A new ImageView is created for each page; nothing is recycled.
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Addresses go through formatPictureUrl, so server-relative paths work.
                GlideSXYImgManager.getInstance().showImg(getContext(), imageView, ImageUrlSXYUtil.formatPictureUrl(mImages.get(position)));
                imageView.setOnClickListener(v -> {
                    // The listener is looked up at tap time, so it may be set after start.
                    if (mListener != null) {
                        mListener.OnBannerClick(position);
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removing the view keeps only nearby pages attached.
                container.removeView((View) object);
            }
        });
    }

    public interface OnBannerListener {
        void OnBannerClick(int position);
    }
}
