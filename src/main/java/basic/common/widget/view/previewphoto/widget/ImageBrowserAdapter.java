/*
 * Supplies pager pages for a list of ImageBean photos, reporting Integer.MAX_VALUE pages when
 * there is more than one so swiping wraps; each page maps to a photo by position modulo the list
 * size. For each page it picks a URL: the downloaded original, a larger variant when an original
 * exists but is not yet downloaded, or the formatted plain URL. Photo views are cached by raw
 * pager position until destroyed, so the activity can reach the visible one. A Glide listener
 * records GIF dimensions or adjusts the scale type of bitmaps once the image loads.
 */
package basic.common.widget.view.previewphoto.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import basic.common.commonutil.klog.KSXYLog;
import basic.common.log.LoggerSXYUtil;
import basic.common.util.AndroidSysSXYUtil;
import basic.common.util.GlideSXYImgManager;
import basic.common.util.ImageSXYUtil;
import basic.common.util.ImageUrlSXYUtil;
import basic.common.util.OriginalPictureSXYManager;
import basic.common.widget.view.previewphoto.tools.PhotoViewAttacher;
import basic.common.widget.view.previewphoto.view.PhotoViewSXY;
import basic.common.widget.view.selectphoto.entity.ImageBean;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ImageBrowserAdapter extends PagerAdapter {

	/**
	 * Starts empty so getCount returns 0 when the constructor is given null.
	 */
	private List<ImageBean> mPhotos = new ArrayList<ImageBean>();
	private boolean zoom = false;
	Context context;
	private PhotoViewAttacher.OnViewTapListener onViewTapListener;
	/**
	 * Keyed by raw pager position, not list index; entries are added in instantiateItem and
	 * removed in destroyItem.
	 */
	private HashMap<Integer, PhotoViewSXY> cachedMap = new HashMap<Integer, PhotoViewSXY>();

	public ImageBrowserAdapter(Context context, List<ImageBean> photos) {
		this.context = context;
		// A non-null list is kept as it is, not copied, so it is the same list the activity edits.
		if (photos != null) {
			this.mPhotos = photos;
		}
	}

	@Override
	public int getCount() {
		// Example: 3 photos report Integer.MAX_VALUE pages, while 1 photo reports 1 and an empty
		// list reports 0.
		if (mPhotos.size()>1) {
			return Integer.MAX_VALUE;
		}
		return mPhotos.size();
	}

	public void setOnViewTapListener(PhotoViewAttacher.OnViewTapListener onViewTapListener) {
		this.onViewTapListener = onViewTapListener;
	}

	/**
	 * Returns null for a position whose page is not currently created.
	 */
	public PhotoViewSXY getPhotoViewByPosition(int position) {
		return cachedMap.get(position);
	}

	@Override
	public View instantiateItem(ViewGroup container, final int position) {
		KSXYLog.v("","sdfsf");
		final PhotoViewSXY photoView = new PhotoViewSXY(container.getContext());
		AndroidSysSXYUtil.openHardWareAccelerate(photoView, true);
		photoView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		photoView.setOnViewTapListener(onViewTapListener);

		// Example: with 3 photos, position 8 caches its view under 8 and shows photo 8 % 3 = 2.
		cachedMap.put(position, photoView);
		String imgPath = mPhotos.get(position % mPhotos.size()).getPath();
		String imgUrl;
		if (!TextUtils.isEmpty(OriginalPictureSXYManager.getInstance().getOriginalPicturePath(imgPath)) && OriginalPictureSXYManager.getInstance().isOriginalPictureDownloaded(imgPath)) {
			imgUrl = OriginalPictureSXYManager.getInstance().getOriginalPicturePath(imgPath);
			LoggerSXYUtil.d("test","使用原图 "+imgUrl);
		} else if(!TextUtils.isEmpty(OriginalPictureSXYManager.getInstance().getOriginalPicturePath(imgPath))){
			imgUrl = ImageUrlSXYUtil.getBigestLogo(imgPath);
			LoggerSXYUtil.d("test","有原图，用_4 "+imgUrl);
		} else {
			imgUrl = ImageUrlSXYUtil.formatPictureUrl(imgPath);
			LoggerSXYUtil.d("test","没原图，用_1 "+imgUrl);
		}
		photoView.setTargetImgUrl(imgUrl);
		GlideSXYImgManager.getInstance().showImgWithThumbnail(context, photoView, imgUrl, ImageView.ScaleType.FIT_CENTER, new RequestListener() {
		    @Override
			public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {

				try {
					// A GIF keeps CENTER_INSIDE; its intrinsic size is passed to the view, which
					// is flagged as GIF and laid out again.
					if (resource instanceof GifDrawable) {
						GifDrawable gifFromStream = (GifDrawable) resource;
						photoView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
						photoView.setRealWidth(gifFromStream.getIntrinsicWidth());
						photoView.setRealHeight(gifFromStream.getIntrinsicHeight());
						photoView.setGif(true);
						photoView.requestLayout();
						return false;
					}

					// Any other resource type leaves both sizes at 0 for the scale fix below.
					int width = 0;
					int height = 0;
					if(resource instanceof BitmapDrawable){
						BitmapDrawable bitmapDrawable = (BitmapDrawable) resource;
						width = bitmapDrawable.getIntrinsicWidth();
						height = bitmapDrawable.getIntrinsicHeight();
					} else if(resource instanceof Bitmap){
						Bitmap bitmap = (Bitmap) resource;
						width = bitmap.getWidth();
						height = bitmap.getHeight();
					}

					ImageView.ScaleType scaleType = ImageSXYUtil.imageHwaAndScaleTypeAutoFix(context,photoView,width, height);
					// A CENTER_CROP result sets the go-to-top flag on the view.
					if(scaleType == ImageView.ScaleType.CENTER_CROP){
						photoView.setGotoTopFlag(true);
					}
				} catch (Exception e) {
					// If sizing fails, hardware acceleration is turned off for this view.
					AndroidSysSXYUtil.openHardWareAccelerate(photoView, false);
				}
				// Returning false lets Glide still put the image into the view.
				return false;
			}

			@Override
			public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
				return false;
			}
		});

		RelativeLayout.LayoutParams photoParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		photoParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		// The photo is wrapped in a RelativeLayout; that wrapper is the page object the pager
		// compares in isViewFromObject and removes in destroyItem.
		RelativeLayout layout = new RelativeLayout(context);
		layout.setLayoutParams(photoParams);
		layout.addView(photoView, photoParams);

		container.addView(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		return layout;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
		this.cachedMap.remove(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
